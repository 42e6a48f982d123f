/*
 * Runs My Page menu and icon taps for MyPageViewModel, one instance per entry, with caseIndex
 * choosing the action and no argument passed. Most branches first record attribution through
 * logAttributionEvent, trackAttributionSession or trackAttributionAction. They then move on by
 * opening a web page through AppNavigator, calling DialogHelper.navigate with EventBus, posting to
 * EventBus, or calling MyPageViewModel.showMessage with a number. Cases 5, 6 and 7 record no
 * attribution. Any index outside 0 through 17 shows the login dialog.
 */
package app.ui.actions

import app.core.BundleFactory
import app.deeplink.AppNavigator
import app.dialog.EventBus
import app.dialog.ItemEvent
import app.dialog.MoveAction
import app.navigation.DialogHelper
import app.review.ReviewStatus
import app.ui.AppViewModel
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.enums.MemberSkinType
import jalvitro.mobile.domain.model.ui.my.MyPageModel

class MyPageMenuHandler(
    val owner: MyPageViewModel,
    val caseIndex: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                owner.logAttributionEvent(attributionKey = AttributionKeys.MY_MyPurchaseListClick, trackingTagTyped = false)
                AppNavigator.openWebPage(owner.webviewUrlConfiguration.webFrontUrl.purchaseList(), title = null)
            }
            1 -> {
                owner.trackAttributionSession(AttributionKeys.MY_ConsultApplyListClick)
                DialogHelper.navigate(2131361893, null, EventBus)
            }
            2 -> {
                owner.trackAttributionSession(AttributionKeys.MY_MyReviewManagementClick)
                // The tab index is looked up from ReviewStatus.WRITABLE and sent under
                // extra_tab_index, so the destination must read that key to open on that tab.
                val tabIndex = ReviewStatus.tabIndexOf(ReviewStatus.WRITABLE)
                val bundle = BundleFactory.create("extra_tab_index" to tabIndex)
                EventBus.post(MoveAction(2131361955, bundle))
            }
            3 -> {
                owner.logAttributionEvent(attributionKey = AttributionKeys.MY_MyAskManagementClick, trackingTagTyped = false)
                MyPageViewModel.showMessage(2131361931)
            }
            4 -> {
                owner.logAttributionEvent(attributionKey = AttributionKeys.MY_MyCommentManagementClick, trackingTagTyped = false)
                MyPageViewModel.showMessage(2131361926)
            }
            5 -> {
                AppNavigator.openWebPage(owner.webviewUrlConfiguration.webFrontUrl.promotionList(), title = null)
            }
            6 -> {
                AppNavigator.openWebPage(owner.webviewUrlConfiguration.webFrontUrl.promotionList(), title = null)
            }
            7 -> {
                // skin stays null when the model, its member or the member's skin type is missing.
                var skin: MemberSkinType? = null
                val myPageModel = owner.LiveEvent.value as MyPageModel?
                if (myPageModel != null) {
                    val member = myPageModel.member
                    if (member != null) {
                        val skinType = member.memberSkinType
                        if (skinType != null) {
                            skin = skinType.skin
                        }
                    }
                }
                // Only an explicit NONE picks the first message. A null skin, such as when nothing
                // has loaded yet, is not equal to NONE and takes the else branch.
                if (skin == MemberSkinType.NONE) {
                    MyPageViewModel.showMessage(2131361919)
                } else {
                    MyPageViewModel.showMessage(2131361928)
                }
            }
            8 -> {
                owner.trackAttributionSession(AttributionKeys.MY_InsuranceCareServiceClick)
                AppNavigator.openWebPage(owner.webviewUrlConfiguration.webFrontUrl.insurance(), title = null)
            }
            9 -> {
                owner.logAttributionEvent(attributionKey = AttributionKeys.MY_ServicePolicyClick, trackingTagTyped = false)
                MyPageViewModel.showMessage(2131361941)
            }
            10 -> {
                owner.trackAttributionAction(AttributionKeys.MY_IxviNixMenuClick)
                DialogHelper.navigate(2131361963, null, EventBus)
            }
            11 -> {
                owner.trackAttributionSession(AttributionKeys.MY_MyScrapIconClick)
                MyPageViewModel.showMessage(2131361936)
            }
            12 -> {
                owner.trackAttributionSession(AttributionKeys.MY_MyCartIconClick)
                AppNavigator.openWebPage(owner.webviewUrlConfiguration.webFrontUrl.cartList(), title = null)
            }
            13 -> {
                owner.trackAttributionSession(AttributionKeys.MY_MyTicketIconClick)
                // The login request is emitted before the single event. The event is then set and
                // cleared immediately, as in the home handler.
                owner.emitLoginRequired()
                val myEvent = owner.myEvent
                // Emit once, then clear so the event is not replayed
                myEvent.setValue(MySingleEvent())
                myEvent.setValue(null)
            }
            14 -> {
                owner.logAttributionEvent(attributionKey = AttributionKeys.POINT_MyPointClick, trackingTagTyped = false)
                DialogHelper.navigate(2131361935, null, EventBus)
            }
            15 -> {
                owner.logAttributionEvent(attributionKey = AttributionKeys.COUPON_MyCouponClick, trackingTagTyped = false)
                MyPageViewModel.showMessage(2131361927)
            }
            16 -> {
                owner.trackAttributionSession(AttributionKeys.MY_MyRecentViewEventClick)
                MyPageViewModel.showMessage(2131361944)
            }
            17 -> {
                owner.logAttributionEvent(attributionKey = AttributionKeys.LOGIN_ClickAtMyPage, trackingTagTyped = false)
                // ItemEvent is posted as a plain object, with no bundle or destination number.
                EventBus.post(ItemEvent)
            }
            else -> {
                owner.showLoginDialog()
            }
        }
    }
}
