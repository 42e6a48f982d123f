/*
 * Describes one selectable time slot as a bindable item. The getters below turn its checked and
 * disabled flags into color resource ids for background, stroke and text, and the optional click
 * handler receives the clicked view and this cell.
 */
package jalvitro.mobile.ui.component.reservation

import binding.BindableItem
import android.view.View
import androidx.annotation.Keep
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.template.TimeScheduleTemplate

/**
 *  [TimescheduleCell]
 *
 *  타임스케줄 아이템
 */
@Keep
data class TimescheduleCell(
    var template: TimeScheduleTemplate,
    var title: String = "",
    val checked: Boolean = false,
    val disabled: Boolean = false,
    var onClick: ((View, TimescheduleCell) -> Unit)? = null
) : BindableItem {

    override fun bindingVariableId(): Int {
        return 38
    }

    override fun layoutId(): Int {
        return R.layout.item_timeschedule
    }

    override fun getModelId(): Long? {
        return null
    }

    override fun requireExecutePendingBindings(): Boolean {
        return false
    }

    val backgroundColor: Int
        get() {
            // Disabled is tested before checked, so a slot that is both disabled and checked still
            // gets the dimmed background.
            return when {
                this.disabled -> R.color.white100_20
                this.checked -> R.color.white100
                else -> R.color.deep_sky_blue
            }
        }

    val strokeColor: Int
        get() {
            // Stroke depends only on checked; disabled has no effect here.
            return when {
                this.checked -> R.color.white100
                else -> R.color.white100_25
            }
        }

    val textColor: Int
        get() {
            return when {
                // As with the background, disabled takes priority over checked; an enabled,
                // unchecked slot falls through to dark_fuchsia text.
                this.disabled -> R.color.white100_30
                this.checked -> R.color.deep_sky_blue
                else -> R.color.dark_fuchsia
            }
        }
}
