/*
 * Submits bank account details for refunds and reports success as Result<Unit>. The request model
 * is built before runCatching. The response model is read from the body on a 200 or parsed from
 * the error body otherwise. Anything short of a SUCCESS code with a true payload result becomes an
 * AuthError carrying the server code and message.
 */
package app.usecase

import analysis.error.AuthError
import app.api.SystemCashesRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.selsadex.RefundAccount
import javax.inject.Inject

class RequestRefundAccountUseCase @Inject constructor(
    private val repository: SystemCashesRepository,
) {
    suspend fun execute(
        accountBankCode: String,
        accountNumber: String,
        accountHolder: String,
    ): Result<Unit> {
        val request = RefundAccount.RQ(accountBankCode, accountNumber, accountHolder)

        return runCatching {
            val response = repository.api.requestRefundAccount(request)
            // A failed response carries the same model in its error body
            val body: RefundAccount.RS? = try {
                if (response.code() == 200) {
                    response.body()
                } else {
                    response.errorBody()?.string()?.let { Gson().fromJson(it, RefundAccount.RS::class.java) }
                }
            } catch (e: Exception) {
                null
            }

            body?.let { rs ->
                when {
                    // Both checks are required: a SUCCESS code with payload.result false still
                    // fails, while a null body raises an AuthError with no code.
                    rs.code == "SUCCESS" && rs.payload.result -> Unit
                    else -> throw AuthError(code = rs.code, message = rs.message)
                }
            } ?: throw AuthError()
        }
    }

    /** Java-callable form of [execute] (SyncContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("execute")
    suspend fun executeBoxed(accountBankCode: String, accountNumber: String, accountHolder: String): Any? = execute(accountBankCode, accountNumber, accountHolder)
}
