package usecase

import analysis.error.AuthError
import app.api.AuthRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.auth.RecoverId
import jalvitro.mobile.domain.model.ui.auth.MyAccounts
import retrofit2.Response

/**
 * The find-ID request (recover-id): the member's accounts for the verified phone or e-mail, as the
 * find-ID result screen shows them. A failed reply throws [AuthError] with the server's message.
 */
class RecoverIdUseCase(val repository: AuthRepository) {
    suspend operator fun invoke(rq: RecoverId.RQ): MyAccounts =
        recoverIdReply(repository.authService.recoverId(rq)).mapToMyAccounts()
}

/**
 * The RS of a recover-id call: non-200 replies are parsed from the error body too; a reply that is
 * not SUCCESS fails with its message, and one with no readable body with the HTTP status message.
 */
internal fun recoverIdReply(response: Response<RecoverId.RS>): RecoverId.RS {
    val rs: RecoverId.RS? = try {
        if (response.code() == 200) {
            response.body()
        } else {
            Gson().fromJson(response.errorBody()?.string(), RecoverId.RS::class.java)
        }
    } catch (e: Exception) {
        null
    }
    if (rs == null) throw AuthError(response.message())
    if (!rs.isSuccess) throw AuthError(rs.code, rs.message)
    return rs
}
