/*
 * Base fragment for the card creation screen that wires it into Hilt. It lazily builds one
 * component manager, wraps the fragment's context so injected dependencies can be resolved, and
 * marks injection done on first attach. Both onAttach overloads share the injected flag, so the
 * injector path runs at most once per instance. getContext and onGetLayoutInflater both hand out
 * the wrapped context rather than the raw host context.
 */
package app.card.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseToolbarFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import app.support2.AbstractLogger;

import jalvitro.mobile.R;
import jalvitro.mobile.ui.screen.card.CreateCardFragment;

public abstract class CreateCardFragmentBase extends CardFormFragment implements GeneratedComponentManager {
    /**
     * Created lazily with double-checked locking on componentLock; volatile so that a manager
     * built on one thread is seen fully built by others.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper componentContext;
    public boolean hasComponentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public CreateCardFragmentBase() {
        super(R.layout.fragment_cards_create);
    }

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

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // The flag is set before the injector cast, so a second attach skips this block.
        if (!injected) {
            injected = true;
            ((CreateCardFragment_GeneratedInjector) this.generatedComponent()).getClass();
            CreateCardFragment fragment = (CreateCardFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContext = this.componentContext;
        // Throws IllegalStateException when a wrapper already exists for a different activity,
        // which happens if the fragment instance is reattached to a new host.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            ((CreateCardFragment_GeneratedInjector) this.generatedComponent()).getClass();
            CreateCardFragment fragment = (CreateCardFragment) this;
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless the flag computed in initComponentContext is set;
        // otherwise the wrapper is built on demand and returned.
        if (super.getContext() == null && !hasComponentContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the wrapped context, so they can reach the fragment's component.
        return onGetLayoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initComponentContext() {
        // Built only once; later calls keep the first wrapper even if the host context changes.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            hasComponentContext = AbstractLogger.isFragmentContextFixDisabled(super.getContext());
        }
    }
}
