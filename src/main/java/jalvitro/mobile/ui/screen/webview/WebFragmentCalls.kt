package jalvitro.mobile.ui.screen.webview

import app.deeplink.AppNavigator
import app.receipt.upload.WebViewModel
import app.util.InviteShare
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.web.LoadUrlParams
import jalvitro.mobile.domain.model.web.PaymentResultParams
import kotlinx.coroutines.flow.StateFlow

/** The payment result url with the four Iamport pairs appended ([PaymentResultParams.getAppendedUrl]). */
val PaymentResultParams.appendedUrl: String
    get() = getAppendedUrl()

/** The load url with the four Iamport pairs appended ([LoadUrlParams.getAppendedIamportUrl]). */
val LoadUrlParams.appendedIamportUrl: String
    get() = getAppendedIamportUrl()

/**
 * Pages load in the same web screen instead of a new one (developer switch, see
 * [WebViewModel.isNewPageDisabled]).
 */
val WebViewModel.isEmbedded: Boolean
    get() = isNewPageDisabled()

/** The value of the member cookie slot [loadConfiguration] fills last: the signed-in member's id. */
val WebViewModel.language2: String?
    get() = getMemberIdentifier()

/** Holds the url the web screen loads again after a sign-in ([LoginUrlLoader.loadLoginUrl]). */
class LoginUrlHolder(val state: StateFlow<String?>)

/** After a sign-in the page being shown is loaded again with the new cookies. */
val WebViewModel.loginUrlHolder: LoginUrlHolder
    get() = LoginUrlHolder(urlStateFlow)

/**
 * Shares an invite link of [inviteCode] for [campaign] (the "INVITE" campaign of
 * [InviteShare.shareInvite] when the page names none); the generated link goes to [success].
 */
fun InviteShare.share(
    context: android.content.Context,
    inviteCode: String,
    campaign: String?,
    success: (String) -> Unit,
    error: (String) -> Unit,
) = shareInviteLink(context, inviteCode, campaign ?: "INVITE", success, error)

/**
 * An image of a web page's photo list at [index]; the web page's images are remote urls, which
 * the gallery shows as they are ([isRemote] is what the page says of them).
 */
@Suppress("UNUSED_PARAMETER")
fun ImageTemplate(index: Int, image: String, isRemote: Boolean): ImageTemplate =
    ImageTemplate(index.toLong(), image)

/** Opens [url] in a new web screen with the load params the page sent. */
fun AppNavigator.openWebPage(url: String?, title: String? = null, loadUrlParams: LoadUrlParams?) =
    openWebPage(url, title, params = loadUrlParams)

/**
 * The web screen's title bar controls as a page's navigation-bar message reaches them
 * (app.viewmodel2.ClickActionLambda: `webFragment.getToolbar().closeWebView()` for
 * CLOSE_TOP_BUTTON): the top close button closes this web screen, as the page's CLOSE does.
 */
class WebToolbarControls(private val fragment: WebFragment) {
    fun closeWebView() = fragment.navigator.close()
}
