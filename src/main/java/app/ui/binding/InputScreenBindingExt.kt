package app.ui.binding

import app.common.LocalizedStringResolver
import app.mypage.CouponViewModel
import app.mypage.ViewActionHandler

/** The localized text for a string id, as InputScreenBinding reads the add-coupon title. */
fun LocalizedStringResolver.getActualString(id: Int): String = getString(id)

/** The coupon code input's enter action: registers the typed code (ViewActionHandler kind 3). */
val CouponViewModel.enterAction: ViewActionHandler
    get() = ViewActionHandler(this, 3)
