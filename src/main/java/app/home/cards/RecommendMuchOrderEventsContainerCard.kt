/*
 * Card model for a recommended events container with a title, optional description and header
 * image, an event list manager, optional header and more handlers, and page state held in flows.
 */
package app.home.cards

import kotlinx.coroutines.flow.MutableStateFlow as H0
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.recyclerview.widget.RecyclerView
import jalvitro.mobile.domain.model.template.ImageTemplate
import app.signup.BindingMarker
import app.list.DiffListManager
import ui.targets.RecyclerViewStateModel

data class RecommendMuchOrderEventsContainerCard(
    @get:JvmName("modelIdValue") val modelId: Long?,
    val title: String,
    val description: String?,
    val headerImage: ImageTemplate?,
    val events: DiffListManager,
    val recycledViewPool: RecyclerView.RecycledViewPool,
    val onClickHeader: (() -> Unit)?,
    val onClickMore: (() -> Unit)?,
    val totalPage: H0<Int>,
) : RecyclerViewStateModel(), BindingMarker {
    /**
     * The current page starts at 0 and is not a constructor property, so equals and hashCode
     * ignore it and copy makes a new flow that starts at 0 again.
     */
    val currentPage: H0<Int> = MutableStateFlow(0)

    override fun getModelId(): Long? = modelId

    override fun layoutId(): Int = 2131558721

    override fun targetViewIds() = listOf(2131363368, 2131363366)

    override fun bindingVariableId(): Int = 53
}
