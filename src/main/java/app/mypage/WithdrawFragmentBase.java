/*
 * Gives a toolbar fragment with the fragment_bye_certify layout its Hilt injection wiring. On
 * attach it builds a wrapped context once and then asks for the component once. getContext and the
 * layout inflater hand out that wrapped context, so views inflated by the screen see the
 * fragment's component. The component manager is created lazily under componentLock, and view
 * models come from Hilt's fragment factory.
 */
package app.mypage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.support2.AbstractLogger;
import app.ui.BaseToolbarFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import jalvitro.mobile.R;

/**
 * Hilt base for the withdrawal certification screen (ByeCertifyFragment, fragment_bye_certify):
 * it owns the component manager and the wrapped context, as the other screens' Hilt bases do.
 */
public abstract class WithdrawFragmentBase extends BaseToolbarFragment implements GeneratedComponentManager {
    /**
     * Built by the first initComponentContext call and kept for later use; onAttach(Activity)
     * compares a later attach against this wrapper's activity.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Read from AbstractLogger.isFragmentContextFixDisabled when the wrapper is built; getContext
     * uses it to decide between null and the wrapper once the base context is gone.
     */
    public boolean contextReady;
    /**
     * volatile so that the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public WithdrawFragmentBase() {
        super(R.layout.fragment_bye_certify);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only one component manager is ever created.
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
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment is attached again to a different activity.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    /** Builds the component once; the screen has no injected fields of its own. */
    public final void inject() {
        // Both onAttach overloads call inject, so the flag keeps the second call from doing
        // anything.
        if (!this.injected) {
            this.injected = true;
            generatedComponent();
        }
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = AbstractLogger.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Without a base context and with the flag false, this returns null the way a detached
        // fragment does; otherwise it returns the wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the base factory to Hilt's fragment factory, which then creates this screen's
        // view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a wrapper of itself, so inflated views receive the component
        // context.
        return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
