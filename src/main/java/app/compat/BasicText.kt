/*
 * Renders text through Compose's modifier-based text elements on a Layout that has no children. It
 * checks the line limits and reads the font resolver from the composition. It then picks one of
 * two text elements, depending on whether a layout callback is given. Each call shows the fixed
 * string "Hello Compose" in the caller's style, overflow, wrapping and line limits.
 */
package app.compat

import androidx.compose.foundation.text.modifiers.TextAnnotatedStringElement
import androidx.compose.foundation.text.modifiers.TextStringSimpleElement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.a_2
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.compose.layout.LayoutMeasurePolicy

@Composable
fun BasicText(
    modifier: Modifier,
    style: TextStyle,
    onTextLayout: ((TextLayoutResult) -> Unit)?,
    overflow: TextOverflow,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int
) {
    // Both limits must be at least one, and minLines may not exceed maxLines, so minLines 3 with
    // maxLines 2 throws IllegalArgumentException at the second check.
    require(minLines > 0 && maxLines > 0) {
        "both minLines $minLines and maxLines $maxLines must be greater than zero"
    }
    require(minLines <= maxLines) {
        "minLines $minLines must be less than or equal to maxLines $maxLines"
    }
    val fontFamilyResolver = LocalFontFamilyResolver.current
    // Only the annotated-string element accepts onTextLayout, so a non-null callback selects it;
    // without one the plain-string element is used.
    val finalModifier = if (onTextLayout != null) {
        a_2.a(modifier).then(
            Modifier
        ).then(
            TextAnnotatedStringElement(
                text = AnnotatedString("Hello Compose"),
                style = style,
                fontFamilyResolver = fontFamilyResolver,
                onTextLayout = onTextLayout,
                overflow = overflow,
                softWrap = softWrap,
                maxLines = maxLines,
                minLines = minLines
            )
        )
    } else {
        a_2.a(modifier).then(
            TextStringSimpleElement(
                text = "Hello Compose",
                style = style,
                fontFamilyResolver = fontFamilyResolver,
                overflow = overflow,
                softWrap = softWrap,
                maxLines = maxLines,
                minLines = minLines
            )
        )
    }
    // The text element in the modifier chain measures and draws the text, and the shared measure
    // policy lays out the empty child list.
    Layout(
        modifier = finalModifier,
        measurePolicy = LayoutMeasurePolicy.instance
    )

}
