/*
 * Base fragment for the ticket list screen, built on BaseToolbarFragment, that hooks it into Hilt.
 * It creates one component manager on demand, wraps the host context so views and dependencies
 * resolve through the fragment's component, and marks injection done on the first attach through
 * either onAttach overload. Code reading the context or inflating layouts gets the wrapper, not
 * the raw host context.
 */
package ticket.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseToolbarFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import app.support2.AbstractLogger;

import jalvitro.mobile.R;
import jalvitro.mobile.ui.screen.ticket.TicketListFragment;

public abstract class TicketListFragmentBase extends BaseToolbarFragment implements GeneratedComponentManager {
    /**
     * Lazily built under componentLock with a second null check; volatile makes the finished
     * object visible to every thread.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper componentContext;
    /**
     * Set once in initComponentContext from the result of
     * AbstractLogger.isFragmentContextFixDisabled; it lets getContext return the wrapper even when
     * the host context is null.
     */
    public boolean hasComponentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public TicketListFragmentBase() {
        super(R.layout.fragment_ticket_list);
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
        // The flag flips before the injector cast, so repeated attaches do not repeat it.
        if (!injected) {
            injected = true;
            ((TicketListFragment_GeneratedInjector) this.generatedComponent()).getClass();
            TicketListFragment fragment = (TicketListFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContext = this.componentContext;
        // Fails with IllegalStateException if a wrapper already exists for a different activity,
        // so a retained instance reattached elsewhere is rejected.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            ((TicketListFragment_GeneratedInjector) this.generatedComponent()).getClass();
            TicketListFragment fragment = (TicketListFragment) this;
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasComponentContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory so view models are created
        // through it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initComponentContext() {
        // The wrapper is created once; a later attach keeps the first one, which the check in
        // onAttach(Activity) relies on.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            hasComponentContext = AbstractLogger.isFragmentContextFixDisabled(super.getContext());
        }
    }
}
