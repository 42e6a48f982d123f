/*
 * Calls the payment API's card deletion and turns the reply into a Result<Unit>. The body is read
 * on status 200, and otherwise the error body is parsed with Gson into the same type; every
 * failure ends as a failed Result.
 */
package app.usecase

import analysis.error.AuthError
import app.api.PaymentRepository as RepoPaymentRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.payments.CardDelete

class CardDeleteCall(
    val repository: RepoPaymentRepository
){
    suspend fun deleteCard(): Result<Unit> {
        return runCatching {
            val response = repository.api.deleteCard()

            // A missing body or a parse exception becomes null, which throws an AuthError with no
            // message.
            val rs: CardDelete.RS = try {
                if (response.code() == 200) response.body() else {
                    response.errorBody()?.string()?.let { Gson().fromJson(it, CardDelete.RS::class.java) }
                }
            } catch (e: Exception) {
                null
            } ?: throw AuthError()

            // Success needs both isSuccess and payload.result; otherwise the server message goes
            // into the AuthError.
            rs.takeIf { it.isSuccess && it.payload.result }
                ?: throw AuthError(rs.message)

            Unit
        }
    }

    /** Java-callable form of [deleteCard] (ThisOnlySuspendFourContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("deleteCard")
    suspend fun deleteCardBoxed(): Any? = deleteCard()
}
