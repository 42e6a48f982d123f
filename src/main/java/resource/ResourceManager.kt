/*
 * Resolves string resources, plain or formatted, through the injected application context, and
 * hands that context out.
 */
package resource

import android.content.Context
import androidx.annotation.StringRes
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/** Gives view models the app's string resources without holding an Activity. */
@Singleton
class ResourceManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    fun getContext(): Context = context

    /**
     * A call with only an id resolves here, not to the vararg overloads, so no formatting is
     * applied.
     */
    fun getString(@StringRes resId: Int): String = context.getString(resId)

    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String = context.getString(resId, *formatArgs)

    /**
     * Does the same as the vararg getString: placeholders are filled from formatArgs in order.
     */
    fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any?): String = context.getString(resId, *formatArgs)
}
