/*
 * Screen for entering an age as two text fields, editTen and editUnit, each watched by an
 * AgeInputWatcher with its own mode. It reads the activity-scoped analysis view model and a
 * fragment-scoped age view model built through the Hilt factory. onViewCreated wires the watchers
 * and callbacks, then starts six collectors in the view lifecycle scope. Those collectors handle
 * focus requests, unit text and its sync, hiding the keyboard, clearing the fields and age
 * selection. The Hilt attach, context and component steps follow the same pattern as the other
 * screens: the wrapper is made once, and injection runs once.
 */
package jalvitro.mobile.ui.screen.ai.inputage

import ai.analysis.inputage.AgeInputWatcher
import ai.analysis.inputage.collectAgeSelect
import ageinput.AnalysesInputAgeFragmentInjector
import ai.analysis.inputage.AgeInputViewModel as AnalysesInputAgeViewModel
import ai.analysis.inputage.collectFieldsClear
import ai.analysis.inputage.collectFocusRequests
import ai.analysis.inputage.collectKeyboardHide
import ai.analysis.inputage.collectUnitText
import ai.analysis.inputage.collectUnitTextSync
import app.brisavel.BrisaVelViewModel as AnalysesViewModel
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.ui.actions.BackPressHandler
import app.ui.BaseFragment
import callbacks.ScreenCallback
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import app.ui.binding.FragmentAnalysesInputAgeBinding
import dialoghost.DialogHostResolver
import viewactions.ViewAction
import viewutils.ViewUtils

class AnalysesInputAgeFragment :
    BaseFragment(2131559059),
    GeneratedComponentManager<Any> {
    /**
     * Wrapper that getContext returns; created once by ensureComponentManager on the first attach.
     */
    var componentManager: ViewComponentManager.FragmentContextWrapper? = null
    var contextAvailable = false
    /**
     * Volatile so the unlocked check in generatedComponent sees a fully built manager.
     */
    @Volatile
    var generatedComponentCache: FragmentComponentManager? = null
    /**
     * Set on the first injection so a second onAttach overload does not inject again.
     */
    var injected = false

    val componentLock = Any()

    /**
     * Shared with the other fragments of the same activity, so its state outlives this screen.
     */
    val inputViewModel: AnalysesViewModel by activityViewModels()

    /**
     * Scoped to this fragment and created through defaultViewModelProviderFactory, so Hilt
     * supplies it.
     */
    val viewModel: AnalysesInputAgeViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        if (!injected) {
            injected = true
            (generatedComponent() as AnalysesInputAgeFragmentInjector).let { }
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val m = componentManager
        // If a wrapper already exists, it must belong to this same activity; otherwise checkState
        // throws IllegalStateException.
        Preconditions.checkState(m == null || FragmentComponentManager.findActivity(m) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        ensureComponentManager()
        if (!injected) {
            injected = true
            (generatedComponent() as AnalysesInputAgeFragmentInjector).let { }
        }
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        // Inflated views get the Hilt context wrapper rather than the plain activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val binding = this.binding as FragmentAnalysesInputAgeBinding
        super.onViewCreated(view, bundle)
        val editTen: AppCompatEditText = binding.editTen
        ViewUtils.schedule(editTen, ViewAction(18, editTen, this))
        // The two watchers differ only by mode, 0 for editTen and 1 for editUnit.
        binding.editTen.addTextChangedListener(AgeInputWatcher(this, 0))
        binding.editUnit.addTextChangedListener(AgeInputWatcher(this, 1))
        // One callback is bound to the binding and the other to the fragment itself.
        setCallbacks(ScreenCallback(binding, 26), ScreenCallback(this, 27))

        // Collectors run in the view's lifecycle scope, so they are cancelled when the view is
        // destroyed and started again on recreation.
        viewLifecycleOwner.lifecycleScope.apply {
            launch { collectFocusRequests() }
            launch { collectUnitText() }
            launch { collectUnitTextSync() }
            launch { collectKeyboardHide() }
            launch { collectFieldsClear() }
            launch { collectAgeSelect() }
        }
    }

    override fun generatedComponent(): Any {
        if (generatedComponentCache == null) {
            // Double-checked locking: only the first caller builds the manager.
            synchronized(componentLock) {
                if (generatedComponentCache == null) {
                    generatedComponentCache = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponentCache!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Returns null only when the base context is gone and contextAvailable is false.
        if (super.getContext() == null && !contextAvailable) {
            return null
        }
        ensureComponentManager()
        return componentManager
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        // Wraps the default factory so viewModels() is resolved through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    override val onBackPressedCallback get() = BackPressHandler(this, 18)

    override val navigator: AnalysesInputAgeViewModel get() {
        return viewModel
    }

    /**
     * Idempotent: the wrapper and contextAvailable are set only on the first call that finds no
     * wrapper.
     */
    fun ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this) as ViewComponentManager.FragmentContextWrapper
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
