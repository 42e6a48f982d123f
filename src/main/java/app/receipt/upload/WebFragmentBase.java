/*
 * Hilt base for WebFragment: it wraps the fragment's context in a component context wrapper,
 * builds the fragment component lazily and fetches the generated injector on the first attach.
 * Both onAttach overloads create the wrapper, then ask generatedComponent for the injector, with
 * componentInjected limiting this to one run per instance. getContext and onGetLayoutInflater hand
 * out wrapped contexts, so views and view models inflated here resolve through the fragment
 * component.
 */
package app.receipt.upload;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseToolbarFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import jalvitro.mobile.ui.screen.webview.WebFragment;

public abstract class WebFragmentBase extends BaseToolbarFragment implements GeneratedComponentManager {
    /**
     * Lock for the double-checked creation of componentManager in generatedComponent.
     */
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set only in ensureContextWrapper after the wrapper exists; when true, getContext keeps
     * returning that wrapper even once the host context is null.
     */
    public boolean needsContextWrap;
    public boolean componentInjected;

    public WebFragmentBase() {
        // layout resource id
        super(2131559149);
        componentInjected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Creates the wrapped context on the first attach; later attaches reuse the cached one.
        ensureContextWrapper();
        // Runs the generated injector once per fragment instance
        if (!componentInjected) {
            componentInjected = true;
            WebFragmentInjector injector = (WebFragmentInjector) generatedComponent();
            WebFragment fragment = (WebFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects re-attachment to a different activity, because the cached wrapper and component
        // stay bound to the first one.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!componentInjected) {
            componentInjected = true;
            WebFragmentInjector injector = (WebFragmentInjector) generatedComponent();
            WebFragment fragment = (WebFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the first caller builds the manager under componentLock, and
        // later callers skip the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach there is no host context and no flag, so this returns null instead of
        // wrapping a null context.
        if (super.getContext() == null && !needsContextWrap) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a wrapper so views inflated in this fragment see the fragment
        // component.
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated once, alongside the wrapper, and decides whether getContext keeps
            // returning it after the host context is gone.
            needsContextWrap = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
