package app.my.card

import binding.BindableItem

/**
 * Operating-time row (layout card_operating_time): a title and the hours under it. No evidence
 * beyond CardOperatingTimeBinding, which reads these two fields (as its item variable 53).
 */
class MyOperatingTimeCard(
    @JvmField val title: String?,
    @JvmField val subTitle: String?,
) : BindableItem {
    override fun getModelId(): Long? = null
    override fun bindingVariableId(): Int = 53
    override fun layoutId(): Int = jalvitro.mobile.R.layout.card_operating_time
    override fun requireExecutePendingBindings(): Boolean = false
}
