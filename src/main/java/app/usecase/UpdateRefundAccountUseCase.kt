/*
 * Submits a refund account change for the given id and returns Result<Unit>. The request is built
 * from the bank code, account number and holder name. The response is read from the 200 body or
 * from a Gson-parsed error body. Success needs code SUCCESS and payload.result true together; any
 * other outcome throws AuthError, which runCatching turns into a failure.
 */
package app.usecase

import analysis.error.AuthError
import app.api.SystemCashesRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.selsadex.RefundAccount

/**
 * 환불계좌 변경
 */
class UpdateRefundAccountUseCase(private val repository: SystemCashesRepository) {
    suspend fun updateRefundAccount(id: Long, refundBankCode: String, refundAccountNumber: String, refundAccountName: String ): Result<Unit> = runCatching {
        // Arguments map by role, not by position: refundAccountName fills accountHolder and
        // refundBankCode fills bank.
        val rq = RefundAccount.RQ(accountHolder = refundAccountName, account = refundAccountNumber, bank = refundBankCode)
        val response = repository.api.updateRefundAccount(id, rq)
        val rs = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { Gson().fromJson(it, RefundAccount.RS::class.java) }
            }
        } catch (e: Exception) {
            null
        }
        rs?.let {
             if(it.code == "SUCCESS") {
                 // A SUCCESS code with result false still fails, and the error keeps the server
                 // code and message.
                 if(it.payload.result){
                     Unit
                 } else {
                     throw AuthError(it.code, it.message)
                 }
            } else {
                 throw AuthError(it.code, it.message)
            }
        } ?: throw AuthError()
    }

    /** Java-callable form of [updateRefundAccount] (ShowtimeFetchContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("updateRefundAccount")
    suspend fun updateRefundAccountBoxed(id: Long, refundBankCode: String, refundAccountNumber: String, refundAccountName: String): Any? = updateRefundAccount(id, refundBankCode, refundAccountNumber, refundAccountName)
}
