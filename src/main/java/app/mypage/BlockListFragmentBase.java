/*
 * Base for the block list screen that uses Hilt. It inflates the block list layout through its
 * toolbar-fragment parent and wraps the host context in a fragment context wrapper. It also lazily
 * builds the single fragment component that is used for injection and view-model factories. Both
 * onAttach overloads call initComponentContext before looking up the injector, so getContext and
 * the layout inflater see the wrapped context once the fragment is attached. The injected flag
 * lets the injector lookup run once, even when both overloads are called.
 */
package app.mypage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.support2.AbstractLogger;
import dagger.hilt.internal.GeneratedComponentManager;
import jalvitro.mobile.ui.screen.my.BlockListFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;
import app.ui.BaseToolbarFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BlockListFragmentBase extends BaseToolbarFragment implements GeneratedComponentManager {
    /**
     * Built from the first host context seen and kept afterwards; the Activity overload of
     * onAttach checks later activities against it.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Copied from AbstractLogger.isFragmentContextFixDisabled when the wrapper is built; when
     * true, getContext keeps returning the wrapper after the host context turns null.
     */
    public boolean contextReady;
    /**
     * volatile so the unlocked first read in generatedComponent sees a fully built manager that
     * another thread published.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the injector lookup, so a second onAttach call skips it.
     */
    public boolean injected = false;

    public BlockListFragmentBase() {
        super(jalvitro.mobile.R.layout.fragment_block_list);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once a manager exists, and the
        // inner test stops two threads that both saw null from each building one.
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
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The cast throws ClassCastException if the component lacks the injector interface,
            // and getClass throws NullPointerException if it is null.
            BlockListFragment_GeneratedInjector injector = (BlockListFragment_GeneratedInjector) generatedComponent();
            BlockListFragment blockListFragment = (BlockListFragment) this;
            injector.getClass();
        }
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            // Runs only while no wrapper exists, so a later host context never replaces it.
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = AbstractLogger.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the host context is null and contextReady is false; otherwise it
        // returns the wrapper, creating it first if it is absent.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the parent's default factory to DefaultViewModelFactories, which returns the
        // factory that view models of this fragment are built with.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment reattached to a different activity fails here, because
        // componentContext still wraps the first activity.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            BlockListFragment_GeneratedInjector injector = (BlockListFragment_GeneratedInjector) generatedComponent();
            BlockListFragment blockListFragment = (BlockListFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the fragment context wrapper, so views inflated for this
        // fragment get the wrapped context instead of the plain host one.
        return onGetLayoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
