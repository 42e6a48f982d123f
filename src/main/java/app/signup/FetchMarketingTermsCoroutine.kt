package app.signup

import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.etc.Terms

class FetchMarketingTermsCoroutine(
    val viewModel: SignUpTermsViewModel
) {
    /**
     * Exceptions from getTerms propagate, and a missing body or unsuccessful result does nothing.
     */
    suspend fun invoke() {
        val response = this.viewModel.termsUseCase.repository.api.getTerms()
        var result: Terms.RS? = null
        try {
            if (response.code() == 200) {
                result = response.body()
            } else {
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    val json = errorBody.string()
                    result = Gson().fromJson(json, Terms.RS::class.java)
                }
            }
        } catch (e: Exception) {
            // An unreadable error body leaves the result empty
        }
        if (result == null) {
            return
        }
        if (result.isSuccess) {
            val currentSeconds = this.viewModel.timerSeconds
            // Retries compareAndSet until timerSeconds holds the id of the first "MARKETING_AD"
            // term.
            while (true) {
                val previous = currentSeconds.value
                // Throws NoSuchElementException when no marketing term is present
                val marketingTerm = result.payload.terms.first { it.type == "MARKETING_AD" }
                if (currentSeconds.compareAndSet(previous, marketingTerm.id)) {
                    return
                }
            }
        }
    }
}
