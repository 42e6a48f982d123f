package app.dialog

/**
 * The message side of the app-wide [EventBus], as its callers name it (refund account jobs, the web
 * view binding, the region filter's error text). Everything posted here goes onto [EventBus]: MainActivity
 * shows [Text]/[Resource] contents as snackbars (SnackbarMessageObserver) and dialog events as dialogs.
 */
object ErrorLogger {
    /** The bus the messages are posted on. */
    val events: EventChannel get() = EventBus

    /** Same bus (WebViewBinding's name for it). */
    val channel: EventChannel get() = EventBus

    /** Same bus, with the send name RefundPopupCallback uses. */
    val bus: Sender get() = Sender

    /** Posts [content] (a snackbar message or dialog event) without suspending. */
    fun show(content: Any?) = EventBus.post(content)

    object Sender {
        fun send(value: Any?) = EventBus.post(value)
    }
}
