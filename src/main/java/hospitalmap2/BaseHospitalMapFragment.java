/*
 * Hilt support for the hospital map fragment. It lazily builds a single component manager, wraps
 * the fragment's context and layout inflater in a Hilt context wrapper, and routes view model
 * creation through Hilt's factory. It also runs the injection step once, on first attach.
 * getContext and both onAttach overloads call ensureInjected before the wrapper is used.
 */
package hospitalmap2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import app.support2.AbstractLogger;
import app.ui.BaseToolbarFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import jalvitro.mobile.ui.screen.map.HospitalMapFragment;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * 병원 지도 프래그먼트 베이스 클래스임.
 * 목적: Hilt 컴포넌트 생성과 컨텍스트 래핑 처리.
 */
public abstract class BaseHospitalMapFragment extends BaseToolbarFragment implements GeneratedComponentManager {
    public FragmentContextWrapper baseContext;
    public boolean contextInitialized;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes the finished
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards the injection step so it runs only once, even when both onAttach overloads are
     * called.
     */
    public boolean injected = false;
    public final Object lock = new Object();

    public BaseHospitalMapFragment() {
        super(2131559088);
    }

    @Override
    public final Object generatedComponent() {
        // Checked outside the lock and again inside it, so only one manager is ever built and the
        // common path takes no lock.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, while the flag is false, this returns null. Once the wrapper exists and
        // the flag is true, the wrapper is still returned after the base context has become null.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        ensureInjected();
        return this.baseContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the Hilt wrapper as their context.
        return onGetLayoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureInjected() {
        // The wrapper is built only once. Later calls keep the first wrapper and the first flag
        // value.
        if (this.baseContext == null) {
            Context context = super.getContext();
            this.baseContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextInitialized = AbstractLogger.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.baseContext;
        // Fails when the fragment is attached again to a different activity from the one the
        // existing wrapper belongs to.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        if (!this.injected) {
            this.injected = true;
            // Casting the component to the injector type and this to HospitalMapFragment makes a
            // type mismatch fail here with ClassCastException.
            HospitalMapFragment_GeneratedInjector appbarBinding = (HospitalMapFragment_GeneratedInjector) generatedComponent();
            HospitalMapFragment hospitalMapFragment = (HospitalMapFragment) this;
            appbarBinding.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        if (!this.injected) {
            this.injected = true;
            HospitalMapFragment_GeneratedInjector appbarBinding = (HospitalMapFragment_GeneratedInjector) generatedComponent();
            HospitalMapFragment hospitalMapFragment = (HospitalMapFragment) this;
            appbarBinding.getClass();
        }
    }
}
