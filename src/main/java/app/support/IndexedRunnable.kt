package app.support

import android.os.Trace
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import app.adapter.ListAdapter2
import app.callback2.Closeable2
import app.callback2.DeferredRequest
import app.callback2.Startable
import app.checks.CallGuard
import app.collections.toLongList
import androidx.browser.trusted.ConnectionHolder
import app.connection.ConnectionState
import app.flow.StateSource
import app.futures.CancelableTask
import app.home.cards.HomeHospitalSection
import app.home.cards.TreatmentCounselingController
import app.links.ConnectionRef
import app.list.DiffListManager
import app.list.ItemListController
import app.logging.Logger2
import app.owners.ListenerOwner
import app.resources.ResourceHandle
import androidx.databinding.Bindable
import app.task.DeferredResource
import app.ui.actions.HomeEventHandler
import app.ui.binding.CardFormBinding
import app.ui.binding.EditFormBinding
import app.ui.binding.EditFormBinding3
import app.ui.binding.FormBinding
import app.ui.binding.InputFormBinding5
import app.ui.binding.SearchFormBinding2
import app.ui.binding.SearchListBinding3
import app.ui.host.AccessibilityHelper
import app.ui.host.ComposeViewHost
import jalvitro.mobile.domain.model.ui.location.LocationModel
import jalvitro.mobile.ui.screen.login.find.FindFragment
import jalvitro.mobile.ui.screen.login.signup.InputPhoneNumFragment
import jalvitro.mobile.ui.screen.map.HospitalMapFragment
import hospitalmap2.HospitalMapState
import com.facebook.appevents.suggestedevents.ViewObserver

/**
 * Runnable that performs one of several posted actions on [target], selected by [kind].
 */
class IndexedRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {

