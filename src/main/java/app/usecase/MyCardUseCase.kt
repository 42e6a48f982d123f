/*
 * This loads the user's card through repository.api.getMyCard. The body is taken on a 200
 * response, and otherwise the error body is parsed with Gson into Card.RS. The payload is returned
 * only when isSuccess is true. Any other outcome fails with AuthError2(null, null), which carries
 * no server message, and network exceptions fail the Result through runCatching.
 */
package app.usecase

import analysis.error.AuthError2
import app.api.PaymentRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.payments.Card

class MyCardUseCase(
  private val repository: PaymentRepository
) {

  suspend fun fetchMyCard(): Result<Any> {
    return runCatching {
      val rawResponse = repository.api.getMyCard()
      val rs: Card.RS? = try {
        if (rawResponse.code() == 200) rawResponse.body() else rawResponse.errorBody()?.string()?.let { Gson().fromJson(it, Card.RS::class.java) }
      } catch (e: Exception) {
        null
      }
      // A null rs and a false isSuccess both lead to the thrown error.
      val payload = rs.let { if (it?.isSuccess == true) it.payload else null }
      payload ?: throw AuthError2(null, null)
    }
  }

    /** Java-callable form of [fetchMyCard] (LoadContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("fetchMyCard")
    suspend fun fetchMyCardBoxed(): Any? = fetchMyCard()
}
