/*
 * Starts ProcessItemsJob on the given items in a new coroutine in the view model's scope, using
 * the view model's dispatcher. invoke returns once that coroutine is launched and does not wait
 * for it to finish.
 */
package app.developer

import androidx.lifecycle.viewModelScope
import jalvitro.mobile.ui.screen.developer.DeveloperModeFragment
import kotlinx.coroutines.launch

class CollectEndpointListJob(private val fragment: DeveloperModeFragment, private val items: List<*>) {
    suspend operator fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            ProcessItemsJob(viewModel, items)()
        }
    }
}
