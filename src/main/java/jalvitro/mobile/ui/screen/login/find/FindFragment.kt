package jalvitro.mobile.ui.screen.login.find

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.BaseStatefulFragment
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FragmentLoginFindBinding as SearchFormBinding
import app.login.find.FindViewModel
import app.login.find.CountryPickerLauncher
import app.login.find.TabsLauncher
import jalvitro.mobile.R
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Find account screen for ID/password flows.
 *
 * [onViewCreated] prepares the shared binding and collects each view model stream in its own
 * coroutine so one collection cannot block another.
 */
@AndroidEntryPoint
class FindFragment : app.ui.HiltStatefulFragment(R.layout.fragment_login_find) {

    private val findViewModel by viewModels<FindViewModel>()
    val viewModel: FindViewModel get() = findViewModel
    // countryFlow (country code sheet) lives on the same view model.
    val viewModel2: FindViewModel get() = findViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title bar is only observed when a "title" argument was passed.
        arguments?.getString("title")?.let { title ->
            navigator.observeTitleBar { title }
        }

        (binding as SearchFormBinding).setViewModel(findViewModel)
        setCallbacks(
            { (binding as SearchFormBinding).thirdInput.clearFocus() },
            { activity?.finish() }
        )
        // Posted with a 100 ms delay, so focus is requested after this method returns rather than
        // while the view is still being set up.
        (binding as SearchFormBinding).thirdInput.postDelayed({
            (binding as SearchFormBinding).thirdInput.requestFocus()
        }, 100)
        val find_tab_listener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                findViewModel.onTabSelected(tab.position)
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) { /* no-op */ }
            override fun onTabReselected(tab: TabLayout.Tab?) { /* no-op */ }
        }
        (binding as SearchFormBinding).formTabs.addOnTabSelectedListener(find_tab_listener)

        // Collectors are tied to the view lifecycle, so they stop when the view is destroyed and
        // never touch a stale binding.
        val scope = viewLifecycleOwner.lifecycleScope

        // Tab selection drives layout visibility.
        scope.launch {
            // Only a change of tab position reapplies visibility; other state updates are ignored
            // here.
            findViewModel.state
                .map { it.activeTabPosition }
                .distinctUntilChanged()
                .collect { position ->
                    with(binding as SearchFormBinding) {
                        // Both panels are hidden first so at most one is ever visible. An unknown
                        // position leaves both hidden, with the spacer still shown.
                        tabPanelPhone.visibility = View.GONE
                        tabPanelEmail.visibility = View.GONE
                        keyboardSpacer.visibility = View.VISIBLE
                        when (position) {
                            FindViewModel.TAB_PHONE -> tabPanelPhone.visibility = View.VISIBLE
                            FindViewModel.TAB_EMAIL -> tabPanelEmail.visibility = View.VISIBLE
                            else -> Unit
                        }
                    }
                }
        }

        // Country-code result updates the phone viewmodel and compact inline content.
        scope.launch {
            // A null country is skipped, so the last selected code stays in place.
            findViewModel.selectedCountry.collect { country ->
                country?.let { selected ->
                    (binding as SearchFormBinding).secondInput.viewModel.updatePhoneCountry(selected)
                    (binding as SearchFormBinding).updatePhoneCountryCode(selected.code)
                }
            }
        }

        // The country-code label's taps (the binding emits them on codeSentEvents) open the country sheet.
        scope.launch { findViewModel.CountryPickerLauncher(this@FindFragment) }
        // The view model's tabs (phone, e-mail) fill the tab bar.
        scope.launch { findViewModel.TabsLauncher(this@FindFragment) }

        // Navigation events are handled independently.
        scope.launch {
            findViewModel.navigation.collect { screen -> navigateTo(screen) }
        }

        // Expose inner input clear actions as specific phone/email/password actions.
        scope.launch {
            (binding as SearchFormBinding).secondInput.clearEvents.collect { findViewModel.clearPhone() }
        }
        scope.launch {
            (binding as SearchFormBinding).firstInput.clearEvents.collect { findViewModel.clearEmail() }
        }
        scope.launch {
            (binding as SearchFormBinding).thirdInput.clearEvents.collect { findViewModel.clearPassword() }
        }

        // Messages from the view model are shown as toasts.
        scope.launch {
            // Toasts appear only while the view lifecycle is active.
            findViewModel.message.collect { message ->
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
