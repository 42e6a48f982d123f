/*
 * Fetches the refund accounts from the cashes API and returns them as a Result. A 200 body, or an
 * error body parsed by Gson, passes only if isSuccess holds. Otherwise the call fails with an auth
 * error.
 */
package app.usecase

import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.network.selsadex.RefundAccounts
import app.api.SystemCashesRepository
import analysis.error.AuthError2

class RefundAccountsUseCase(
    val repository: SystemCashesRepository
) {
    suspend fun getRefundAccounts(): Result<BaseModel> = runCatching {
        val response = repository.api.getRefundAccounts()
        var model: BaseModel? = try {
            if (response.code() == 200) {
                response.body()
            } else {
                // Error bodies are parsed as RefundAccounts.RS so the server's code and message
                // can be reported.
                response.errorBody()?.string()?.let { Gson().fromJson(it, RefundAccounts.RS::class.java) }
            }
        } catch (e: Exception) {
            null
        }

        // When the body could not be read, model is null and the error gets a null code and
        // message.
        model?.takeIf { it.isSuccess } ?: throw AuthError2(model?.code, model?.message)
    }

    /** Java-callable form of [getRefundAccounts] (ReadContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("getRefundAccounts")
    suspend fun getRefundAccountsBoxed(): Any? = getRefundAccounts()
}
