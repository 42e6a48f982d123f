package app.textcache

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * The text settings one paragraph measurement was made for (obtainParagraphCache in
 * app/compat/TextLayoutCache.kt reuses it while direction, style, density and resolver match);
 * [last] is the one created most recently. No evidence beyond that caller.
 */
class ParagraphIntrinsicsCache(
    val layoutDirection: LayoutDirection,
    val style: TextStyle,
    val density: Density,
    val fontFamilyResolver: FontFamily.Resolver
) {
    companion object {
        var last: ParagraphIntrinsicsCache? = null
    }
}
