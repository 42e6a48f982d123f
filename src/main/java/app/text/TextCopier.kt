package app.text

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Copies a text to the system clipboard under a label (e.g. the invite code a web page hands over). */
object TextCopier {
    fun copy(context: Context, label: String, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text.orEmpty()))
    }
}
