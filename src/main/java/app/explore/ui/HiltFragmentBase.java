package app.explore.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.hilt.ComponentManager2;
import app.ui.BaseToolbarFragment;
import dynamite.loader.Preconditions2;

/**
 * Hilt fragment base; the component manager is built lazily and shared by every b() call.
 */
public abstract class HiltFragmentBase extends BaseToolbarFragment implements xb.b_2 {
    public final Object componentLock;
    public boolean disableGetContextFix;
    public boolean injected;
    public vb.h_2 injectionContext;
    public volatile ComponentManager2 componentManager;

    public HiltFragmentBase() {
        super(2131559084);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The context wrapper must exist before b() builds the component.
        this.initializeContext();
        // Both onAttach overloads can run; the flag keeps injection to a single pass.
        if (!this.injected) {
            this.injected = true;
            // the generated injector has no members to inject into this fragment
            AppBarBinding injector = (AppBarBinding) this.b();
        }
    }

    @Override
    public final void onAttach(Activity activity2) {
        super.onAttach(activity2);
        // A fragment reattached to a different activity would keep a wrapper around the old one,
        // so that case is rejected here.
        Preconditions2.check(this.injectionContext == null || ComponentManager2.unwrap(this.injectionContext) == activity2, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContext();
        if (!this.injected) {
            this.injected = true;
            // the generated injector has no members to inject into this fragment
            AppBarBinding injector = (AppBarBinding) this.b();
        }
    }

    @Override
    public final Object b() {
        // Double-checked locking; the volatile field makes the unlocked read see a fully built
        // manager.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached (super returns null) and the fix is not disabled, null is returned
        // instead of a stale wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeContext();
        return this.injectionContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return k3.g_2.j(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with the wrapped context so inflated views get the fragment's
        // context.
        return layoutInflater.cloneInContext(new vb.h_2(layoutInflater, this));
    }

    public final void initializeContext() {
        // Built only once; later calls keep the first wrapper even if super.getContext() changes.
        if (this.injectionContext == null) {
            Context context = super.getContext();
            this.injectionContext = new vb.h_2(context, this);
            this.disableGetContextFix = f6.a_2.m(super.getContext());
        }
    }
}
