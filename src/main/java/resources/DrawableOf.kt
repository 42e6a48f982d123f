package resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** The drawable [id] for [context]'s theme, or null when it can't be loaded (ContextCompat). */
fun drawableOf(context: Context, @DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)
