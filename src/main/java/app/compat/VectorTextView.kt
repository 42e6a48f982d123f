/*
 * Applies icon settings to a TextView's compound drawables. It resolves an icon size and four
 * drawables from direct values or resources, then scales and tints each drawable that is present.
 * It places them according to layout direction and finally sets the padding and content
 * description. Direct values always win over resource ids.
 */
package app.compat

import android.graphics.drawable.Drawable
import android.widget.TextView
import ui.vector.VectorTextViewParams
import androidx.appcompat.content.res.AppCompatResources

fun applyVectorParams(view: TextView, vectorTextViewParams: VectorTextViewParams) {
    // Height comes from iconHeight, then heightRes, then the shared squareSizeRes, and width
    // follows the same order, so setting only squareSizeRes gives a square icon.
    val height = vectorTextViewParams.iconHeight
        ?: vectorTextViewParams.heightRes?.let { view.context.resources.getDimensionPixelSize(it) }
        ?: vectorTextViewParams.squareSizeRes?.let { view.context.resources.getDimensionPixelSize(it) }
    val width = vectorTextViewParams.iconWidth
        ?: vectorTextViewParams.widthRes?.let { view.context.resources.getDimensionPixelSize(it) }
        ?: vectorTextViewParams.squareSizeRes?.let { view.context.resources.getDimensionPixelSize(it) }

    val tintColor = vectorTextViewParams.tintColor

    // A Drawable object takes precedence over its resource id; with neither, that side stays null
    // and is cleared on the view.
    var drawableStart: Drawable? = vectorTextViewParams.drawableStart
        ?: vectorTextViewParams.drawableStartRes?.let { AppCompatResources.getDrawable(view.context, it) }
    var drawableEnd: Drawable? = vectorTextViewParams.drawableEnd
        ?: vectorTextViewParams.drawableEndRes?.let { AppCompatResources.getDrawable(view.context, it) }
    var drawableBottom: Drawable? = vectorTextViewParams.drawableBottom
        ?: vectorTextViewParams.drawableBottomRes?.let { AppCompatResources.getDrawable(view.context, it) }
    var drawableTop: Drawable? = vectorTextViewParams.drawableTop
        ?: vectorTextViewParams.drawableTopRes?.let { AppCompatResources.getDrawable(view.context, it) }

    // If only one side resolves, say a width of 24 px and no height, no scaling happens and the
    // original drawable is tinted in place.
    drawableStart = drawableStart?.let {
        resizeDrawable(
            drawable = it,
            context = view.context,
            width = width,
            height = height
        ).apply {
            tintDrawable(this, tintColor)
        }
    }
    drawableEnd = drawableEnd?.let {
        resizeDrawable(
            drawable = it,
            context = view.context,
            width = width,
            height = height
        ).apply { tintDrawable(this, tintColor) }
    }
    drawableBottom = drawableBottom?.let {
        resizeDrawable(
            drawable = it,
            context = view.context,
            width = width,
            height = height
        ).apply {
            tintDrawable(this, tintColor)

        }
    }
    drawableTop = drawableTop?.let {
        resizeDrawable(
            drawable = it,
            context = view.context,
            width = width,
            height = height
        ).apply {
            tintDrawable(this, tintColor)
        }
    }
    // The setter takes left, top, right and bottom, so under RTL the end drawable goes on the left
    // and the start drawable on the right.
    if (vectorTextViewParams.isRtlLayout) {
        // switch left and right if layout is RTL
        view.setCompoundDrawablesWithIntrinsicBounds(
            drawableEnd,
            drawableTop,
            drawableStart,
            drawableBottom
        )
    } else {
        view.setCompoundDrawablesWithIntrinsicBounds(
            drawableStart,
            drawableTop,
            drawableEnd,
            drawableBottom
        )
    }
    // Pixel padding wins over the resource; with neither, the view keeps its current padding.
    val padding = vectorTextViewParams.compoundDrawablePadding
    if (padding != null) {
        view.compoundDrawablePadding = padding
    } else {
        vectorTextViewParams.compoundDrawablePaddingRes?.let {
            view.compoundDrawablePadding = view.context.resources.getDimensionPixelSize(it)
        }
    }
        // Assigned every time, so a null description clears any earlier one.
        view.contentDescription = vectorTextViewParams.contentDescription
}
