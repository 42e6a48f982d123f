package jalvitro.mobile.ui.screen.my

import app.mypage.CouponViewModel

/** The coupon list results, as MyCouponFragment names them. */
internal val CouponViewModel.couponResultFlow get() = couponsResultFlow
