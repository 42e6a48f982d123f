/*
 * Supplies Hilt wiring for the explore root fragment: a component manager built lazily under a
 * lock, a context wrapper created once and handed out by getContext and the layout inflater, and
 * injection on the first attach. Both attach paths create the wrapper before fetching the
 * component, and the casts there require the instance to be an ExploreRootFragment whose component
 * implements ExploreRootFragment_GeneratedInjector.
 */
package app.explore;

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

import jalvitro.mobile.R;
import jalvitro.mobile.ui.root.ExploreRootFragment;

/**
 * Base for the explore root fragment. It sets up the Hilt component and context wrapping and
 * always uses the fragment_root_explore layout.
 */
public abstract class HiltBaseFragment extends BaseToolbarFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    /**
     * Result of AbstractLogger.isFragmentContextFixDisabled; when true, getContext keeps returning
     * the wrapper even after the base context is gone.
     */
    public boolean contextReady;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseFragment() {
        super(R.layout.fragment_root_explore);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectContext();
        // Injection runs only once per instance
        if (!injected) {
            injected = true;
            ExploreRootFragment_GeneratedInjector eventPayload = (ExploreRootFragment_GeneratedInjector) generatedComponent();
            ExploreRootFragment exploreRootFragment = (ExploreRootFragment) this;
            eventPayload.getClass();
        }
    }

    /**
     * Throws IllegalStateException when a wrapper already exists for a different activity, for
     * example when the same fragment instance is attached again to a recreated activity.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = componentContext;
        Preconditions.checkState(
                fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        injectContext();
        if (!injected) {
            injected = true;
            ExploreRootFragment_GeneratedInjector eventPayload = (ExploreRootFragment_GeneratedInjector) generatedComponent();
            ExploreRootFragment exploreRootFragment = (ExploreRootFragment) this;
            eventPayload.getClass();
        }
    }

    /**
     * Double-checked lock: the unsynchronized null test skips the lock once the manager exists,
     * and the second test inside the lock stops two threads from both creating one.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * With no base context and contextReady false this returns null, as a detached fragment does;
     * otherwise it ensures the wrapper exists and returns it.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        injectContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Clones the inflater over a Hilt wrapper so views inflated for this fragment see the
     * fragment's component context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void injectContext() {
        if (componentContext == null) {
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = AbstractLogger.isFragmentContextFixDisabled(super.getContext());
        }
    }
}
