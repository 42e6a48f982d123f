/*
 * Links an SNS account. It shows loading, sends the provider type, id and name, and reads the body
 * of a 200 response or the parsed error body of any other response. A "SUCCESS" code sets the
 * marketing user property to "N", shows a snackbar and reloads the accounts. Any other code
 * disables that provider's toggle with the server's message.
 */
package app.mypage

import app.api.AuthRepository
import app.ui.AppViewModel
import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.UserProperty
import jalvitro.mobile.domain.model.enums.MemberProviderType
import jalvitro.mobile.domain.model.network.auth.SnsAccount

class SnsAccountLinkCoroutine(
    private val viewModel: MyInfoSnsViewModel,
    private val providerType: MemberProviderType,
    private val snsId: String,
    private val snsName: String?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.showLoading()
        val request = SnsAccount.RQ(providerType, snsId, snsName)
        val repo0 = viewModel.requestSnsAccountUseCase.repository
        val service0 = (repo0 as AuthRepository).authService
        var response0: SnsAccount.RS? = null
        // The request itself is inside the try, so an exception thrown by the call also leaves the
        // response null.
        try {
            val call0 = service0.requestSnsAccount(request)
            if (call0.code() == 200) {
                response0 = call0.body()
            } else {
                val body = call0.errorBody()
                if (body != null) {
                    val errorBody = body.string()
                    if (errorBody != null) {
                        response0 = Gson().fromJson(errorBody, SnsAccount.RS::class.java)
                    }
                }
            }
        } catch (e: Exception) {
        }
        val data = response0
        if (data != null) {
            if (data.code == "SUCCESS") {
                viewModel.updateUserProperty(UserProperty(marketing = "N"))
                viewModel.showSnackbarResource(2132018290)
                viewModel.loadAccounts()
            } else {
                viewModel.disableToggle(providerType, data.message, true)
            }
        }
        // This line is reached on every path, including a null response, because exceptions are
        // caught above.
        viewModel.hideLoading()
    }
}
