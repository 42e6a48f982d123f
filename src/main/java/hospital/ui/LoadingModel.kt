package hospital.ui

import binding.BindableItem
import jalvitro.mobile.R

/**
 * The loading row HospitalListViewModel puts in the hospital list until the first page arrives;
 * the list's first result replaces it.
 */
object LoadingModel : BindableItem {
    override fun layoutId(): Int = R.layout.card_loading_empty
    override fun bindingVariableId(): Int? = null
    override fun requireExecutePendingBindings(): Boolean = false
    override fun getModelId(): Long? = null
}
