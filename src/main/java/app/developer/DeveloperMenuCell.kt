/*
 * Base for developer menu cells, each holding its own loading flag and a main-thread coroutine
 * scope; the title and description parameters are not stored here, so subclasses keep their own.
 */
package app.developer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class DeveloperMenuCell(
    title: String,
    description: String
): TitledModel {
    /**
     * Set true by selectItemByTitle and reset by clearLoadingAfterDelay; others read it through
     * loadingFlow.
     */
    val loadingState = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loadingState
    val scope = CoroutineScope(Dispatchers.Main)

    // data binding variable id used for every developer menu cell
    final override fun bindingVariableId(): Int? {
        return 53
    }

    final override fun getModelId(): Long? {
        return null
    }

    final override fun requireExecutePendingBindings(): Boolean {
        return false
    }
}
