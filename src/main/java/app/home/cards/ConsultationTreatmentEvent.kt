/*
 * Data-class item holding one DiffListManager named submittable; it names a single target view id,
 * takes its layout from R and does not override getModelId.
 */
package app.home.cards

import androidx.databinding.ViewDataBinding
import jalvitro.mobile.R
import binding.BindableItem
import app.list.DiffListManager
import ui.targets.RecyclerViewStateModel

data class ConsultationTreatmentEvent(
    val submittable: DiffListManager
) : RecyclerViewStateModel() {
    override fun bindingVariableId(): Int {
        return 38
    }

    override fun layoutId(): Int {
        return R.layout.card_home_consultation_treatment_event
    }

    override fun targetViewIds(): List<Int> {
        return listOf(2131363425)
    }
}
