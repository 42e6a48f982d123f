/*
 * Gives a fragment Hilt injection by lazily building one FragmentComponentManager and wrapping the
 * fragment's context so the inflater and getContext expose the Hilt component. View model creation
 * is routed through Hilt's fragment factory. Both onAttach overloads create the context wrapper
 * before the one-time injection step, and the injected flag keeps that step from running twice if
 * both overloads run. The injection step casts this to ReservationMobileFragment, so a subclass of
 * any other type fails there.
 */
package reservation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import jalvitro.mobile.ui.screen.reservation.ReservationMobileFragment;
import app.ui.BaseToolbarFragment;

public abstract class BaseHiltFragment extends BaseToolbarFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Created once by ensureContextWrapper and then kept, and getContext returns it instead of the
     * raw context.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Set from the FragmentGetContextFix flag; when true, getContext builds and returns the
     * wrapper even while super.getContext() is still null.
     */
    public boolean contextAttached;
    /**
     * Volatile so the double-checked locking in generatedComponent sees a fully built manager
     * without taking the lock on every call.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads so the injection step runs at most once per instance.
     */
    public boolean injected = false;

    public BaseHiltFragment() {
        super(2131559103);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check keeps later calls cheap, and the inner check
        // under the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attachment there is nothing to wrap, so null is returned unless contextAttached
        // says to go on.
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into the Hilt context wrapper so views inflated by this fragment can
        // reach its component.
        return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        // Throws unless this is the first attach or the activity matches the one the existing
        // wrapper was built around, since a wrapper for an old activity would be reused otherwise.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The entry point has nothing to inject; only its presence is checked.
            HiltEntryPoint entryPoint = (HiltEntryPoint) generatedComponent();
            ReservationMobileFragment fragment = (ReservationMobileFragment) this;
            // Calling getClass dereferences the entry point, so a null component fails here with a
            // NullPointerException.
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            HiltEntryPoint entryPoint = (HiltEntryPoint) generatedComponent();
            ReservationMobileFragment fragment = (ReservationMobileFragment) this;
            entryPoint.getClass();
        }
    }

    public final void ensureContextWrapper() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            // Read only after the wrapper is made, from the same raw context.
            contextAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
