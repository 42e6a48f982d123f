/*
 * Base for ReviewFragment that attaches it to a Hilt fragment component. On attach, ensureInjected
 * builds a FragmentContextWrapper once, and the generated component is fetched only on the first
 * attach and cast to ReviewEntryPoint. getContext and the cloned LayoutInflater expose that
 * wrapper, so lookups and inflated views resolve through the component. The component manager is
 * created lazily under componentLock, and view models come from Hilt's fragment factory layered
 * over the base factory.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import app.support2.AbstractLogger;
import app.ui.BaseToolbarFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import jalvitro.mobile.ui.screen.home.ReviewFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ReviewHiltFragmentBase extends BaseToolbarFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injectorCalled = false;

    public ReviewHiltFragmentBase() {
        super(2131559102);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        // injectorCalled limits the component lookup to one time, even though onAttach(Context)
        // and onAttach(Activity) both reach this block.
        if (!this.injectorCalled) {
            this.injectorCalled = true;
            ReviewEntryPoint entryPoint = (ReviewEntryPoint) generatedComponent();
            ReviewFragment fragment = UnsafeCasts.<ReviewFragment>unsafeCast(this);
            // nothing is injected; only the component's presence is checked
            entryPoint.getClass();
        }
    }

    public final void ensureInjected() {
        // The wrapper is made once. The base context is read through super because the overridden
        // getContext would re-enter this method.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextInjected = AbstractLogger.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked first check keeps later calls cheap, and the second check inside the lock
        // stops two threads from both creating a manager. The volatile field makes the finished
        // manager visible to readers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag from AbstractLogger is
        // false. Otherwise the cached wrapper is returned, built on demand if needed.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureInjected();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into the wrapper context means views inflated for this fragment
        // carry the component context.
        return onGetLayoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        if (!this.injectorCalled) {
            this.injectorCalled = true;
            ReviewEntryPoint entryPoint = (ReviewEntryPoint) generatedComponent();
            ReviewFragment fragment = UnsafeCasts.<ReviewFragment>unsafeCast(this);
            // nothing is injected; only the component's presence is checked
            entryPoint.getClass();
        }
    }
}
