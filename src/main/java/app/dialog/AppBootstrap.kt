package app.dialog

/**
 * The event that asks the app for the store's in-app review (the web page's showInAppReview,
 * ReportSuspendAction): sending it posts it on this channel, for the screen that runs the review
 * flow to collect. No evidence beyond those two callers of who collects it.
 */
object AppBootstrap : EventChannel() {

    /** The in-app review request (this event; WebAppInterface asks for it under this name). */
    val inAppReview: AppBootstrap
        get() = this

    /** Posts [event] on this channel (WebAppInterface: `inAppReview.request(inAppReview)`). */
    fun request(event: Any?) = post(event)

    /** Posts [event] on this channel (ReportSuspendAction: `event.send(event)`). */
    fun send(event: Any?) = post(event)
}
