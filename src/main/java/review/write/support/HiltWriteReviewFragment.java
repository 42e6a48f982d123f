/*
 * Supplies the Hilt plumbing for the write-review fragment: it builds the fragment component
 * lazily, wraps the fragment's context, and sends view-model creation through Hilt's factory. Both
 * onAttach overloads first call injectIfNeeded so that componentContext exists, then use
 * injectedFlag so the component is fetched only once per instance. getContext and
 * onGetLayoutInflater hand out the wrapped context instead of the host's plain one, and
 * generatedComponent uses double-checked locking on componentLock.
 */
package review.write.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseToolbarFragment;

import jalvitro.mobile.ui.screen.review.write.WriteReviewFragment;

/**
 * Hilt base class of {@link WriteReviewFragment}: wraps the fragment context and holds the
 * fragment component.
 */
public abstract class HiltWriteReviewFragment extends BaseToolbarFragment implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Null until injectIfNeeded first runs. getContext returns it, and onAttach(Activity) compares
     * its activity with the new one.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Set by injectIfNeeded from Hilt's FragmentGetContextFix flag. When it is true, getContext
     * keeps returning componentContext even after super.getContext() becomes null.
     */
    public boolean contextInjected;
    /**
     * Volatile together with componentLock makes b() create at most one dagger.hilt.android.internal.managers.FragmentComponentManager per fragment, even
     * when several threads call it.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards the one-time component fetch in both onAttach overloads. It is never reset, so a
     * later attach skips that step.
     */
    public boolean injectedFlag = false;

    public HiltWriteReviewFragment() {
        super(2131559150);
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Must run after super.onAttach so that super.getContext() already returns the host
        // context that the wrapper is built around.
        injectIfNeeded();
        if (injectedFlag) return;
        injectedFlag = true;
        // The first generatedComponent call creates the component manager, and the result is cast
        // to BottomSheetState.
        BottomSheetState component = (BottomSheetState) generatedComponent();
        WriteReviewFragment fragment = (WriteReviewFragment) this;
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The condition holds on first attach, or when dagger.hilt.android.internal.managers.FragmentComponentManager.c of the existing wrapped context is
        // this same activity.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNeeded();
        if (injectedFlag) return;
        injectedFlag = true;
        BottomSheetState component = (BottomSheetState) generatedComponent();
        WriteReviewFragment fragment = (WriteReviewFragment) this;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Returns null when the host context is absent and contextInjected is false. Otherwise it
        // returns the componentContext built earlier, even if the host context is gone.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        injectIfNeeded();
        return componentContext;
    }

    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory in Hilt's fragment factory so that injected view
        // models can be created through the usual provider calls.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper built around the inflater instead of the
        // plain inflater context.
        return inflater.cloneInContext(
                (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Creates the wrapped component context on first use.
     */
    public final void injectIfNeeded() {
        // Only a call made while componentContext is null builds the wrapper. Later calls keep it
        // even if the host context changes, which is why onAttach(Activity) checks the activity.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
