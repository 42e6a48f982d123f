package app.info

import android.content.Context
import androidx.appcompat.app.AlertDialog
import jalvitro.mobile.R

/**
 * What an information dialog shows: [message] (null: the common "temporary error, try again"
 * text) under an optional [title]. MainActivity.showError shows the default one.
 */
class InfoRequest(
    val title: String? = null,
    val message: String? = null,
)

/**
 * The activity's information dialog (MainActivity.showError -> showInfoCoroutine): a one-button
 * alert with the request's texts; the button only closes it.
 */
class InfoDialog(private val context: Context) {
    fun show(request: InfoRequest): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(request.title)
            .setMessage(request.message ?: context.getString(R.string.common_error))
            .setPositiveButton(R.string.action_confirm, null)
            .show()
}
