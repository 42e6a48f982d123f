/*
 * Runs a report-entry screen: a text field whose focus changes go to two listeners, and a list
 * bound to the view model's adapter. When the view is created, the fragment wires the title-bar
 * back action, content observation and a state collector. The fragment also holds its own Hilt
 * component. On attach it builds a wrapped context and resolves the generated component once.
 * getContext and the layout inflater then hand out that wrapper, and view models come from the
 * Hilt-aware factory. The component manager is created lazily under a lock and shared by every
 * later call.
 */
package jalvitro.mobile.ui.screen.report

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.setAdapter as adapter
import app.explore.ui.FunctionObserver
import app.report.ReportContentAction
import app.report.ReportContentFragmentInjector
import app.report.ReportContentStateCollector
import app.report.ReportContentViewModel
import app.report.ReportFocusChangeListener
import app.ui.BaseToolbarFragment
import app.ui.binding.ReportContentBinding as FragmentReportContentBinding
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import jalvitro.mobile.R
import jalvitro.mobile.model.component.TitleBarModel
import kotlinx.coroutines.launch

/**
 * Exposes the binding's phoneEditText as etReportContent, the field that gets the focus listeners
 * in onViewCreated.
 */
private val FragmentReportContentBinding.etReportContent get() = phoneEditText
private val FragmentReportContentBinding.rvReport get() = countryList
/**
 * Casts the base class's binding to this screen's binding type; the cast throws ClassCastException
 * if the object is of another type.
 */
private fun ReportContentFragment.getBinding() = getBinding2() as FragmentReportContentBinding

class ReportContentFragment :
    BaseToolbarFragment(R.layout.fragment_report_content),
    GeneratedComponentManager<Any> {

    /**
     * Built once by initializeComponentContext and returned by getContext; stays null until the
     * first attach.
     */
    private var componentContext: ContextWrapper? = null
    /**
     * When true, getContext keeps returning the wrapper even after the host context is gone; when
     * false it returns null then.
     */
    private var disableGetContextFix = false

    /**
     * Volatile so a manager created by one thread inside the lock is fully visible to another
     * thread's unlocked null check.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentManagerLock = Any()
    /**
     * Shared by both onAttach overloads so the component lookup happens only on the first one that
     * runs.
     */
    private var injected = false

    /**
     * Created through defaultViewModelProviderFactory below, so the Hilt factory builds it.
     */
    override val navigator: ReportContentViewModel by viewModels()

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0
    }

    /**
     * The wrapper is built before the component is asked for, so the component is resolved with
     * this fragment's context in place.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            // Nothing is injected; only the component type is checked.
            generatedComponent() as ReportContentFragmentInjector
        }
    }

    /**
     * This overload still runs on attach; the precondition fails when a wrapper already exists for
     * a different activity, as when a fragment instance outlives its activity and is attached
     * again.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        Preconditions.checkState(
            context == null || FragmentComponentManager.findActivity(context) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as ReportContentFragmentInjector
        }
    }

    /**
     * Double-checked locking: the first null check skips the lock after creation, and the second
     * stops two threads that both saw null from each creating a manager.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Before attach, or after detach with the fix enabled, this gives null. Otherwise it gives the
     * Hilt wrapper and creates it on first use.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Clones the inflater into a Hilt context wrapper so views inflated for this fragment see the
     * fragment's component through their context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleBar: TitleBarModel = navigator.titleBar
        titleBar.setShow(true)
        titleBar.setBack(true)
        // ReportContentAction with 1 handles the title-bar back event; the same class with 0
        // handles content updates on the next line.
        titleBar.onBackEvent = ReportContentAction(this, 1)
        // The observer is tied to the view lifecycle and is removed with the view, and the
        // collector below runs in the view lifecycle scope.
        navigator.content.observe(viewLifecycleOwner, FunctionObserver(ReportContentAction(this, 0)))
        viewLifecycleOwner.lifecycleScope.launch { ReportContentStateCollector(this@ReportContentFragment).collect() }
        getBinding().etReportContent.setOnFocusChangeListener(ReportFocusChangeListener(this, 0))
        // A view keeps one focus listener, so the second one also runs the first (the request's focus flag).
        val requestFocusListener = getBinding().etReportContent.onFocusChangeListener
        getBinding().etReportContent.setOnFocusChangeListener { v, focus -> requestFocusListener.onFocusChange(v, focus); ReportFocusChangeListener(this, 1).onFocusChange(v, focus) }
        // Hides the base toolbar; the title bar model set to shown above takes its place.
        toolbar.setVisible(false)
        val rvReport: RecyclerView = getBinding().rvReport
        // Binds the view model's adapter to the list; the adapter is owned by the view model, so
        // it outlives this view.
        adapter(rvReport, navigator.contentAdapter)
    }

    /**
     * Idempotent, since only the first call builds the wrapper and reads the flag. Both read
     * super.getContext, because calling this class's getContext would call back into this method.
     */
    fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
}
