/*
 * Runs one posted action on an untyped target, chosen by an integer code. Each branch casts target
 * to the type its code expects, so a kind paired with the wrong target throws ClassCastException
 * when the action runs. Most branches focus an input field and ask the input method manager to
 * show the soft keyboard. The others refresh a list adapter, forward a home card to its event
 * handler, or copy fragment arguments into the hospital map's state.
 */
package app.support

import android.view.inputmethod.InputMethodManager
import app.adapter.SettableItemsAdapter
import kotlin.collections.toList as toLongList
import kotlinx.coroutines.flow.StateFlow as StateSource
import app.home.cards.HomeHospitalSection
import app.home.cards.TreatmentCounselingController
import app.list.DiffListManager
import app.list.ItemListController
import app.logging.Logger2
import app.ui.actions.HomeEventHandler
import app.ui.binding.CardFormBinding
import app.ui.binding.EditFormBinding
import app.ui.binding.FragmentLoginResetPwBinding
import app.ui.binding.FormBinding
import app.ui.binding.FragmentSignUpInputIdBinding
import app.ui.binding.FragmentLoginFindBinding
import app.ui.binding.BottomDialogSearchHospitalBinding
import jalvitro.mobile.domain.model.ui.location.LocationModel
import jalvitro.mobile.ui.screen.login.find.FindFragment
import jalvitro.mobile.ui.screen.login.signup.InputPhoneNumFragment
import jalvitro.mobile.ui.screen.map.HospitalMapFragment
import hospitalmap2.HospitalMapState
import jalvitro.mobile.ui.screen.login.signup.etId

/**
 * Runnable that performs one of several posted actions on [target], selected by [kind].
 */
class IndexedRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {

    override fun run() {
        // The codes are not contiguous, and any value without a branch falls through the when and
        // does nothing.
        when (kind) {
            6 -> {
                val v = (target as BottomDialogSearchHospitalBinding).searchInput
                // The view is focused before showSoftInput so the keyboard attaches to this field,
                // and flags 0 requests the default show behaviour.
                v.requestFocus()
                (v.context.getSystemService("input_method") as InputMethodManager).showSoftInput(v, 0)
            }
            7 -> {
                val binding = target as FragmentLoginFindBinding
                val view = binding.etNameOrId
                view.requestFocus()
                val imm = view.context.getSystemService("input_method") as InputMethodManager
                imm.showSoftInput(view, 0)
            }
            8 -> {
                val fragment = target as FindFragment
                // Unlike kind 7, the binding is taken from the fragment when the action runs and
                // then cast to reach its confirm field.
                val binding = fragment.getBinding2() as FragmentLoginFindBinding
                val view = binding.etConfirm
                view.requestFocus()
                val imm = view.context.getSystemService("input_method") as InputMethodManager
                imm.showSoftInput(view, 0)
            }
            11  -> {
                val loader = target as ItemListController
                // A null adapter skips both steps. Otherwise the adapter must also be a
                // SettableItemsAdapter, and the loader's full item list is pushed before a
                // whole-list refresh.
                loader.adapter?.let { adapter ->
                    (adapter as SettableItemsAdapter).setItems(loader.items)
                    adapter.notifyDataSetChanged()
                }
            }
            12  -> {
                val host = target as DiffListManager
                // No items are passed here, only a refresh of the existing adapter, and a null
                // adapter makes this a no-op.
                host.listAdapter?.notifyDataSetChanged()
            }
            19 -> {
                val binding = target as FragmentLoginResetPwBinding
                val view = binding.passwordInput
                view.requestFocus()
                val imm = view.context.getSystemService("input_method") as InputMethodManager
                imm.showSoftInput(view, 0)
            }
            20 -> {
                val binding = target as FragmentSignUpInputIdBinding
                val view = binding.etId
                view.requestFocus()
                val imm = view.context.getSystemService("input_method") as InputMethodManager
                imm.showSoftInput(view, 0)
            }
            21 -> {
                val binding = target as FormBinding
                val view = binding.etName
                view.requestFocus()
                val imm = view.context.getSystemService("input_method") as InputMethodManager
                imm.showSoftInput(view, 0)
            }
            22 -> {
                val binding = target as CardFormBinding
                val view = binding.etPhone
                view.requestFocus()
                val imm = view.context.getSystemService("input_method") as InputMethodManager
                imm.showSoftInput(view, 0)
            }
            23 -> {
                val fragment = target as InputPhoneNumFragment
                // This follows kind 8, but it reaches the confirm field through a CardFormBinding.
                val binding = fragment.getBinding2() as CardFormBinding
                val view = binding.etConfirm
                view.requestFocus()
                val imm = view.context.getSystemService("input_method") as InputMethodManager
                imm.showSoftInput(view, 0)
            }
            24 -> {
                val binding = target as EditFormBinding
                val view = binding.passwordInput
                view.requestFocus()
                val imm = view.context.getSystemService("input_method") as InputMethodManager
                imm.showSoftInput(view, 0)
            }
            26 -> {
                val section = target as HomeHospitalSection
                val holder = section.callback
                val card = section.card
                // The card is read once into a local, so the null check and the call see the same
                // value. A null card sends no event, and a handler that is not a HomeEventHandler
                // throws.
                if (card != null) (holder.handler as HomeEventHandler).invoke(card)
            }
            27 -> {
                val section = target as TreatmentCounselingController
                val holder = section.callback
                val card = section.card
                // This forwards the card the same way kind 26 does, for the treatment counseling
                // card.
                if (card != null) (holder.handler as HomeEventHandler).invoke(card)
            }
            28 -> {
                val fragment = target as HospitalMapFragment
                // Bundle.getDouble and getInt return 0 for absent keys, so latitude, longitude and
                // zoom are null only when arguments itself is null.
                val queryKeyword = fragment.arguments?.getString("extraKeyword")
                val extraLatitude = fragment.arguments?.getDouble("extraLocationLatitude")
                val extraLongitude = fragment.arguments?.getDouble("extraLocationLongitude")
                val defaultZoomLevel = fragment.arguments?.getInt("extraDataLevel")
                fragment.arguments?.getLongArray("extraEventIds")?.toLongList()?.let {
                    // The ids are appended to the view model's existing collection rather than
                    // replacing it.
                    fragment.viewModel.eventIds.addAll(it)
                    Logger2.f()
                }
                Logger2.f()
                // The fields below are written directly on the object the state flow currently
                // holds, and no new value is emitted here.
                val state = (fragment.viewModel.viewState.flow as StateSource<*>).value as HospitalMapState
                state.queryKeyword = queryKeyword
                // Zoom is applied only when positive. For example, 15 is stored, while 0 from an
                // absent key or null arguments keeps the existing default.
                if ((defaultZoomLevel ?: 0) > 0) {
                    state.defaultDataZoomLevel = defaultZoomLevel
                }
                queryKeyword?.apply {
                    // The toolbar title changes only when a keyword was passed.
                    fragment.viewModel.toolbar.setTitle(this)
                }
                // Both values are non-null whenever arguments exist, so a location is set in that
                // case, with 0.0 for any absent coordinate.
                if (extraLatitude != null && extraLongitude != null) {
                    state.location = LocationModel(extraLatitude, extraLongitude)
                }
            }
        }
    }
}