    /**
     * The meaning of target depends on kind, and each branch casts it; a target of the wrong type
     * throws ClassCastException. Any kind not listed falls through to the ViewObserver branch.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val loader = target as LazyLoader
                // Clearing scheduled and taking pending under one lock lets a later post schedule
                // a new run. Each pending item is handed to process at most once, and process runs
                // while the lock is held.
                synchronized(loader.lock) {
                    loader.scheduled = null
                    val work = loader.pending
                    if (work != null) {
                        loader.pending = null
                        loader.process(work)
                    }
                }
            }
            1 -> (target as Refreshable).dispatchSliceDiff()
            2 -> (target as ResourceHandle).close()
            3 -> {
                val holder = target as ConnectionHolder
                // Stops only from state 2; in any other state this run does nothing.
                if (holder.connection.state == 2) {
                    holder.connection.stop(false)
                }
            }
            4 -> {
                val ref = target as ConnectionRef
                // Resumes only from state 4; other states are left as they are.
                if ((ref.connection as ConnectionState).state == 4) {
                    (ref.connection as ConnectionState).resume()
                }
            }
            5 -> (target as CancelableTask).cancel(true)
            6 -> {
                val v = (target as SearchListBinding3).searchInput
                // Focus is requested first so the soft keyboard opens for this field; 0 passes no
                // extra flags. The same order is used in every keyboard branch below.
                v.requestFocus()
                (v.context.getSystemService("input_method") as InputMethodManager).showSoftInput(v, 0)
            }
            7 -> {
                val binding = target as SearchFormBinding2
                val view = binding.etNameOrId
                view.requestFocus()
                val imm = view.context.getSystemService("input_method") as InputMethodManager
                imm.showSoftInput(view, 0)
            }
            8 -> {
                val fragment = target as FindFragment
                val binding = fragment.binding2 as SearchFormBinding2
                val view = binding.etConfirm
                view.requestFocus()
                val imm = view.context.getSystemService("input_method") as InputMethodManager
                imm.showSoftInput(view, 0)
            }
            9 -> {
                val host = target as ComposeViewHost
                // The flag is cleared before the check, so it stays false even when the check
                // throws. A null lastMotionEvent throws here, and any event other than a hover
                // exit aborts before dispatch.
                host.hoverExitPending = false
                val event = host.lastMotionEvent!!
                if (event.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                host.dispatchMotionEvent(event)
            }
            10 -> {
                val helper = target as AccessibilityHelper
                // Each trace section is closed in finally so begin and end stay paired when a step
                // throws.
                Trace.beginSection("measureAndLayout")
                try {
                    helper.view.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    helper.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                // Reset only after both steps finish; if either throws, the flag stays true.
                helper.semanticsCheckPending = false
            }
            11  -> {
                val loader = target as ItemListController
                loader.adapter?.let { adapter ->
                    (adapter as ListAdapter2<Any>).setItems(loader.items)
                    adapter.notifyDataSetChanged()
                }
            }
            12  -> {
                val host = target as DiffListManager
                host.listAdapter?.notifyDataSetChanged()
            }
            13 -> (target as Closeable2).close()
            14 -> {
                val request = target as DeferredRequest
                // startRequested is set before execute, so it is already true while execute runs.
                request.startRequested = true
                request.execute()
            }
            15 -> (target as Dismissible).dismiss()
            16 -> (target as Startable).start()
            17 -> (target as DeferredResource).release()
            18 -> {
                (target as ListenerOwner).listenerMap?.let { map ->
                    for (listener in map.values) {
                        // The guard check runs before each listener is notified. invalidated is
                        // set only after notifyChanged returns. A null map does nothing.
                        CallGuard.check()
                        listener.notifyChanged()
                        listener.invalidated = true
                    }
                }
            }
            19 -> {
                val binding = target as EditFormBinding3
                val view = binding.passwordInput
                view.requestFocus()
                val imm = view.context.getSystemService("input_method") as InputMethodManager
                imm.showSoftInput(view, 0)
            }
            20 -> {
                val binding = target as InputFormBinding5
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
                val binding = fragment.binding2 as CardFormBinding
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
            25 -> (target as Bindable).bind()
            26 -> {
                val section = target as HomeHospitalSection
                val holder = section.callback
                val card = section.card
                if (card != null) (holder.handler as HomeEventHandler).invoke(card)
            }
            27 -> {
                val section = target as TreatmentCounselingController
                val holder = section.callback
                val card = section.card
                if (card != null) (holder.handler as HomeEventHandler).invoke(card)
            }
            28 -> {
                val fragment = target as HospitalMapFragment
                val queryKeyword = fragment.arguments?.getString("extraKeyword")
                // Bundle.getDouble and getInt return 0 for a missing key, so these values are null
                // only when arguments is null.
                val extraLatitude = fragment.arguments?.getDouble("extraLocationLatitude")
                val extraLongitude = fragment.arguments?.getDouble("extraLocationLongitude")
                val defaultZoomLevel = fragment.arguments?.getInt("extraDataLevel")
                // Event ids are appended to the existing list rather than replacing it.
                fragment.arguments?.getLongArray("extraEventIds")?.toLongList()?.let {
                    fragment.viewModel.eventIds.addAll(it)
                    Logger2.f()
                }
                Logger2.f()
                val state = (fragment.viewModel.viewState.flow as StateSource).value as HospitalMapState
                // Always assigned, so a missing keyword clears any earlier one; the toolbar title
                // changes only when a keyword exists.
                state.queryKeyword = queryKeyword
                // Only a positive level overrides the default; null, or 0 from a missing key,
                // keeps it.
                if ((defaultZoomLevel ?: 0) > 0) {
                    state.defaultDataZoomLevel = defaultZoomLevel
                }
                queryKeyword?.apply {
                    fragment.viewModel.toolbar.setTitle(this)
                }
                // Because of the 0 defaults, a missing coordinate still sets a location of 0.0
                // whenever arguments exist.
                if (extraLatitude != null && extraLongitude != null) {
                    state.location = LocationModel(extraLatitude, extraLongitude)
                }
            }
            else -> ViewObserver.a(target as ViewObserver)
        }
    }
}
