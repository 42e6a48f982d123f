package jalvitro.mobile.ui.screen.my

import app.mypage.AboutViewModel
import app.mypage.MyScrapViewModel

/** The settings screen's list: the view model's cell list. */
internal val AboutViewModel.settingItems get() = itemList

/** The scrap screen's title bar. */
internal val MyScrapViewModel.toolbar get() = titleBarModel

/** The app-wide bus the screens send navigation actions on. */
val app.dialog.EventBus.bus: app.dialog.EventChannel get() = this

/** A navigation action posted on the app-wide bus (MainActivity navigates on move actions). */
fun app.dialog.EventChannel.navigate(action: Any?) = post(action)

/**
 * Prepares the coupon screen's attribution properties before its visit event is logged.
 * No evidence beyond MyCouponFragment (its result is unused): nothing to prepare.
 */
fun app.mypage.CouponViewModel.initLogProperties() = Unit
