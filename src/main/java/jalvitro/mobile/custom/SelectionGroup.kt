/*
 * A two-button toggle on ConstraintLayout. Init reads the titles and enabled flag from XML, styles
 * both buttons with a text color that follows their selected state, adds them, and places them
 * side by side along the parent's bottom. Each click comes back to onClick, which selects the
 * clicked button, clears the other and then calls onToggleChangeListener.
 */
package jalvitro.mobile.custom

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.input.SelectionButton
import jalvitro.mobile.R

class SelectionGroup(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0),
    View.OnClickListener {

    companion object {
        const val DEFAULT_SELECTION = 0
    }

    /**
     * Created lazily on first use in init. The id set here is what onClick and the ConstraintSet
     * use to find this button.
     */
    private val btnMiddle: SelectionButton by lazy {
        SelectionButton(this@SelectionGroup, context).apply {
            id = R.id.btnMiddle
            setOnClickListener(this@SelectionGroup)
        }
    }
    private val btnFirst: SelectionButton by lazy {
        SelectionButton(this@SelectionGroup, context).apply {
            id = R.id.btnFirst
            setOnClickListener(this@SelectionGroup)
        }
    }

    var onToggleChangeListener: ((SelectionGroup, SelectionButton) -> Unit)? = null

    init {

        // All values are read before recycle, because the TypedArray cannot be used after it.
        val array = context.obtainStyledAttributes(attrs, R.styleable.SelectionGroup)
        // Falls back to the string resource when the attribute is absent.
        val titleMiddle =
            array.getString(R.styleable.SelectionGroup_sgTitleMiddle) ?: context.getString(R.string.default_middle)
        val titleFirst =
            array.getString(R.styleable.SelectionGroup_sgTitleFirst) ?: context.getString(R.string.default_first)
        // Buttons stay enabled unless the layout sets the attribute to false.
        val enabled = array.getBoolean(R.styleable.SelectionGroup_sgEnabled, true)
        array.recycle()

        // The first matching state wins: selected text uses black_02 and any other state uses
        // white_02.
        val csl = ColorStateList(
            arrayOf(
                intArrayOf(+android.R.attr.state_selected),
                intArrayOf(-android.R.attr.state_selected)
            ),
            /* colors = */ intArrayOf(
                context.getColor(R.color.black_02), context.getColor(R.color.white_02)
            )
        )

        // Each button gets its size, margin and selection background (SelectionFactory's label and amount kinds).
        SelectionButton.applyLayout(btnFirst, R.id.btnFirst, 0, dpToPx(12f))
        SelectionButton.applyLayout(btnMiddle, R.id.btnMiddle, dpToPx(12f), 0)

        btnFirst.text = titleFirst
        btnFirst.setTextColor(csl)
        btnFirst.isEnabled = enabled
        // Both buttons must be added before clone, because clone copies constraints only for
        // children already in the layout.
        addView(btnFirst)

        btnMiddle.text = titleMiddle
        btnMiddle.setTextColor(csl)
        btnMiddle.isEnabled = enabled
        addView(btnMiddle)

        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        // A 1:1 ratio keeps the button square.
        constraintSet.getConstraint(btnFirst.id).layout.dimensionRatio = "1:1"
        constraintSet.connect(btnFirst.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        constraintSet.connect(btnFirst.id, ConstraintSet.END, btnMiddle.id, ConstraintSet.START)
        constraintSet.getConstraint(btnMiddle.id).layout.dimensionRatio = "1:1"
        constraintSet.connect(btnMiddle.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        constraintSet.connect(btnMiddle.id, ConstraintSet.START, btnFirst.id, ConstraintSet.END)
        // The constraints take effect only once they are written back here.
        constraintSet.applyTo(this)
    }

    /**
     * The result is truncated, not rounded: at density 2.625, 12dp gives 31.5 and returns 31.
     */
    fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
    }

    /**
     * A null view or any other id matches no branch, so nothing happens. Clicking the button that
     * is already selected still calls the listener again.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnFirst -> {
                btnFirst.isSelected = true
                btnMiddle.isSelected = false
                onToggleChangeListener?.invoke(this, v as SelectionButton)
            }

            R.id.btnMiddle -> {
                btnFirst.isSelected = false
                btnMiddle.isSelected = true
                onToggleChangeListener?.invoke(this, v as SelectionButton)
            }
        }
    }
}
