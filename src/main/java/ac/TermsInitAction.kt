package ac

import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.etc.Terms
import jalvitro.mobile.ui.screen.login.signup.TermsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * Start-up job of [TermsViewModel]: loads the terms and selects the marketing term's id, as the
 * in-build sign-up terms screen does (app.signup.FetchMarketingTermsCoroutine). A missing body or
 * failed result changes nothing.
 */
class TermsInitAction(
    private val viewModel: TermsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = viewModel.termsUseCase.repository.api.getTerms()
        val result: Terms.RS? = try {
            if (response.code() == 200) response.body()
            else response.errorBody()?.string()?.let { Gson().fromJson(it, Terms.RS::class.java) }
        } catch (e: Exception) {
            null
        }
        if (result == null || !result.isSuccess) return
        val marketingTerm = result.payload.terms.firstOrNull { it.type == "MARKETING_AD" } ?: return
        viewModel.selectedTermsId.update { marketingTerm.id }
    }
}
