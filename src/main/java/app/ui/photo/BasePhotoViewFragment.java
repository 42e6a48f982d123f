/*
 * Hilt-style base for the photo view fragment. It lazily builds a fragment component and wraps the
 * host context so lookups go through that component. It injects once, on the first attach. Both
 * onAttach overloads build the context wrapper before injecting, and getContext and
 * onGetLayoutInflater hand out wrapped contexts rather than the raw host context.
 */
package app.ui.photo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import app.support2.AbstractLogger;

import app.ui.BaseToolbarFragment;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import dagger.hilt.internal.Preconditions;

import jalvitro.mobile.ui.screen.photo.PhotoViewFragment;

public abstract class BasePhotoViewFragment extends BaseToolbarFragment implements GeneratedComponentManager {
    /**
     * Built once by initComponentContext and then reused.
     */
    public FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Set from AbstractLogger.isFragmentContextFixDisabled and read by getContext.
     */
    public boolean componentContextByPass;
    public final Object componentLock;
    /**
     * Keeps injection to a single run when both onAttach overloads fire.
     */
    public boolean injected;

    public BasePhotoViewFragment() {
        super(2131559119);
        this.componentLock = new Object();
        this.injected = false;
    }

    /** The photo pager's view model; PhotoViewFragment supplies it. */
    public abstract ViewModelHolder getMViewModelDelegate();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once the
        // manager is set. The second check stops two threads from both creating a manager.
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
        // Before the first attach, null is returned. The bypass flag is set only together with the
        // wrapper, so when it is set the already-built wrapper is returned even after the host
        // context is gone.
        if (super.getContext() == null && !this.componentContextByPass) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment view model factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto the component wrapper, so views it inflates see the wrapped
        // context.
        return onGetLayoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initComponentContext() {
        // Only the first call builds the wrapper, and the bypass flag is read from the raw context
        // at the same time.
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentContextByPass = AbstractLogger.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        initComponentContext();
        // The flag is set before the component is fetched, so a repeat attach will not inject
        // again.
        if (!this.injected) {
            this.injected = true;
            // The cast of this to PhotoViewFragment fails if a concrete subclass is not that
            // fragment.
            PhotoFragmentComponent component = (PhotoFragmentComponent) generatedComponent();
            PhotoViewFragment fragment = (PhotoViewFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        boolean z10 = true;
        FragmentContextWrapper contextWrapper = this.componentContext;
        // A wrapper tied to a different activity means the fragment was kept across hosts, and the
        // precondition rejects that case.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z10 = false;
        }
        Preconditions.checkState(z10, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            PhotoFragmentComponent component = (PhotoFragmentComponent) generatedComponent();
            PhotoViewFragment fragment = (PhotoViewFragment) this;
            component.getClass();
        }
    }
}
