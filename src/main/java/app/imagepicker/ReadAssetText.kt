package app.imagepicker

import android.content.Context

/** The asset [fileName] as text, or null on an I/O error (as AppUtils.readAssetText). */
fun Context.readAssetText(fileName: String): String? = AppUtils.readAssetText(this, fileName)
