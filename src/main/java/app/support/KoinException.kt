/*
 * An exception carrying an integer code in data, which each constructor takes from its caller or
 * sets to a fixed value. Code 3 swaps in a fixed message, and code 9 changes how the stack trace
 * is refilled.
 */
package app.support

import java.util.Locale

class KoinException : Exception {
    val data: Int

    constructor(message: String?, data: Int, flag: Boolean) : super(message) {
        this.data = data
    }

    constructor() : super("A Koin Application has already been started") {
        this.data = 8
    }

    constructor(message: String?, data: Int) : super(message) {
        this.data = data
        if (data == 10) {
            message?.lowercase(Locale.US)
        }
    }

    constructor(message: String, exception: Exception) : super(message, exception) {
        this.data = 7
    }

    constructor(code: Int) : super() {
        this.data = code
    }

    constructor(code: Int, message: String?, cause: Throwable?) : super(message, cause) {
        this.data = code
    }

    constructor(exception: IllegalAccessException) : super(exception) {
        this.data = 12
    }

    override val message: String?
        get() = when (this.data) {
            3 -> "SDK 초기화가 필요합니다."
            else -> super.message
        }

    override fun fillInStackTrace(): Throwable {
        // Throwable's constructor calls this before data is assigned, while it is still 0, so only
        // later calls on a code-9 instance skip capturing the trace.
        return if (this.data == 9) this else super.fillInStackTrace()
    }
}
