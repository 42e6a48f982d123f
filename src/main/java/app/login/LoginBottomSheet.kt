/*
 * Shows a bottom sheet that asks the user to log in now or later, and supplies its own Hilt
 * component and context wrapper. onAttach creates the context wrapper and marks injection as done
 * at most once. getContext, the layout inflater and the view-model factory all go through the Hilt
 * managers. onViewCreated expands the sheet and binds the view model and two click listeners.
 * onLoginChosen logs an attribution event picked by loginType, reports the choice to
 * resultCallback and dismisses the sheet.
 */
package app.login

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.binding.adapters.setClickListenerOrClear
import app.delegate.TextCompatHelper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager as ComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories as ViewModelFactories
import app.support2.AbstractLogger
import app.ui.binding.CardImageBinding
import app.ui.layout.BottomSheetBindingFragment
import dagger.hilt.internal.Preconditions as Preconditions2
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.LoginBottomSheetProperty

class LoginBottomSheet : BottomSheetBindingFragment<CardImageBinding>(2131558458), GeneratedComponentManager<Any> {
    @JvmField
    var hiltContext: FragmentContextWrapper? = null

    /**
     * Volatile so that the unlocked first check in generatedComponent sees a manager that another
     * thread set under the lock.
     */
    @Volatile
    @JvmField
    var componentManager: ComponentManager? = null

    @JvmField
    val componentLock = Any()

    @JvmField
    var contextInjected = false

    /**
     * Shared by both onAttach overloads, so the injection step runs at most once per instance.
     */
    @JvmField
    var injected = false

    @JvmField
    var resultCallback: TextCompatHelper? = null

    val viewModel: LoginViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContext()
        if (!injected) {
            injected = true
            // Checks that the component is this fragment's injector.
            (generatedComponent() as LoginBottomSheetInjector).javaClass
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = hiltContext
        // A repeated attach is allowed only when the existing wrapper's activity is the same
        // activity; otherwise checkState throws.
        Preconditions2.checkState(
            contextWrapper == null || ComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        ensureContext()
        if (!injected) {
            injected = true
            // Checks that the component is this fragment's injector.
            (generatedComponent() as LoginBottomSheetInjector).javaClass
        }
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                // Checked again inside the lock, so two threads that both saw null still create
                // only one manager.
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Returns null only when the platform context is gone and the flag that ensureContext
        // recorded is false; otherwise it returns the wrapper, creating it first if needed.
        return if (super.getContext() == null && !contextInjected) {
            null
        } else {
            ensureContext()
            hiltContext
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return ViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        return super.onGetLayoutInflater(savedInstanceState).let {
            // The inflater is cloned with a context wrapped by this fragment's component manager,
            // so views inflated here get that wrapped context.
            it.cloneInContext(ComponentManager.createContextWrapper(it, this))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        expandSheet()

        binding.run {
            setItem(this@LoginBottomSheet.viewModel)
            titleText.setClickListenerOrClear(LoginClickListener(this@LoginBottomSheet, 0))
            mainView.setClickListenerOrClear(LoginClickListener(this@LoginBottomSheet, 1))
        }
    }

    fun onLoginChosen(later: Boolean) {
        // Ordinal 0 logs LOGIN_BottomSheetClick with a property built from one of two strings,
        // ordinal 1 tracks LAP_LoginLaterClick or LAP_LoginClick, and any other ordinal throws.
        // For example, later = true with ordinal 1 tracks LAP_LoginLaterClick and passes false to
        // the callback.
        when (viewModel.loginType.value.ordinal) {
            0 -> {
                val keys = AttributionKeys.LOGIN_BottomSheetClick
                val property = LoginBottomSheetProperty(
                    requireContext().getString(if (later) 2132017199 else 2132017197),
                )
                viewModel.logAttributionEvent(keys, property, null, false)
            }

            1 -> {
                viewModel.trackAttributionAction(
                    if (later) AttributionKeys.LAP_LoginLaterClick else AttributionKeys.LAP_LoginClick,
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
        // The callback is told whether the login was chosen (the main activity's one then opens the login).
        resultCallback?.onItemClick(!later)
        // Dismissing comes after the callback, so the callback runs before the sheet is dismissed.
        dismiss()
    }

    fun ensureContext() {
        // Created only once, together with contextInjected, which getContext uses to decide
        // whether to return null.
        if (hiltContext == null) {
            hiltContext = ComponentManager.createContextWrapper(super.getContext(), this) as FragmentContextWrapper
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
}
