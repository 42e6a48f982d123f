/*
 * Builds a text-only button with no background, padding or minimum size, styled by a metrics style
 * and a label spec chosen through two XML attribute indices. The constructor clears the sizing
 * defaults, then posts applyStyle once both indices are set. applyStyle sets layout params, text
 * colors and text appearance, underlines the text for styles with a leading icon, and adds a
 * tinted chevron for styles with a trailing icon.
 */
package jalvitro.mobile.designsystem.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.button2.BaseButton
import app.button2.BaseMetricsStyle
import app.button2.LabelSizeSpec
import app.button2.LabelSpec
import app.button2.StyleSpec
import jalvitro.mobile.R
import jalvitro.mobile.R.styleable as StyleableAttrs

class TextDesignButton(context: Context, attrs: AttributeSet? = null) :
    BaseButton(context, attrs, android.R.attr.buttonStyle, 0) {
    init {
        // Zero paddings, minimums and font padding let the button shrink to the size of its text.
        setPadding(0, 0, 0, 0)
        setPaddingRelative(0, 0, 0, 0)
        minHeight = 0
        minimumHeight = 0
        minWidth = 0
        minimumWidth = 0
        includeFontPadding = false
        background = null
        compoundDrawablePadding = 0
        gravity = Gravity.CENTER

        context.theme.obtainStyledAttributes(attrs, StyleableAttrs.textDesignButton, 0, 0).apply {
            try {
                // Attribute 1 selects the label spec, attribute 0 the style.
                val size = getInt(1, -1)
                val style = getInt(0, -1)
                // A missing attribute reads as -1, so styling is posted only when both indices are
                // present.
                if (style >= 0 && size >= 0) {
                    val styleSpec = BaseMetricsStyle.allStyles[style]
                    val labelSizeSpec = LabelSizeSpec.allLabelSizes[size]
                    post { applyStyle(this@TextDesignButton, styleSpec, labelSizeSpec) }
                }
            } finally {
                recycle()
            }
        }
    }

    companion object {
        fun applyStyle(button: TextDesignButton, style: StyleSpec, colorSpec: LabelSpec) {
            button.background = null
            button.setupLayoutParams(style)
            button.setupTextColors(colorSpec)
            button.setTextAppearance(style.textAppearance)

            if (style.hasLeadingIcon()) {
                // The underline flag is only ever added here, never cleared, so it stays if the
                // button is restyled with another style.
                button.paintFlags = button.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }

            if (style.hasTrailingIcon()) {
                val iconSize = style.iconRes
                // This return leaves applyStyle and skips only the icon; colors and text
                // appearance are already set.
                val context = button.getWeakContext().get() ?: return

                val icon = ResourcesCompat.getDrawable(button.resources, R.drawable.ic_chevron_right, null)
                    ?.mutate() ?: return

                val dpSize = button.resources.getDimensionPixelSize(iconSize)
                // setCompoundDrawables uses the drawable's own bounds, so they are set here to the
                // dimension from style.iconRes.
                icon.setBounds(0, 0, dpSize, dpSize)

                val iconColor = ContextCompat.getColor(context, colorSpec.iconSize)
                val iconTint = colorSpec.trailingIconTint?.let {
                    ContextCompat.getColor(context, it)
                } ?: iconColor

                val tintList = ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_enabled),
                        intArrayOf()
                    ),
                    intArrayOf(iconTint, iconColor)
                )

                DrawableCompat.setTintList(icon, tintList)
                // Places the chevron on the right and clears the other three sides.
                button.setCompoundDrawables(null, null, icon, null)
            }
        }
    }

    private fun setupTextColors(colorSpec: LabelSpec) {
        val context = getWeakContext().get() ?: return

        val textColor = ContextCompat.getColor(context, colorSpec.iconSize)
        // Without trailingIconTint, the disabled text color equals the enabled one.
        val disabledTextColor = colorSpec.trailingIconTint?.let {
            ContextCompat.getColor(context, it)
        } ?: textColor

        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf()
        )
        val colors = intArrayOf(disabledTextColor, textColor)

        setTextColor(ColorStateList(states, colors))
    }
}
