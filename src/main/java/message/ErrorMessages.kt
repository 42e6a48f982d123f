package message

import android.content.Context
import app.compat.resolveErrorMessage

/**
 * Builds the text shown for a failed request from a message template and the failure.
 */
object ErrorMessages {

    /**
     * Fills the template's %s with the failure's message (its class name when it has none); a
     * template without a placeholder is returned as it is.
     */
    fun format(template: String, error: Throwable): String {
        val detail = error.message ?: error.javaClass.simpleName
        return if (template.contains("%s")) String.format(template, detail) else template
    }

    /**
     * The message of a failed request shown in its error dialog (the phone form's SMS request):
     * the failure's own text, else the general request-failure string ([resolveErrorMessage]).
     */
    fun getMessage(context: Context, error: Throwable): String = resolveErrorMessage(context, error)
}
