/*
 * Model for a horizontal event carousel card. It carries an optional title, a list manager, a
 * shared view pool and attribution keys, with fixed layout and binding ids.
 */
package app.home.cards

import jalvitro.mobile.R
import androidx.recyclerview.widget.RecyclerView
import app.list.DiffListManager
import jalvitro.mobile.domain.attribution.AttributionKeys
import ui.targets.RecyclerViewStateModel

data class HorizontalXlEventCarouselCard(
    @get:JvmName("modelIdValue") val modelId: Long?,
    val title: TitleInfo?,
    val submittable: DiffListManager,
    val recycledViewPool: RecyclerView.RecycledViewPool,
    val attributionKeys: AttributionKeys
) : RecyclerViewStateModel() {
    /**
     * The property getter is renamed to modelIdValue on the JVM so it does not clash with this
     * override.
     */
    override fun getModelId(): Long? = modelId

    override fun layoutId(): Int = 2131558727

    override fun targetViewIds(): List<Int> = listOf(R.id.card)

    override fun bindingVariableId(): Int? = 53
}
