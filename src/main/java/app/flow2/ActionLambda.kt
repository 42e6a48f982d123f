/*
 * Packs many no-argument actions into one function type, where [kind] picks the branch and
 * [payload] is cast to whatever that branch needs. Some branches return a value, such as a parent
 * fragment, a root view model or a navigator, while the rest run a side effect and return Unit.
 * Coroutine work is started through CoroutineLauncher in a view model's viewModelScope, and screen
 * changes go through DialogHelper with EventBus. Any kind outside 0 to 12 falls through to the
 * last branch.
 */
package app.flow2

import app.core.BundleFactory
import androidx.lifecycle.viewModelScope
import app.card.ui.AccountVerificationStep
import app.card.ui.DeleteCreditCardContinuation
import app.card.ui.PasswordSetupViewModel
import app.developer2.DeveloperFragment
import app.dialog.EventBus
import app.imagepicker.ImagePickerLauncher
import app.navigation.DialogHelper
import regionfilter.AddressSettingSuccess as RegionFilterEvent
import regionfilter.RegionFilterViewModel
import reservation.launch
import app.ticket.LoadTicketsCoroutine
import app.ticket.tickets
import app.ticket.titleBar
import app.ui.AppViewModel
import app.ui.BaseStatefulFragment
import app.ui.BaseToolbarFragment
import jalvitro.mobile.domain.model.enums.TicketStatusEnums
import jalvitro.mobile.domain.model.network.media.Images
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.ui.root.LoginRootFragment
import jalvitro.mobile.ui.root.rootViewModel
import jalvitro.mobile.ui.root.MainRootFragment
import jalvitro.mobile.ui.screen.developer.DeveloperModeFragment
import jalvitro.mobile.ui.screen.ticket.TicketListFragment
import jalvitro.mobile.ui.screen.webview.AppleWebFragment
import app.coroutines.CoroutineLauncher

class ActionLambda(@JvmField val payload: Any?, @JvmField val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            // requireParentFragment throws if the fragment is not attached under a parent
            // fragment.
            0 -> (payload as BankSheetFragment).requireParentFragment()

            1 -> {
                (payload as Function0<*>?)?.invoke()
                Unit
            }

            2 -> {
                AppViewModel.handleCallback(payload as AppViewModel)
                Unit
            }

            3 -> {
                // Walks two levels up, and the grandparent must be a LoginRootFragment or the cast
                // fails; if the parent has no parent, the cast of null also fails.
                val parentFragment = (payload as BaseStatefulFragment).requireParentFragment().parentFragment
                (parentFragment as LoginRootFragment).rootViewModel.value
            }

            4 -> {
                // Both levels are required here, so a missing parent at either level throws before
                // the MainRootFragment cast.
                val fragment = (payload as BaseToolbarFragment).requireParentFragment().requireParentFragment()
                (fragment as MainRootFragment).navigator
            }

            5 -> {
                updatePasswordStep(payload as Boolean?, AccountVerificationStep.CREATE)
                Unit
            }

            6 -> {
                val viewModel = payload as PasswordSetupViewModel
                CoroutineLauncher.launch(viewModel.viewModelScope, null, null, DeleteCreditCardContinuation(viewModel, null), 3)
                Unit
            }

            7 -> {
                val fragment = payload as TicketListFragment
                // Missing arguments fall back to hospital id 0 and an empty title.
                val hospitalId = fragment.arguments?.getLong("EXTRA_HOSPITAL_ID") ?: 0L
                val hospitalName = fragment.arguments?.getString("EXTRA_HOSPITAL_NAME") ?: ""
                val ticketStatus = fragment.arguments?.getString("EXTRA_TICKET_STATUS")
                fragment.navigator.titleBar.setTitle(hospitalName)
                val viewModel = fragment.navigator
                // first throws NoSuchElementException if no status name equals the
                // EXTRA_TICKET_STATUS argument.
                val status = TicketStatusEnums.makeTicketStatuses().first { it.name == ticketStatus }
                // Tickets are only fetched when none are loaded yet.
                if (viewModel.tickets.value.isEmpty()) {
                    CoroutineLauncher.launch(viewModel.viewModelScope, null, null, LoadTicketsCoroutine(viewModel, hospitalId, status, null), 3)
                }
                Unit
            }

            8 -> {
                (payload as DeveloperModeFragment).navigator
                AppViewModel.showSnackbarMessage("카메라 권한이 없습니닷!!!!")
                Unit
            }

            9 -> {
                // The single image URL becomes a one-item list with id 1, which is opened at index
                // 0.
                val images = listOf(ImageTemplate(1L, (payload as Images.RS).payload.endpoint.url, false))
                DialogHelper.navigate(
                    2131361940,
                    BundleFactory.bundleOf(Pair("extra_select_index", 0), Pair("extra_images", ArrayList(images))),
                    EventBus,
                )
                Unit
            }

            // Same as kind 0, but for a DeveloperFragment payload.
            10 -> (payload as DeveloperFragment).requireParentFragment()

            11 -> {
                (payload as AppleWebFragment).requireActivity().onBackPressed()
                Unit
            }

            12 -> {
                (payload as ImagePickerLauncher).onCancel?.invoke()
                Unit
            }

            else -> {
                // This branch navigates first and then posts the region-filter event to the view
                // model's uiEvents.
                DialogHelper.navigate(2131361919, null, EventBus)
                (payload as RegionFilterViewModel).uiEvents.value = RegionFilterEvent
                Unit
            }
        }
    }
}
