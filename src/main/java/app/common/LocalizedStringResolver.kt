/*
 * Resolves string resources through a context tied to the app's chosen language, so the text
 * follows that locale and not the raw application context.
 */
package app.common

import android.content.Context
import androidx.core.content.ContextCompat

class LocalizedStringResolver(
    val appContext: Context
) {
    fun getString(id: Int): String {
        return getLocalizedContext().getString(id)
    }

    /** [getString] under the name Java callers (HomeListBuilder) use. */
    fun getString2(id: Int): String = getString(id)

    fun getString(id: Int, vararg formatArgs: Any): String {
        return getLocalizedContext().getString(id, *formatArgs)
    }


    /**
     * Called again on every lookup, so each string reflects the language in effect at that moment.
     */
    fun getLocalizedContext(): Context {
        return ContextCompat.getContextForLanguage(appContext)
    }

}
