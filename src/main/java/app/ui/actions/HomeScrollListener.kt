/*
 * Keeps a running total of vertical scroll in homeLiveData and, on every scroll callback, starts
 * an EmitUnitCollector in the view model's scope.
 */
package app.ui.actions

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import jalvitro.mobile.ui.screen.home.HomeFragment
import kotlinx.coroutines.launch

class HomeScrollListener(private val fragment: HomeFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val viewModel = fragment.viewModel
        // A null total counts as 0, so a stored 120 followed by dy -40 becomes 80.
        viewModel.homeLiveData.value = (viewModel.homeLiveData.value ?: 0) + dy
        viewModel.viewModelScope.launch { EmitUnitCollector(viewModel)() }
    }
}
