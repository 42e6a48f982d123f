/*
 * Fetches refund info as a Result<BaseModel>. A non-200 error body is read as RefundInfo.RS, so
 * the server's failure code and message are kept.
 */
package app.usecase

import analysis.error.AuthError
import app.api.SystemCashesRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.network.selsadex.RefundInfo

class RefundInfoUseCase(
    private val repository: SystemCashesRepository,
) {
    suspend fun getRefundInfo(): Result<BaseModel> {
        return kotlin.runCatching {
            val rs = repository.api.getRefundsInfo()

            // Typed as BaseModel so the body and the parsed error body both fit; a read or parse
            // exception gives null.
            val model: BaseModel? = try {
                if (rs.code() == 200) {
                    rs.body()
                } else {
                    val error = rs.errorBody()?.string()
                    error?.let { Gson().fromJson(it, RefundInfo.RS::class.java) }
                }
            } catch (e: Exception) {
                null
            }

            // An unsuccessful model throws AuthError with its code and message; a null model
            // throws AuthError with null for both. runCatching turns either one into
            // Result.failure.
            val response = model?.let {
                if (!it.isSuccess) {
                    null
                } else {
                    it
                }
            } ?: throw AuthError(model?.code, model?.message)

            return@runCatching response
        }
    }

    /** Java-callable form of [getRefundInfo] (NotifyContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("getRefundInfo")
    suspend fun getRefundInfoBoxed(): Any? = getRefundInfo()
}
