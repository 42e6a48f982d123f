/*
 * Connects a tabbed ViewPager2 of ticket lists to the view model, where each selected page sets a
 * ticket status. Page position i picks TicketListStatus.values()[i], so the page order and the
 * enum's declaration order must line up, and a position past the enum's size would throw. On view
 * creation the fragment clears the shared closing flag and routes the header's back action to the
 * activity's back dispatcher. It then runs the pager and tab setup and observes view-model events,
 * so a NavigateButton event also goes back.
 */
package jalvitro.mobile.ui.screen.ticket

import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import jalvitro.mobile.R
import ticket.ui.TicketListFragmentBase
import ticket.ui.TicketListViewModel

class TicketListFragment : TicketListFragmentBase() {

    val viewModel: TicketListViewModel by viewModels()
    override val navigator get() = viewModel

    /**
     * As a getter, each read builds a new Lazy, so every initViews.value call reruns the block. It
     * runs once per onViewCreated here.
     */
    private val initViews get() = lazy {
        binding.viewPagerUpcoming.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Selecting page 2 sends values()[2], the third declared status, which matches the
                // cancelled tab label.
                viewModel.events.updateStatus(TicketListStatus.values()[position])
            }
        })

        // The lambda runs once for each tab the mediator creates. Positions past 2 get an empty
        // label and no icon.
        TabLayoutMediator(binding.tlMain, binding.viewPagerUpcoming) { tab, position ->
            tab.text = when (position) {
                0 -> {
                    getString(R.string.my_upcoming_media)
                }
                1 -> {
                    getString(R.string.my_ended_media)
                }
                2 -> {
                    getString(R.string.my_cancelled_media)
                }
                else -> {
                    ""
                }
            }
            when (position) {
                0 -> {
                    tab.icon = AppCompatResources.getDrawable(requireContext(), R.drawable.selector_menu_main)
                }
                1 -> {
                    tab.icon = AppCompatResources.getDrawable(requireContext(), R.drawable.selector_menu_profile)
                }
                2 -> {
                    tab.icon = AppCompatResources.getDrawable(requireContext(), R.drawable.selector_menu_more)
                }
            }
        }.attach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedViewModel.setClosing(false)

        viewModel.header.onBackEvent = {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // sets up the pager and tabs for this view
        initViews.value

        // Tying the observer to viewLifecycleOwner drops it when the view is destroyed, so a
        // recreated view does not react to an event twice.
        viewModel.event.observe(viewLifecycleOwner) { event ->
            if (event is TicketListEvent.NavigateButton) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
