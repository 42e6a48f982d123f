package app.dialog

/**
 * Posted on the [EventBus] after an invite code was accepted (RequestRecommendCoroutine), so the
 * screens waiting on it can move on.
 */
object SuccessEvent {
    /** The event itself, as senders read it. */
    @JvmField
    val instance: SuccessEvent = this
}
