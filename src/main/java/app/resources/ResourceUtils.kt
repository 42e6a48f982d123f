package app.resources

import android.content.Context
import androidx.annotation.StringRes

object ResourceUtils {

    /** The string resource in the context's current configuration, so in the app language. */
    @JvmStatic
    fun getString(context: Context, @StringRes resId: Int): String = context.getString(resId)
}
