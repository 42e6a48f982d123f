/*
 * Turns navigation requests into events: most methods pack their arguments with
 * BundleFactory.bundleOf under fixed string keys and post a MoveAction with a destination id to
 * EventBus, while openScreenById and openImageGallery hand the destination to
 * DialogHelper.navigate instead. No state is kept between calls, so they can come in any order.
 * The key strings must match what each destination reads.
 */
package app.deeplink

import app.core.BundleFactory
import app.core.QueryParamsBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashlyticsLogger
import app.dialog.EventBus
import app.dialog.LoginAction
import app.dialog.ItemEvent
import app.dialog.RootEvent.LogoutEvent
import app.dialog.MoveAction
import app.dialog.WebPageAction
import app.navigation.DialogHelper
import app.card.ui.AccountVerificationStep as PasswordViewType
import androidx.annotation.IdRes
import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.web.LoadUrlParams
import jalvitro.mobile.domain.model.template.ImageTemplate
import java.util.ArrayList
import java.util.HashMap

object AppNavigator {

    fun openScreenById(@IdRes actionId: Int) {
        // Passes null where openImageGallery passes its argument bundle, so the destination gets
        // no extras.
        DialogHelper.navigate(actionId, null, EventBus)
    }

    fun openContentByType(type: String, parentId: Long, id: Long?) {
        // "QUESTION" and "REPLIES" both go to openQuestion, and id!! throws NullPointerException
        // when id is null for them; "REVIEW" ignores id and passes parentId as the review id, e.g.
        // ("REVIEW", 7, null) opens review 7; any other type does nothing.
        when (type) {
            "QUESTION", "REPLIES" -> openQuestion(parentId, id!!)
            "REVIEW" -> openReview(parentId)
        }
    }

    /** Same as [openScreenById]. */
    fun navigateTo(@IdRes actionId: Int) = openScreenById(actionId)

    /** Account verification by passcode: opens the passcode creation screen ([openPasswordCreate]). */
    fun openAccountVerification() = openPasswordCreate()

    fun openPredefinedScreen() {
        EventBus.post(ItemEvent)
    }

    fun openLocationSearch(latitude: Double, longitude: Double, keyword: String? = null) {
        // These keys are camelCase while the other screens use snake_case, and data level and
        // event ids are always sent as null.
        EventBus.post(MoveAction(
            R.id.locationSearchFragment, BundleFactory.bundleOf(
                "extraKeyword" to keyword,
                "extraLocationLatitude" to latitude,
                "extraLocationLongitude" to longitude,
                "extraDataLevel" to null,
                "extraEventIds" to null
            )
        ))
    }

    fun openKeywordSearch(
        keyword: String,
        type: String = "EVENT",
        place: String? = null
    ) {
        // With only a keyword given, the tab is "EVENT" and the place extra is null.
        EventBus.post(
            MoveAction(
                R.id.locationSearchResultFragment, BundleFactory.bundleOf(
                    "extra_keyword" to keyword,
                    "extra_tab" to type,
                    "extra_place" to place,
                )
            )
        )
    }

    fun openPasswordCreate() {
        // Always opens in CREATE mode, with orderId fixed at -1L and no payment type.
        EventBus.post(
            MoveAction(
                R.id.passwordCheckFragment, BundleFactory.bundleOf(
                    "passwordViewType" to PasswordViewType.CREATE,
                    "orderId" to -1L,
                    "paymentType" to null
                )
            )
        )
    }

    fun openImageGallery(
        selectIndex: Int,
        images: ArrayList<ImageTemplate>?,
    ) {
        // Copies images into a new ArrayList so later changes to the caller's list do not reach
        // the bundle; the ImageTemplate elements themselves are shared, and a null list stays
        // null.
        DialogHelper.navigate(
            R.id.imageGalleryFragment,
            BundleFactory.bundleOf(
                "extra_select_index" to selectIndex,
                "extra_images" to images?.let { container -> ArrayList(container) }
            ),
            EventBus,
        )
    }

    fun openQuestion(parentId: Long, id: Long) {
        // Same destination as openReplies and openReview; only the extra_content_type value tells
        // the screen which content to load.
        EventBus.post(
            MoveAction(
                R.id.boardDetailFragment,
                BundleFactory.bundleOf(
                    "extra_content_type" to "QUESTION",
                    "extra_content_parent_id" to parentId,
                    "extra_content_id" to id,
                )
            )
        )
    }

    fun openReplies(parentId: Long, id: Long) {
        EventBus.post(
            MoveAction(
                R.id.boardDetailFragment,
                BundleFactory.bundleOf(
                    "extra_content_type" to "REPLIES",
                    "extra_content_parent_id" to parentId,
                    "extra_content_id" to id,
                )
            )
        )
    }

    fun openReview(id: Long) {
        // Sends no parent id key, unlike openQuestion and openReplies.
        EventBus.post(
            MoveAction(
                R.id.boardDetailFragment,
                BundleFactory.bundleOf(
                    "extra_content_type" to "REVIEW",
                    "extra_content_id" to id,
                )
            )
        )
    }

    fun openReviewDetail(id: Long) {
        EventBus.post(
            MoveAction(
                R.id.reviewDetailFragment,
                BundleFactory.bundleOf(
                    "extra_id" to id,
                    "extra_detail_view_type" to Constants.ReviewDetailViewType.DEFAULT,
                )
            )
        )
    }

    fun openWebPage(
        url: String?,
        title: String? = null,
        params: LoadUrlParams? = null,
        extraParam: Map<String, String?>? = null,
    ) {
        // title and extraParam only travel when url is non-null; params never goes into the
        // bundle.
        if (url != null) {
            EventBus.post(
                WebPageAction(
                    BundleFactory.bundleOf(
                        "extra_url" to url,
                        "extra_appbar_color" to "NORMAL",
                        "extra_title" to title,
                        "extra_query_params" to extraParam?.let { QueryParamsBuilder.toBundle(it) },
                    )
                )
            )
        } else {
            // With no URL nothing is posted; this exception carrying params' text is built, not
            // thrown, and only reported.
            val exception = NullPointerException("navigateToWebFragment Url : $params")
            try {
                // getInstance throws IllegalStateException when Firebase is not initialised;
                // catching it keeps a missing URL from propagating an error to the caller.
                CrashlyticsLogger.getInstance().recordException(exception)
            } catch (e: IllegalStateException) {
                // crash reporting is not available
            }
        }
    }

    /** Opens the login screen: posts [LoginAction] for the host to navigate. */
    fun navigateToLogin() {
        EventBus.post(LoginAction)
    }

    fun navigateToSelf() {
        // Posts LogoutEvent, a root-level event, rather than a MoveAction.
        EventBus.post(LogoutEvent)
    }

    /** Opens [url] in the in-app web page (no title, no params); no evidence beyond RefundTermsViewModel.onTermsClick. */
    fun openUrl(url: String?) = openWebPage(url)
}
