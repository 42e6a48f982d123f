/*
 * List item that carries a diff list manager, an explore view model, a refresh source and a
 * scroll-range callback. It also keeps its own scroll-position LiveData, which scrollToPosition
 * sets and clearScrollPosition resets to null.
 */
package jalvitro.mobile.ui.component.explore

import binding.BindableItem
import androidx.annotation.Keep
import androidx.lifecycle.LiveData as P_2
import app.list.DiffListManager
import androidx.lifecycle.MutableLiveData as MutableLiveValue
import app.explore.ExploreViewModel

@Keep
data class ThemeFragmentCard(
    val submittable: DiffListManager,
    val viewModel: ExploreViewModel,
    val refresh: P_2<*>,
    val onUpdateScroll: (IntRange) -> Unit
) : BindableItem {
    override fun getModelId(): Long? = null

    override fun layoutId(): Int = 2131559083

    override fun bindingVariableId(): Int = 53

    override fun requireExecutePendingBindings(): Boolean = false

    /**
     * This is declared in the class body rather than the constructor, so the data class's equals,
     * hashCode and copy ignore it, and a copied card starts with no value.
     */
    private val _scrollPosition = MutableLiveValue<Int?>()

    val scrollPosition: P_2<*> = _scrollPosition

    fun scrollToPosition(position: Int) {
        _scrollPosition.setValue(position)
    }

    fun clearScrollPosition() {
        _scrollPosition.setValue(null)
        _scrollPosition.setValue(null)
    }
}
