/*
 * Bindable cell for a featured TV item, with an optional video image and a click handler.
 */
package app.home.cards

import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.template.TvTemplate
import binding.BindableItem

data class HomeFocusTvCell(
    val tvTemplate: TvTemplate,
    val videoImage: ImageTemplate?,
    val onClick: (TvTemplate) -> Unit,
) : BindableItem {
    override fun layoutId() = 2131558839

    override fun requireExecutePendingBindings() = false

    override fun bindingVariableId() = 53

    /**
     * The id is taken from the TV template, so it is null whenever the template id is null.
     */
    override fun getModelId(): Long? = tvTemplate.id
}
