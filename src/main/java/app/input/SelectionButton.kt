/*
 * A square selection cell that sends its clicks to the SelectionGroup it belongs to. applyLayout
 * does all of its setup: it gives the cell an id, a 40dp by 40dp size (converted by the group),
 * horizontal margins, centred text, a selection background and an unselected starting state.
 */
package app.input

import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import android.content.Context as ThemeContext
import jalvitro.mobile.R
import jalvitro.mobile.custom.SelectionGroup

class SelectionButton(val group: SelectionGroup, context: ThemeContext) :
        AppCompatTextView(context, null, 0) {

    companion object {
        fun applyLayout(button: SelectionButton, id: Int, paddingStart: Int = 0, paddingEnd: Int = 0) {
            button.id = id
            // Padding is cleared so the text centres inside the 40dp box, since the start and end
            // arguments are used as margins instead.
            button.setPadding(0, 0, 0, 0)

            val lp = ConstraintLayout.LayoutParams(
                button.group.dpToPx(40f),
                button.group.dpToPx(40f),
            )
            // The start/end values are applied as horizontal margins
            lp.setMargins(paddingStart, 0, paddingEnd, 0)

            button.gravity = Gravity.CENTER
            button.layoutParams = lp

            button.setBackgroundResource(R.drawable.btn_calendar_selection)
            button.isSelected = false
            // The group acts as the click listener, so selection changes are handled by
            // SelectionGroup rather than by the button.
            button.setOnClickListener(button.group)
        }
    }
}
