/*
 * Fetches the bank list from the cashes API and returns it as a Result. A 200 body, or an error
 * body parsed by Gson, is returned only when its isSuccess flag holds.
 */
package app.usecase

import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.network.selsadex.Bank
import app.api.SystemCashesRepository as BankRepository
import analysis.error.AuthError as AuthError2

class BankListUseCase(
    val repository: BankRepository
) {
    suspend fun getBanks(): Result<BaseModel> = runCatching {
        val response = repository.api.getBanks()
        var model: BaseModel? = try {
            if (response.code() == 200) {
                response.body()
            } else {
                // Non-200 bodies are parsed as Bank.RS, so the server's code and message reach the
                // thrown error.
                response.errorBody()?.string()?.let { Gson().fromJson(it, Bank.RS::class.java) }
            }
        } catch (e: Exception) {
            null
        }

        // An unreadable or empty body leaves model null, which still throws, with a null code and
        // message.
        model?.takeIf { it.isSuccess } ?: throw AuthError2(model?.code, model?.message)
    }

    /** Java-callable form of [getBanks] (MapContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("getBanks")
    suspend fun getBanksBoxed(): Any? = getBanks()
}
