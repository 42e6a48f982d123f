/*
 * Handles values emitted by HomeFragment's flows, with the handler chosen by the mode fixed at
 * construction. Mode 0 shows a snackbar and reloads the view model, and mode 1 copies a Boolean
 * into the swipe-refresh spinner. Mode 2 rebuilds the fragment's two actions from a pair of filter
 * flags and runs one of them, and any other mode hides the favorite button. Each mode casts the
 * value to the type it expects.
 */
package app.ui.actions

import android.view.View
import app.ui.binding.SwipeRefreshListBinding
import jalvitro.mobile.ui.screen.home.HomeFragment
import kotlinx.coroutines.flow.FlowCollector
import app.logging.Logger2 as Logger

class HomeStateCollector(
    private val fragment: HomeFragment,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                value as Long
                fragment.mainViewModel.showSnackbarMessage("자동 갱신 중")
                fragment.viewModel.reload()
            }

            1 -> {
                val isRefreshing = value as Boolean
                (fragment.binding as SwipeRefreshListBinding).refreshLayout.isRefreshing = isRefreshing
            }

            2 -> {
                // A value that is not a Pair fails this cast, and the elements are cast to Boolean
                // separately because generic arguments are erased at run time.
                val selectedFilter = value as Pair<Boolean, Boolean>
                val hasRequiredFilter = selectedFilter.first as Boolean
                val hasOptionalFilter = selectedFilter.second as Boolean
                val binding = fragment.binding as SwipeRefreshListBinding
                // Each flag combination picks a pair of action codes; for example, (true, false)
                // gives 6 and 7, and (false, false) clears both so nothing runs below.
                when {
                    hasRequiredFilter && hasOptionalFilter -> {
                        fragment.primaryAction = HomeFragmentAction(fragment, binding, 2)
                        fragment.secondaryAction = HomeFragmentAction(fragment, binding, 3)
                    }

                    !hasRequiredFilter && hasOptionalFilter -> {
                        fragment.primaryAction = HomeFragmentAction(fragment, binding, 4)
                        fragment.secondaryAction = HomeFragmentAction(fragment, binding, 5)
                    }

                    hasRequiredFilter && !hasOptionalFilter -> {
                        fragment.primaryAction = HomeFragmentAction(fragment, binding, 6)
                        fragment.secondaryAction = HomeFragmentAction(fragment, binding, 7)
                    }

                    else -> {
                        fragment.primaryAction = null
                        fragment.secondaryAction = null
                    }
                }
                // A null tab state counts as tab 0, which runs the primary action; any other tab
                // runs the secondary one.
                val activeTabIndex = fragment.viewModel.tabState.value ?: 0
                if (activeTabIndex == 0) {
                    fragment.primaryAction?.invoke()
                } else {
                    fragment.secondaryAction?.invoke()
                }
            }

            else -> {
                value as Unit
                Logger.tag("KiKiLog").debug()
                val binding = fragment.binding as SwipeRefreshListBinding
                binding.btnFavorite.visibility = View.GONE
            }
        }
    }
}
