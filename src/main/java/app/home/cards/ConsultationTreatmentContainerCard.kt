/*
 * Data-class item holding two DiffListManager lists, for solution tags and events, plus a
 * RecycledViewPool, an optional selectTag holder and an optional more-click; it names one target
 * view id and returns fixed binding and layout ids.
 */
package app.home.cards

import kotlinx.coroutines.flow.MutableStateFlow as H0
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import binding.BindableItem
import app.list.DiffListManager
import ui.targets.RecyclerViewStateModel

data class ConsultationTreatmentContainerCard(
    @get:JvmName("modelIdValue") val modelId: Long,
    val solutionTags: DiffListManager,
    val events: DiffListManager,
    val recycledViewPool: RecyclerView.RecycledViewPool,
    val selectTag: H0<*>?,
    val onClickMore: ((Any?) -> Any)?
) : RecyclerViewStateModel() {
    override fun getModelId(): Long? = modelId

    override fun bindingVariableId(): Int? {
        return 53
    }

    override fun layoutId(): Int {
        return 2131558711
    }

    override fun targetViewIds(): List<Int> {
        return listOf(2131363358)
    }
}
