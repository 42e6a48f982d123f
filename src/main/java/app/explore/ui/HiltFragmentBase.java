/*
 * Hilt base for a toolbar fragment. On attach it wraps the host context in a
 * FragmentContextWrapper and builds the FragmentComponentManager lazily with double-checked
 * locking. getContext, the layout inflater and the default view-model factory are routed through
 * Hilt. Injection runs once, guarded by injected. The Activity overload also throws if the
 * fragment is attached again to a different activity.
 */
package app.explore.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.ui.BaseToolbarFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends BaseToolbarFragment implements GeneratedComponentManager {
    public final Object componentLock;
    public boolean disableGetContextFix;
    public boolean injected;
    public ViewComponentManager.FragmentContextWrapper injectionContext;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager
     * once another thread has set it.
     */
    public volatile FragmentComponentManager componentManager;

    public HiltFragmentBase() {
        super(2131559084);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeContext();
        // Repeated onAttach calls skip the component lookup once the flag is set.
        if (!this.injected) {
            this.injected = true;
            // the generated injector has no members to inject into this fragment
            ExploreThemeDetailFragment_GeneratedInjector injector = (ExploreThemeDetailFragment_GeneratedInjector) this.generatedComponent();
        }
    }

    @Override
    public final void onAttach(Activity activity2) {
        super.onAttach(activity2);
        // Passes when no wrapper exists yet, or when the wrapper's activity is the one now
        // attaching.
        Preconditions.checkState(this.injectionContext == null || FragmentComponentManager.findActivity(this.injectionContext) == activity2, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContext();
        if (!this.injected) {
            this.injected = true;
            // the generated injector has no members to inject into this fragment
            ExploreThemeDetailFragment_GeneratedInjector injector = (ExploreThemeDetailFragment_GeneratedInjector) this.generatedComponent();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The fast path avoids the lock. The second check inside it stops two threads from each
        // building a manager.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Without a host context and with the fix enabled, this returns null instead of the
        // earlier wrapper. With the fix disabled, it returns the wrapper even while detached.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeContext();
        return this.injectionContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The clone makes views inflated here receive the Hilt context wrapper instead of the
        // plain context.
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initializeContext() {
        // Only the first call creates the wrapper and reads the fix flag; later calls keep both,
        // so the wrapper stays tied to the first host context.
        if (this.injectionContext == null) {
            Context context = super.getContext();
            this.injectionContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
