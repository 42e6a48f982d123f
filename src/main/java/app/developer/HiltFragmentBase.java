/*
 * Base fragment that wires Hilt into a toolbar fragment. It lazily builds a single
 * FragmentComponentManager, wraps the host context and the layout inflater in a
 * FragmentContextWrapper, and marks the fragment as injected on its first attach. getContext and
 * both onAttach overloads depend on ensureContextWrapper creating the wrapper from the real base
 * context. The ViewModel factory is routed through Hilt's fragment factory, with the default
 * factory as the fallback delegate.
 */
package app.developer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import dagger.hilt.internal.GeneratedComponentManager;

import jalvitro.mobile.ui.screen.developer.DeveloperModeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.support2.AbstractLogger;

import app.ui.BaseToolbarFragment;

public abstract class HiltFragmentBase extends BaseToolbarFragment implements GeneratedComponentManager {
    public FragmentContextWrapper contextWrapper;
    public boolean contextSet;
    /**
     * The field is volatile so that the unlocked first check in generatedComponent sees a manager
     * fully built by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking: the second null check, made under componentLock, stops
        // two threads that both saw null from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public HiltFragmentBase() {
        super(2131559078);
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach there is no base context and contextSet is still false, so null is
        // returned instead of a wrapper built around nothing.
        if (super.getContext() == null && !this.contextSet) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater delegate = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a wrapper context, so views this fragment inflates get the
        // wrapper as their context.
        return delegate.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(delegate, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The injected flag makes the component lookup run only once, even when both onAttach
        // overloads are called.
        if (!this.injected) {
            this.injected = true;
            // The component has nothing to inject into this fragment
            FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
            DeveloperModeFragment developerModeFragment = (DeveloperModeFragment) this;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // The check passes on the first attach, when there is no wrapper yet, or when the existing
        // wrapper resolves to this same activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The component has nothing to inject into this fragment
            FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
            DeveloperModeFragment developerModeFragment = (DeveloperModeFragment) this;
        }
    }

    public final void ensureContextWrapper() {
        // The wrapper is built only once, and later calls keep it even if the base context
        // changes. contextSet stores the result of AbstractLogger.isFragmentContextFixDisabled,
        // which getContext uses to decide whether it may still return the wrapper when the base
        // context is null.
        if (this.contextWrapper == null) {
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextSet = AbstractLogger.isFragmentContextFixDisabled(super.getContext());
        }
    }
}
