/*
 * Builds a rounded button whose look comes from a shape spec and a color spec picked by two XML
 * attribute indices. The constructor reads both indices and posts applyStyle only when both are
 * set, so styling runs after construction on the UI thread; applyStyle can also be called
 * directly. Styling sets an enabled/disabled background selector, a pressed overlay as foreground,
 * a text color list, layout params and finally the text appearance.
 */
package jalvitro.mobile.designsystem.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.ContextCompat
import app.button2.BaseButton
import app.button2.ColorSpec
import app.button2.LabelSpec
import app.button2.ShapeSpec
import app.button2.StyleSpec
import jalvitro.mobile.R
import jalvitro.mobile.R.styleable as StyleableAttrs

class DesignButton(context: Context, attrs: AttributeSet? = null) : BaseButton(
    context,
    attrs,
    android.R.attr.buttonStyle,
    context.resources.getDimension(R.dimen.button_height_base).toInt()
) {

    /**
     * Corner radius and stroke width are in dp and converted to pixels on each styling pass, e.g.
     * 28dp at density 2.0 gives a 56px radius.
     */
    private val cornerRadiusDp = 28f
    private val strokeWidthDp = 1f
    /**
     * Alpha factor for the pressed overlay: an opaque text color (alpha 255) becomes alpha 153.
     */
    private val pressedAlpha = 0.6f

    init {
        context.theme.obtainStyledAttributes(attrs, StyleableAttrs.designButton, 0, 0).apply {
            try {
                // Attribute 0 selects the shape, attribute 1 the color spec.
                val style = getInt(0, -1)
                val color = getInt(1, -1)
                // getInt returns -1 for a missing attribute, so unless both indices are present no
                // style is posted.
                if (style >= 0 && color >= 0) {
                    val colorSpec = ColorSpec.allColorSpecs[color]
                    val shapeSpec = ShapeSpec.allShapes[style]
                    post { applyStyle(this@DesignButton, colorSpec, shapeSpec) }
                }
            } finally {
                // Recycling in finally returns the TypedArray even if reading throws.
                recycle()
            }
        }
    }

    companion object {
        fun applyStyle(button: DesignButton, colorSpec: LabelSpec, style: StyleSpec) {
            button.setupButtonColors(colorSpec)
            button.setupLayoutParams(style)
            // Text appearance is applied last; a text color defined in that appearance would take
            // precedence over the color list set in setupButtonColors.
            button.setTextAppearance(style.textAppearance)
        }
    }

    private fun setupButtonColors(colorSpec: LabelSpec) {
        // If the weak context has been cleared, the method returns before touching any drawable or
        // color.
        val context = getWeakContext().get() ?: return

        val textColor = resolveColor(context, colorSpec.textColor)
        val strokeColor = resolveColor(context, colorSpec.strokeColor)
        val rippleColor = resolveColor(context, colorSpec.iconSize)
        val iconTintColor = resolveColor(context, colorSpec.trailingIconTint)
        val iconColor = resolveColor(context, colorSpec.leadingIconTint ?: colorSpec.textColor)
        val fillColor = resolveColor(context, colorSpec.backgroundColor)

        val cornerRadius =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                cornerRadiusDp,
                resources.displayMetrics
            )

        // toInt truncates: 1dp at density 2.75 gives a 2px stroke.
        val strokePx =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                strokeWidthDp,
                resources.displayMetrics
            ).toInt()

        // Enabled background fills with textColor and strokes with leadingIconTint or textColor;
        // the disabled one fills with strokeColor and strokes with backgroundColor.
        val enabledDrawable = createRoundedDrawable(textColor, cornerRadius, iconColor, strokePx)

        val disabledDrawable = createRoundedDrawable(strokeColor, cornerRadius, fillColor, strokePx)

        // A StateListDrawable uses the first matching entry, so the disabled state must come
        // before the empty catch-all, which matches every state.
        val selector = StateListDrawable().apply {
            addState(intArrayOf(-android.R.attr.state_enabled), disabledDrawable)
            addState(intArrayOf(), enabledDrawable)
        }

        background = selector

        val pressedCornerRadius =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                cornerRadiusDp,
                resources.displayMetrics
            )

        val pressedColor = Color.argb(
            (Color.alpha(textColor) * pressedAlpha).toInt(),
            Color.red(textColor),
            Color.green(textColor),
            Color.blue(textColor)
        )

        val pressedDrawable =
            createRoundedDrawable(pressedColor, pressedCornerRadius, Color.TRANSPARENT, 0)

        // The pressed overlay has no stroke and sits over the background; in every other state the
        // foreground is transparent.
        val foregroundSelector = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
            addState(intArrayOf(), ColorDrawable(Color.TRANSPARENT))
        }

        foreground = foregroundSelector

        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf()
        )
        // Text takes the trailingIconTint color when disabled and the iconSize color otherwise, in
        // the same first-match order.
        val colors = intArrayOf(iconTintColor, rippleColor)
        setTextColor(ColorStateList(states, colors))

    }

    /**
     * A null resource id maps to Color.TRANSPARENT, so an unset spec field makes that part
     * invisible.
     */
    private fun resolveColor(context: Context, colorRes: Int?): Int {
        return colorRes?.let { ContextCompat.getColor(context, it) } ?: Color.TRANSPARENT
    }

    private fun createRoundedDrawable(
        fillColor: Int,
        cornerRadius: Float,
        strokeColor: Int,
        strokeWidth: Int,
    ): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            this.cornerRadius = cornerRadius
            setColor(fillColor)
            setStroke(strokeWidth, strokeColor)
        }
    }
}
