/*
 * Ends the Zendesk session using a web token exchanged for the stored access token. Any failure to
 * get one yields null, whether an exception, a missing token field or an unparseable body. With a
 * web token the user is logged out of the SDK; otherwise it logs and opens the messaging screen.
 */
package app.main

import android.content.Context
import app.imagepicker.ZendeskLoginCallback
import app.logging.Logger2
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.zendesk.Zendesk
import zendesk.android.Zendesk as ZendeskSdk

internal suspend fun MainViewModel.zendeskLogoutTask(
    context: Context,
) {
    val token = userSession.getStringPref(
        "access_token"
    )

    // An empty stored access token skips the network call and leads straight to the messaging
    // branch.
    val webToken = token.takeIf { it.isNotEmpty() }
        ?.let { accessToken ->
            val request = Zendesk.RQ(accessToken)

            val response = zendeskWebTokenUseCase.repository.api.webToken(request)

            // Error responses carry the same JSON shape, so parse the error body too.
            val result = try {
                if (response.code() == 200) {
                    response.body()
                } else {
                    response.errorBody()?.string()?.let {
                        Gson().fromJson(it, Zendesk.WebRS::class.java)
                    }
                }
            } catch (e: Exception) {
                null
            }

            result?.token?.accessToken
        }

    if (webToken != null) {
        ZendeskSdk.instance.logoutUser(
            ZendeskLoginCallback(
                token = webToken,
                context = context,
            ),
            ZendeskLoginCallback(
                token = webToken,
                context = context,
            )
        )
    } else {
        Logger2.logInfo()

        ZendeskSdk.instance.messaging.showMessaging(
            context
        )
    }
}
