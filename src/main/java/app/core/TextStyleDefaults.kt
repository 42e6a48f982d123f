package app.core

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.text.resolveDefaults as resolveTextStyleDefaults

/**
 * Compose's resolveDefaults under the name obtainParagraphCache (app/compat/TextLayoutCache.kt)
 * calls it by: the style with every unset attribute filled in for the direction.
 */
object TextStyleDefaults {
    fun resolveDefaults(style: TextStyle, direction: LayoutDirection): TextStyle =
        resolveTextStyleDefaults(style, direction)
}
