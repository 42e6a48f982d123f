/*
 * Self-styling button that reads a ButtonSpec and a Type from theme attributes at construction and
 * builds its shape, colors, icon and size in code. configure dispatches to either a full-width
 * pill-shaped CTA setup or a 48dp circular setup. Both setups draw a GradientDrawable background
 * and a StateListDrawable foreground that shows a faded copy of the fill only while pressed. Sizes
 * are dp values converted by dp, and corner radii are scaled by the same density inside the
 * drawable builders.
 */
package app.button2

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import jalvitro.mobile.R.styleable as StyleableAttrs
import jalvitro.mobile.R
import androidx.core.content.ContextCompat as ColorResolver
import androidx.appcompat.content.res.AppCompatResources as DrawableResolver

class StyledButton(
    context: Context
) : AppCompatButton(context, null, android.R.attr.buttonStyle) {

    companion object {
        private const val ALPHA_FACTOR = 0.6f
    }

    /**
     * The dimensions below are in dp. cornerRadius is multiplied by density in the drawable
     * builders, and 100dp is more than half the 52dp CTA height, so the ends render as half
     * circles.
     */
    private val cornerRadius = 100f
    private val roundSize = 48
    private val iconSize = 24
    private val verticalPadding = 15
    private val horizontalPadding = 24
    private val iconGap = 8

    init {
        // The AttributeSet is null, so values come only from the theme. Index 0 selects a
        // ButtonSpec by id, and index 1 selects a Type by id, falling back to CTA. If no spec id
        // matches, configure is not called and the button stays unstyled.
        context.theme?.obtainStyledAttributes(
            null, StyleableAttrs.styledButton, 0, 0
        )?.apply {
            try {
                val styleOrdinal = getInt(0, 0)
                val styleAttr = getInt(1, 0)
                ButtonSpec.entries.firstOrNull { it.id == styleOrdinal }?.let { style ->
                    configure(style, Type.entries.firstOrNull { it.id == styleAttr } ?: Type.CTA)
                }
            } finally {
                // Recycling in finally returns the TypedArray even if configure throws.
                recycle()
            }
        }

        // In the constructor these run after configure, so isAllCaps = false overrides any caps
        // setting the text appearance applied.
        stateListAnimator = null
        elevation = 0f
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        isAllCaps = false
    }

    fun configure(provider: ButtonSpec, type: Type) {
        when (type) {
            Type.CTA -> setupCTAButton(provider)
            Type.ROUND -> setupRoundButton(provider)
        }
    }

    private fun setupCTAButton(style: ButtonSpec) {
        val hPadding = dp(horizontalPadding)
        val vPadding = dp(verticalPadding)
        // End padding reserves icon, base padding and gap, 24 + 24 + 8 = 56dp, against 24dp at the
        // start.
        setPadding(hPadding, vPadding, dp(iconSize + horizontalPadding + iconGap), vPadding)

        val height = dp(52)
        val layoutParams = this.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, height
        )
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = height
        this.layoutParams = layoutParams
        gravity = android.view.Gravity.CENTER
        val fillColor = ColorResolver.getColor(context, style.backgroundColorRes)
        // A 1dp stroke is drawn only when the spec has a nonzero border.
        val strokeWidth = if (style.border != 0) dp(1) else 0
        val strokeColor = ColorResolver.getColor(context, R.color.go_ticket_base_transparent)
        val searchBg = createBackground(this, fillColor, cornerRadius, strokeWidth, strokeColor)
        background = searchBg
        foreground = createPressedState(this, fillColor, cornerRadius)
        val textColor = ColorResolver.getColor(context, style.textColorRes)
        val textStyle = R.style.go_ticket_TextStyle

        text = style.text
        setTextAppearance(textStyle)
        setTextColor(textColor)

        // A zero resource id means no start icon. mutate gives the drawable its own state, so
        // later changes do not reach other users of the same resource.
        style.startIconRes.takeIf { it != 0 }?.let {
            val iconDrawable = DrawableResolver.getDrawable(context, it)?.mutate()
            setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null)
            compoundDrawablePadding = dp(iconGap)
        }
    }

    private fun setupRoundButton(style: ButtonSpec) {
        val size = dp(roundSize)
        val layoutParams = this.layoutParams ?: ViewGroup.LayoutParams(size, size)
        layoutParams.width = size
        layoutParams.height = size
        this.layoutParams = layoutParams
        setPadding(0, 0, 0, 0)
        gravity = android.view.Gravity.CENTER

        val fillColor = ColorResolver.getColor(context, style.backgroundColorRes)
        val searchBg = createBackground(
            button = this, color = fillColor, shape = GradientDrawable.OVAL
        )

        background = searchBg
        foreground = createPressedState(
            button = this,
            color = fillColor,
            radius = 0f,
            shape = GradientDrawable.OVAL
        )

        // The round icon goes in the top compound slot of the padding-free 48dp box.
        style.roundIconRes.takeIf { it != 0 }?.let {
            val iconWidth = dp(iconSize)
            val iconHeight = dp(iconSize)
            val iconDrawable = DrawableResolver.getDrawable(context, it)?.mutate()
            if (iconWidth > 0 && iconHeight > 0 && iconDrawable != null) {
                iconDrawable.setBounds(0, 0, iconWidth, iconHeight)
            }
            setCompoundDrawablesWithIntrinsicBounds(null, iconDrawable, null, null)
        }
    }

    private fun createBackground(
        button: StyledButton,
        color: Int,
        radius: Float = 0f,
        borderWidth: Int = 0,
        borderColor: Int = 0,
        shape: Int = GradientDrawable.RECTANGLE,
    ) = button.run {
        GradientDrawable().apply {
            this.shape = shape
            setColor(color)

            if (shape == GradientDrawable.RECTANGLE) {
                cornerRadius = radius * resources.displayMetrics.density
            }

            if (borderWidth > 0) {
                setStroke(borderWidth, borderColor)
            }
        }
    }

    private fun createPressedState(
        button: StyledButton,
        color: Int,
        radius: Float = 0f,
        shape: Int = GradientDrawable.RECTANGLE,
    ): StateListDrawable {
        val pressedBg = button.run {
            GradientDrawable().apply {
                this.shape = shape

                val alpha = Color.alpha(color)
                // Only alpha is scaled. An opaque fill with alpha 255 becomes 153 (255 × 0.6,
                // truncated) and keeps the same RGB.
                val adjustedAlpha = (alpha * ALPHA_FACTOR).toInt()
                val adjustedColor = Color.argb(
                    adjustedAlpha, Color.red(color), Color.green(color), Color.blue(color)
                )
                setColor(adjustedColor)

                if (shape == GradientDrawable.RECTANGLE) {
                    cornerRadius = radius * resources.displayMetrics.density
                }
            }
        }

        return StateListDrawable().apply {
            // StateListDrawable uses the first matching entry, and the empty set matches every
            // state, so the pressed entry must be added first.
            addState(intArrayOf(android.R.attr.state_pressed), pressedBg)
            addState(intArrayOf(), ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Truncates toward zero: 15dp at density 1.5 gives 22.5, returned as 22.
     */
    fun dp(value: Int): Int {
        return (value * resources.displayMetrics.density).toInt()
    }
}
