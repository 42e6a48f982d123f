/*
 * Returns a paragraph intrinsics cache for the given direction, style, density and font resolver.
 * It tries the caller's cache first, then the single shared last cache. Only when neither matches
 * does it build a new cache, which then becomes the shared last one.
 */
package app.compat

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.core.TextStyleDefaults
import app.textcache.ParagraphIntrinsicsCache

fun obtainParagraphCache(
    cache: ParagraphIntrinsicsCache?,
    layoutDirection: LayoutDirection,
    style: TextStyle,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver
): ParagraphIntrinsicsCache {
    // Density is compared by its density value only, so a change in fontScale alone still reuses
    // the cache; the resolver must be the same instance.
    if (cache != null && layoutDirection == cache.layoutDirection &&
        style == cache.style &&
        density.density == cache.density.density &&
        fontFamilyResolver === cache.fontFamilyResolver
    ) {
        return cache
    }

    val pCache = ParagraphIntrinsicsCache.last
    if (pCache != null && layoutDirection == pCache.layoutDirection &&
        style == pCache.style &&
        density.density == pCache.density.density &&
        fontFamilyResolver === pCache.fontFamilyResolver
    ) {
        return pCache
    }

    // The new cache stores the style with defaults resolved for the layout direction, along with a
    // fresh copy of the density.
    TextStyleDefaults.resolveDefaults(style, layoutDirection).also {
        return ParagraphIntrinsicsCache(
            layoutDirection = layoutDirection,
            style = it,
            density = Density(density.density, density.fontScale),
            fontFamilyResolver = fontFamilyResolver
        ).also { p ->
            ParagraphIntrinsicsCache.last = p
        }
    }
}
