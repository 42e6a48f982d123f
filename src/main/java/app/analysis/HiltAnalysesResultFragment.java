/*
 * Base fragment that supplies a lazily built component, a wrapped context, and a one-time
 * injection step on attach. generatedComponent creates its FragmentComponentHolder on first use
 * under componentLock. Both onAttach overloads call ensureContext and then run the injection block
 * guarded by injected. getContext and onGetLayoutInflater hand out InjectingContextWrapper
 * instances instead of the raw context, and the default view model factory is passed through
 * ViewModelFactories.
 */
package app.analysis;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import jalvitro.mobile.ui.screen.ai.analysesresult.AnalysesResultFragment;

import app.checks.StateChecks;
import app.component.ComponentSource;
import app.hilt.FragmentComponentHolder;
import app.hilt.InjectingContextWrapper;
import app.support2.AbstractLogger;
import app.ui.BaseToolbarFragment;
import app.viewmodel.ViewModelFactories;

public abstract class HiltAnalysesResultFragment extends BaseToolbarFragment implements ComponentSource {
    /**
     * Declared volatile so the unlocked null check in generatedComponent sees a holder fully
     * published by another thread.
     */
    public volatile FragmentComponentHolder componentManager;
    public final Object componentLock = new Object();
    /**
     * Set on the first onAttach so the injection block runs once per instance, even when both
     * overloads are called.
     */
    public boolean injected = false;
    public boolean contextReady;
    public InjectingContextWrapper componentContext;

    public HiltAnalysesResultFragment() {
        super(2131559061);
    }

    @Override // app.component.ComponentSource
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while no holder exists, and the inner
        // check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentHolder(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            AppBarWebBinding appBarWebBinding = (AppBarWebBinding) generatedComponent();
            AnalysesResultFragment analysesResultFragment = (AnalysesResultFragment) this;
            appBarWebBinding.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        InjectingContextWrapper contextWrapper = this.componentContext;
        // A repeat attach is accepted only with the same activity that the existing wrapper
        // unwraps to; otherwise checkState fails with this message.
        StateChecks.checkState(contextWrapper == null || FragmentComponentHolder.unwrapActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            AppBarWebBinding appBarWebBinding = (AppBarWebBinding) generatedComponent();
            AnalysesResultFragment analysesResultFragment = (AnalysesResultFragment) this;
            appBarWebBinding.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when the base context is null and contextReady is false; otherwise it
        // returns the wrapper, creating it if needed.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createContextAwareFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new InjectingContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContext() {
        // Runs once; later calls keep the first wrapper, so contextReady is also evaluated only
        // once.
        if (this.componentContext == null) {
            this.componentContext = new InjectingContextWrapper(super.getContext(), this);
            this.contextReady = AbstractLogger.isFragmentContextFixDisabled(super.getContext());
        }
    }
}
