/*
 * Hilt base for the reservation fragment. It builds the fragment's component lazily and wraps the
 * attach context in a FragmentContextWrapper, which is then used by getContext and by layout
 * inflation. View model creation goes through Hilt's fragment factory. Both onAttach overloads set
 * up the wrapper and run the one-time component step that injected guards.
 */
package reservation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseToolbarFragment;

import jalvitro.mobile.ui.screen.reservation.ReservationFragment;

public abstract class ReservationFragmentBase extends BaseToolbarFragment
    implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Marked volatile so that the double-checked null test in generatedComponent sees a fully built
   * manager from any thread.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;
  public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean disableGetContext;

  public ReservationFragmentBase() {
    super(2131559101);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on componentLock creates at most one FragmentComponentManager, even
    // when several threads make the first call at once.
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
    // While detached, super.getContext() is null and null is returned. If disableGetContext is
    // set, it instead falls through and returns the wrapper kept from an earlier attach.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle par) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(par);
    // Cloning the inflater with a Hilt wrapper context lets the views this fragment inflates see
    // that context.
    return layoutInflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // disableGetContext is read only once, together with the wrapper, from the attach context.
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The injected flag makes the component step run once, even when both onAttach overloads are
    // called. The casts throw ClassCastException if the component or the fragment does not match.
    if (!injected) {
      injected = true;
      CashSchemeHandler handler = (CashSchemeHandler) generatedComponent();
      ReservationFragment fragment = (ReservationFragment) this;
      handler.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Fails if a wrapper already exists for a different activity, since the fragment would
    // otherwise keep the old activity's context.
    dagger.hilt.internal.Preconditions.checkState(
        contextWrapper == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      CashSchemeHandler handler = (CashSchemeHandler) generatedComponent();
      ReservationFragment fragment = (ReservationFragment) this;
      handler.getClass();
    }
  }
}
