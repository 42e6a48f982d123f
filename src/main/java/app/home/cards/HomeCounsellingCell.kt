/*
 * Bindable cell that wraps one counselling model together with its click dispatcher.
 */
package app.home.cards

import jalvitro.mobile.domain.model.ui.home.CounsellingModel
import binding.BindableItem
import app.listsheet.LambdaDispatcher

data class HomeCounsellingCell(
    val item: CounsellingModel,
    val onClick: LambdaDispatcher,
) : BindableItem {
    /** The counselling card this cell shows (TreatmentCounselingLoader's name for [item]). */
    val card: CounsellingModel get() = item

    override fun layoutId(): Int = 2131558837

    override fun requireExecutePendingBindings(): Boolean = false

    override fun bindingVariableId() = 53

    /**
     * The id is the wrapped model's card template id, so two cells built on the same template get
     * the same id.
     */
    override fun getModelId(): Long = item.cardTemplate.id
}
