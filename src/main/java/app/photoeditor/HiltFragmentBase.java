/*
 * Gives a toolbar fragment Hilt dependency support. It builds its component manager lazily, wraps
 * the host context so that both getContext and inflated views see a component-aware context, and
 * routes view model creation through the Hilt fragment factory. Both onAttach overloads build the
 * wrapper first and then run the injection step, which happens only once per instance. The
 * Activity overload also refuses a second attach to a different activity.
 */
package app.photoeditor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import jalvitro.mobile.photoeditor.PhotoEditFragment;
import app.support2.AbstractLogger;
import app.ui.BaseToolbarFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentBase extends BaseToolbarFragment implements GeneratedComponentManager {
    /**
     * Volatile so that a thread reading it outside the lock sees a fully built manager, which the
     * double-checked locking in generatedComponent depends on.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    public FragmentContextWrapper contextWrapper;
    /**
     * Set by whichever onAttach overload runs first, so the other overload and any later attach
     * skip injection.
     */
    public boolean injectionDone = false;
    public boolean wrapperNeeded;

    public HiltFragmentBase() {
        super(2131559080);
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids taking the lock once the manager exists. The second check, inside
        // the lock, stops two threads that both saw null from each creating a manager.
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, and while wrapperNeeded is false, this returns null just as the plain
        // fragment would. Otherwise it builds the wrapper if needed and returns it in place of the
        // raw context.
        if (super.getContext() == null && !this.wrapperNeeded) {
            return null;
        }
        ensureInjected();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into the wrapped context lets views inflated for this fragment
        // reach its component.
        return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureInjected() {
        // The wrapper is built only once. Later calls keep the first wrapper even if the
        // underlying context changes.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.wrapperNeeded = AbstractLogger.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        FragmentInjector injector = (FragmentInjector) generatedComponent();
        // The cast throws ClassCastException if a subclass other than PhotoEditFragment reaches
        // this point.
        PhotoEditFragment fragment = (PhotoEditFragment) this;
        // null check on the resolved injector
        injector.getClass();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // With a wrapper already built, attaching to a different activity fails this check. With
        // no wrapper yet, the check always passes.
        Preconditions.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        FragmentInjector injector = (FragmentInjector) generatedComponent();
        PhotoEditFragment fragment = (PhotoEditFragment) this;
        // null check on the resolved injector
        injector.getClass();
    }
}
