/*
 * Unlinks one SNS account from the user's profile. A suspend run shows loading, sends the account
 * id to the delete endpoint and reads the reply as a ResultRS. On success it disables the toggle
 * and logs out of the matching provider; on failure it shows the server message and re-enables the
 * toggle.
 */
package app.mypage

import app.credential.ClearCredentialsRequest
import app.credential.CredentialClient
import app.my.card.MyInfoSnSToggleCell
import app.sns.UnlinkCallback
import app.kakao.KakaoClients as SnsClients
import app.sociallogin.SocialLoginSession
import com.facebook.login.LoginManager
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.common.ResultRS

class DeleteSnsAccountCoroutine(
    private val viewModel: MyInfoSnsViewModel,
    private val member: MyInfoSnSToggleCell
) {

    suspend fun run() {
        viewModel.showLoading()
        val id = member.account.id.toString()
        val resultRS = try {
            val deleteSnsAccountResponse =
                viewModel.deleteSnsAccountUseCase.repository.api.deleteSnsAccount(id)
            // A 200 reply uses the parsed body. Any other code parses the error body JSON with
            // Gson, so a server rejection still carries a code and message.
            when (deleteSnsAccountResponse.code()) {
                200 -> deleteSnsAccountResponse.body()
                else -> deleteSnsAccountResponse.errorBody()?.string()?.let {
                    Gson().fromJson(it, ResultRS::class.java)
                }
            }
        } catch (e: Exception) {
            // A thrown call or parse error becomes null, which skips both branches below, so only
            // the loading is hidden.
            null
        }
        val result = resultRS as ResultRS?
        if (result != null) {
            val isSuccess = result.code == "SUCCESS"
            if (isSuccess) {
                viewModel.emitShortSnackbar(2132018291)
                member.account.enable.value = false

                // social logout
                val appContext = viewModel.appContext
                // The provider is picked by enum ordinal, so reordering that enum changes which
                // logout runs; unlisted ordinals do nothing.
                when (member.account.providerType.ordinal) {
                    2 -> CredentialClient(appContext).clearCredentials(ClearCredentialsRequest())
                    0 -> {
                        val userClient = SnsClients.userRepository()
                        val callback: (Throwable?) -> Unit = { }
                        userClient.api.unlink().enqueue(UnlinkCallback(userClient, callback, 1))
                    }
                    4 -> LoginManager.getInstance().logOut()
                    1 -> SocialLoginSession.clear(appContext)
                    else -> Unit
                }
            } else {
                viewModel.showOneButtonDialog(message = result.message)
                member.account.enable.value = true // Reset toggle
            }
        }
        viewModel.hideLoading()
    }
}
