/*
 * Data-class item for one video: a TvTemplate, an optional image and a click handler that takes
 * Any?.
 */
package app.home.cards

import binding.BindableItem
import jalvitro.mobile.R
import app.ui.actions.HomeEventHandler
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.template.TvTemplate

data class HomeYeoshinTvCard(
    private val modelId: Long,
    val tvTemplate: TvTemplate,
    val videoImage: ImageTemplate?,
    val onTvEventClick: (Any?) -> Unit
) : BindableItem {
    override fun getModelId(): Long? = modelId
    override fun bindingVariableId() = 53
    override fun layoutId() = R.layout.card_home_yeoshin_tv

    // The names its binding (MultiLayoutBinding layout 3, as tvcard.TvCell) reads: the video, its picture and the tap.
    val template: TvTemplate get() = tvTemplate
    /**
     * These getters aren't constructor properties, so the data class's equals and hashCode ignore
     * them.
     */
    val image: ImageTemplate? get() = videoImage
    /**
     * Each read builds a new lambda that forwards the TvTemplate to onTvEventClick.
     */
    val onClick: ((TvTemplate) -> Unit) get() = { onTvEventClick(it) }
    override fun requireExecutePendingBindings(): Boolean {
        return false
    }
}
