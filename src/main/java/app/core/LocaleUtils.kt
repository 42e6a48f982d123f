package app.core

import android.content.Context
import androidx.core.app.LocaleManagerCompat
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/**
 * Locale look-ups for a context. An empty locale list falls back to Locale.getDefault().
 */
object LocaleUtils {

    /** The locale the context's resources use now: the app language once one is set. */
    fun getLocale(context: Context): Locale =
        ConfigurationCompat.getLocales(context.resources.configuration)[0] ?: Locale.getDefault()

    /** The first locale chosen for this app alone; the current locale when none is chosen. */
    fun primaryLocale(context: Context): Locale =
        LocaleManagerCompat.getApplicationLocales(context)[0] ?: getLocale(context)

    /** The device's first system locale, whatever the app language. */
    fun defaultLocale(context: Context): Locale =
        LocaleManagerCompat.getSystemLocales(context)[0] ?: Locale.getDefault()
}
