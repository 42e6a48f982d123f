/*
 * Applies view model changes to the ticket list screen by index. Index 0 swaps the recycler view's
 * adapter according to the loading type. Any other index pops the back stack and ignores its
 * value.
 */
package ticket.ui

import androidx.navigation.fragment.findNavController
import app.viewstate.ViewStateBinder
import app.ui.binding.RefreshListBinding
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.ui.screen.ticket.TicketListFragment

class TicketListCallback(
    private val fragment: TicketListFragment,
    private val index: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val type = value as ListLoadingType?
                val recyclerView = (fragment.binding as RefreshListBinding).recyclerView
                // Only LOADED shows the ticket adapter; every other state, including null and
                // INITIALIZED, shows the empty adapter.
                ViewStateBinder.bindAdapter(
                    recyclerView,
                    if (type == ListLoadingType.LOADED) fragment.viewModel.ticketAdapter
                    else fragment.viewModel.emptyAdapter
                )
            }

            else -> {
                fragment.findNavController().popBackStack()
            }
        }
    }
}
