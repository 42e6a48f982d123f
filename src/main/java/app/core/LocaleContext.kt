package app.core

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Contexts whose resources resolve in the app's selected language.
 */
object LocaleContext {

    /** [context] with the app's per-app locale applied (as LocalizableEnum.resourceIdToString reads strings). */
    @JvmStatic
    fun wrap(context: Context): Context = ContextCompat.getContextForLanguage(context)
}
