package reservation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import jalvitro.mobile.ui.screen.reservation.ReservationMobileFragment;
import app.ui.BaseToolbarFragment;

/**
 * Base for fragments whose context and inflater go through a wrapper held in componentContext. The
 * casts in onAttach mean any subclass other than ReservationMobileFragment fails on its first
 * attach.
 */
public abstract class BaseHiltFragment extends BaseToolbarFragment implements xb.b_2 {
    public vb.h_2 componentContext;
    public boolean contextAttached;
    public volatile vb.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseHiltFragment() {
        super(2131559103);
    }

    @Override
    public final Object b() {
        // Double-checked locking: the field is volatile so a second thread never sees a half-built
        // object, and the lock keeps creation to one instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new vb.f_2(this);
                }
            }
        }
        return componentManager.b();
    }

    @Override
    public final Context getContext() {
        // While no host context exists and contextAttached is false, this returns null; otherwise
        // it returns the wrapper, never the plain superclass context.
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return k3.g_2.j(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the wrapper context instead of the plain one.
        return inflater.cloneInContext(new vb.h_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        vb.h_2 wrapper = componentContext;
        // A second attach must come from the same activity the existing wrapper was built for,
        // since componentContext is never reset.
        q6.h_2.h(
                wrapper == null || vb.f_2.c(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        // Both onAttach overloads can run for one attach, so the flag keeps this block to a single
        // run.
        if (!injected) {
            injected = true;
            // The entry point has nothing to inject; only its presence is checked.
            HiltEntryPoint entryPoint = (HiltEntryPoint) b();
            ReservationMobileFragment fragment = (ReservationMobileFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            HiltEntryPoint entryPoint = (HiltEntryPoint) b();
            ReservationMobileFragment fragment = (ReservationMobileFragment) this;
            entryPoint.getClass();
        }
    }

    /**
     * Created once; contextAttached is recorded only at that moment.
     */
    public final void ensureContextWrapper() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new vb.h_2(context, this);
            contextAttached = f6.a_2.m(super.getContext());
        }
    }
}
