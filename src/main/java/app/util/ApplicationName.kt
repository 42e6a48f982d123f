package app.util

import android.content.Context

/**
 * The app's label as the launcher shows it (from the manifest's application label).
 */
fun Context.getApplicationName(): String = applicationInfo.loadLabel(packageManager).toString()
