/*
 * Base class for the search fragment that connects it to Hilt injection. It wraps the fragment's
 * context and layout inflater in Hilt's fragment context wrapper, creates the fragment component
 * lazily under a lock, and sends default ViewModel creation through Hilt's factory. Both onAttach
 * overloads build the wrapper before they ask for the component. The injected flag lets the
 * injection step run only once, even when both overloads run.
 */
package app.search2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.support2.AbstractLogger;

import app.ui.BaseToolbarFragment;

import dagger.hilt.internal.Preconditions;

import jalvitro.mobile.ui.screen.search.SearchFragment;

public abstract class HiltFragmentBase extends BaseToolbarFragment implements GeneratedComponentManager {
    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManagerHolder;
    public FragmentContextWrapper componentManager;
    /**
     * When true, getContext keeps returning the wrapper even after the fragment's own context has
     * become null.
     */
    public boolean contextInjected;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * The wrapper is created only on the first call after attach, and later calls reuse it, so the
     * fragment exposes one wrapped context per attachment.
     */
    public final void ensureContextWrapper() {
        if (componentManager == null) {
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is computed from the parent context once, at the same time the wrapper is
            // built.
            contextInjected = AbstractLogger.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unsynchronised check skips the lock once the manager exists,
        // and the second check inside the lock stops two threads from each creating one.
        if (componentManagerHolder == null) {
            synchronized (lock) {
                if (componentManagerHolder == null) {
                    componentManagerHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentManagerHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, with no parent context and the flag off, this returns null instead of
        // wrapping a null context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so ViewModels requested without an explicit factory go
        // through Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public HiltFragmentBase() {
        super(2131559132);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);

        // The inflater is cloned with a wrapped context, so views inflated by this fragment see
        // the Hilt-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Guard so that only the first attach runs the injection block.
        if (!injected) {
            injected = true;
            // The component must implement SearchFragmentInjector and this object must be a
            // SearchFragment; otherwise these casts throw ClassCastException.
            SearchFragmentInjector injector = (SearchFragmentInjector) generatedComponent();
            SearchFragment fragment = (SearchFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the existing wrapper belongs to a different activity, which happens when one
        // fragment instance is attached to a second activity.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            SearchFragmentInjector injector = (SearchFragmentInjector) generatedComponent();
            SearchFragment fragment = (SearchFragment) this;
            injector.getClass();
        }
    }
}
