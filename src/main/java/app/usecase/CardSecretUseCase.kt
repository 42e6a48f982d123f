/*
 * This requests deleteSkipSecret from the repository API. A 200 response uses the body. Any other
 * response has its error body parsed with Gson into the same CardSecret.RS type. The payload is
 * returned only when isSuccess is true. Every other outcome fails with AuthError, and runCatching
 * turns network exceptions into a failed Result as well.
 */
package app.usecase

import analysis.error.AuthError as AuthError2
import app.api.PaymentRepository as PaymentRepositoryImpl
import app.api.PaymentRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.payments.CardSecret

class CardSecretUseCase(
  private val repository: PaymentRepository
) {

  suspend fun deleteSkipSecret(): Result<Any> {
    return runCatching {
      // The alias names the same class as the parameter type, so this cast does not change the
      // type.
      val repo = repository as PaymentRepositoryImpl
      val rawResponse = repo.api.deleteSkipSecret()
      // Errors from reading or parsing the body become null here, so they end in AuthError rather
      // than a parse exception.
      val rs: CardSecret.RS? = try {
        if (rawResponse.code() == 200) rawResponse.body() else rawResponse.errorBody()?.string()?.let { Gson().fromJson(it, CardSecret.RS::class.java) }
      } catch (e: Exception) {
        null
      }
      // A 200 response with a null body also produces a null payload.
      val payload = rs.let { if (it?.isSuccess == true) it.payload else null }
      payload ?: throw AuthError2()
    }
  }

    /** Java-callable form of [deleteSkipSecret] (ThisOnlySuspendSixContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("deleteSkipSecret")
    suspend fun deleteSkipSecretBoxed(): Any? = deleteSkipSecret()
}
