package app.compat

import android.content.Context

/**
 * The message shown for a failed request (SmsSendAction's error dialog): the failure's own text
 * when it has one, else the app's general request-failure string (as the other verification
 * screens fall back to it).
 */
fun resolveErrorMessage(context: Context, error: Throwable): String =
    error.message?.takeIf { it.isNotEmpty() } ?: context.getString(DEFAULT_ERROR_MESSAGE)

/** The general failure message the verification screens fall back to. */
private const val DEFAULT_ERROR_MESSAGE = 2132017490
