package app.dialog

/**
 * Posted on [EventBus] when a coupon is clicked; collectors pick it out by type
 * (TransformCollector label 23). No evidence beyond TransformCollector for who posts it.
 */
object CouponClickLambda
