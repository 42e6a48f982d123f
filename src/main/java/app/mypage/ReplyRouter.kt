package app.mypage

import android.os.Bundle
import app.deeplink.AppNavigator
import app.dialog.EventBus
import app.dialog.MoveAction
import app.ui.AppViewModel
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.ui.reply.ReplyContent
import jalvitro.mobile.domain.model.ui.reply.TvsReplyContent
import jalvitro.mobile.model.component.ReplyTab

/** Screens a reply card can route to, and the bundle keys they read. */
object ROUTER_COMMAND {
    /** The in-app web view (nav action action_to_web_view); its URL goes under [URL]. */
    const val MOVE_WEB_PAGE_LINK = "move_web_page_link"

    /** A TV reply's detail; the reply key goes under [EXTRA_TV_REPLY_DETAIL]. */
    const val MOVE_TV_REPLY_DETAIL = "move_tv_reply_detail"
    const val EXTRA_TV_REPLY_DETAIL = "extra_tv_reply_detail"

    /** The bundle key of the web view's URL (the key the web view screen reads). */
    const val URL = "extra_url"
}

const val MOVE_WEB_PAGE_LINK = ROUTER_COMMAND.MOVE_WEB_PAGE_LINK
const val URL = ROUTER_COMMAND.URL

/** One navigation request: which screen ([command]) and its arguments. */
class Router(val command: String, val bundle: Bundle)

/** Builds a bundle of string arguments: `BundleBuilder().set(key, value).create()`. */
class BundleBuilder {
    private val bundle = Bundle()

    fun set(key: String, value: String?): BundleBuilder = apply { bundle.putString(key, value) }

    fun create(): Bundle = bundle
}

/** Posts the navigation the router names on the event bus the activity handles. */
fun AppViewModel.startRouterEvent(router: Router) {
    when (router.command) {
        ROUTER_COMMAND.MOVE_WEB_PAGE_LINK -> EventBus.post(MoveAction(R.id.action_to_web_view, router.bundle))
        // A TV reply's detail is its video's page, as the reply detail click of app.devtools.ActionDispatcher opens it.
        ROUTER_COMMAND.MOVE_TV_REPLY_DETAIL -> (this as ReplyViewModel).shownReply<TvsReplyContent>(router.bundle.getString(ROUTER_COMMAND.EXTRA_TV_REPLY_DETAIL))
            ?.let { AppNavigator.openWebPage(urlConfiguration.webFrontUrl.tvDetail(it.tvId)) }
        else -> Unit
    }
}

/**
 * A dialog with the body and two actions (edit / delete on a reply): the first button runs
 * [firstOnDismiss], the second [seconOnDismiss].
 */
fun AppViewModel.clickOneButtonDialog(
    title: String?,
    body: String?,
    firstButtonText: String,
    firstOnDismiss: () -> Unit,
    secondButtonText: String,
    seconOnDismiss: () -> Unit,
) = showTwoButtonDialog(
    title = title,
    message = body,
    confirm = firstButtonText,
    cancel = secondButtonText,
    onConfirm = firstOnDismiss,
    onCancel = seconOnDismiss
)

/** The reply's key as the reply APIs take it (its id). */
val ReplyContent.key: String get() = id.toString()

/** The tab's name as ReplyViewModel.selectedTab holds it: "tvs" for TV replies. */
val ReplyTab.name: String
    get() = when (this) {
        is ReplyTab.TvTab -> "tvs"
        // no evidence beyond ReplyViewModel of the promotion tab's name
        is ReplyTab.PromotionTab -> "promotion"
    }
