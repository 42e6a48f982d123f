/*
 * Fragment for the analysis-in-progress screen that wires Hilt injection by hand and drives its
 * view from an activity-scoped view model shared with other screens. Attachment builds a Hilt
 * context wrapper and injects once through a lazily created component manager, and later
 * getContext and inflater calls hand out that wrapper. When the view is created it clears the
 * shared flows' replay caches, binds two click listeners and starts five collector jobs in the
 * view's lifecycle scope. Tearing down the view dismisses any alert dialog and cancels the shared
 * analysis job.
 */
package jalvitro.mobile.ui.screen.ai.analysesloading

import kotlinx.coroutines.launch
import app.ui.actions.BackPressHandler
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.activity.OnBackPressedCallback as BackPressedHandler
import app.ui.binding.FragmentAnalysesLoadingBinding
import dagger.hilt.internal.GeneratedComponentManager
import app.dialog.EventBus as CommonNavigationHolder
import app.dialog.DismissAlertDialog
import dialoghost.DialogHostResolver
import app.brisavel.BrisaVelViewModel
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import dagger.hilt.android.internal.managers.FragmentComponentManager as ComponentManager2
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import app.analyses.loading.AnalysesLoadingClickListener
import app.analyses.loading.AnalysesLoadingViewModel
import loading.BottomSheetState
import app.analyses.loading.ErrorCollectorJob
import app.analyses.loading.ErrorFlowJob
import app.analyses.loading.FlagCollectorJob
import app.analyses.loading.ResourceLoadJob
import app.analyses.loading.StateCollectorJob
import dagger.hilt.internal.Preconditions as Preconditions2
import app.support2.AbstractLogger
import app.ui.BaseToolbarFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories as ProviderFactory

class AnalysesLoadingFragment :
    BaseToolbarFragment(
        R.layout.fragment_analyses_loading
    ), GeneratedComponentManager<Any> {

    companion object {

        /** Leaves the loading screen the safe way [navigateBack] does (the loading callbacks call it so). */
        @JvmStatic
        fun popBackStackSafely(fragment: AnalysesLoadingFragment) = navigateBack(fragment)

        // Pops back to the first of these destinations found on the back stack, otherwise one step back
        @JvmStatic
        fun navigateBack(fragment: AnalysesLoadingFragment) {
            val controller = DialogHostResolver.resolve(fragment).navController
            // any stops at the first destination that pops; getBackStackEntry throws
            // IllegalArgumentException when that id is not on the stack, which counts as false so
            // the next id is tried.
            val popped = listOf(2131363102, 2131363131).any { destinationId ->
                try {
                    controller.getBackStackEntry(destinationId)
                    controller.popBackStack(destinationId, true)
                } catch (e: IllegalArgumentException) {
                    false
                }
            }
            // Neither listed destination was popped, so fall back to a single step back.
            if (!popped) {
                controller.popBackStack()
            }
        }
    }

    /**
     * Created once by initContext and returned from getContext in place of the plain fragment
     * context.
     */
    var componentContext: FragmentContextWrapper? = null
    /**
     * Volatile so the double-checked locking in generatedComponent sees a fully built manager.
     */
    @Volatile
    var componentManager: ComponentManager2? = null
    val componentLock: Any = Any()
    /**
     * Shared by both onAttach overloads so the injection step runs only once per fragment.
     */
    var injected = false

    var contextAvailable = false
    private val analysesViewModel: AnalysesLoadingViewModel by viewModels()
    val loadingViewModel: BrisaVelViewModel by activityViewModels()


    fun initContext() {
        if (componentContext == null) {
            componentContext = ComponentManager2.createContextWrapper(super.getContext()!!, this) as FragmentContextWrapper
            // Stored so getContext can still return the wrapper after super.getContext() has
            // become null.
            contextAvailable =
                AbstractLogger.isFragmentContextFixDisabled(super.getContext()!!)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
        if (!injected) {
            injected = true
            (generatedComponent() as BottomSheetState)
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext

        // Re-attaching is allowed only to the same activity the existing wrapper was built for.
        Preconditions2.checkState(
            contextWrapper == null
                    || ComponentManager2.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained."
        )
        initContext()
        if (!injected) {
            injected = true
            (generatedComponent() as BottomSheetState)
        }
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            // Second null check under the lock stops two threads from each creating a manager.
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager2(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Returns null only when detached and contextAvailable is false; otherwise the wrapper is
        // built if needed and returned.
        if (super.getContext() == null && !contextAvailable) {
            return null
        }
        initContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        // Wraps the default factory so analysesViewModel, created through viewModels(), can be
        // built with injected dependencies.
        return ProviderFactory.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    override val onBackPressedCallback: BackPressedHandler get() = BackPressHandler(this, 15)

    override val navigator: AnalysesLoadingViewModel get() = analysesViewModel

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated by this fragment get the Hilt context wrapper as their context.
        return inflater.cloneInContext(ComponentManager2.createContextWrapper(inflater, this))
    }

    override fun onDestroyView() {
        // The dialog is dismissed and the job cancelled before super, while the fragment still
        // holds its view.
        CommonNavigationHolder.post(DismissAlertDialog())
        loadingViewModel.analysisJob?.cancel(null)
        // Cleared so later reads of analysisJob see no job from this destroyed view.
        loadingViewModel.analysisJob = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both flows live in the activity-scoped model, so without this a recreated view would
        // replay events meant for an earlier one.
        loadingViewModel.loadingEvents.resetReplayCache()
        loadingViewModel.errorEvents.resetReplayCache()
        with(getBinding2() as FragmentAnalysesLoadingBinding) {
            // Indexes 0 and 1 tell the shared listener class which view was clicked.
            icon.setOnClickListener(AnalysesLoadingClickListener(this@AnalysesLoadingFragment, 0))
            actionButton.setOnClickListener(AnalysesLoadingClickListener(this@AnalysesLoadingFragment, 1))
        }
        with(viewLifecycleOwner) {
            // This scope is cancelled when the view is destroyed, stopping all five jobs with it.
            val scope = lifecycleScope
            scope.launch { StateCollectorJob(this@AnalysesLoadingFragment).execute() }
            scope.launch { ErrorCollectorJob(this@AnalysesLoadingFragment).execute() }
            scope.launch { ErrorFlowJob(this@AnalysesLoadingFragment).execute() }
            scope.launch { FlagCollectorJob(this@AnalysesLoadingFragment).execute() }
            scope.launch { ResourceLoadJob(this@AnalysesLoadingFragment).execute() }
        }
        // Sent on every view creation, including recreations.
        navigator.trackEvent(AttributionKeys.LAP_AnalysisInProgressView)
    }
}
