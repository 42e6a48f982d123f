package reservation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseToolbarFragment;

import jalvitro.mobile.ui.screen.reservation.ReservationFragment;

public abstract class ReservationFragmentBase extends BaseToolbarFragment
    implements xb.b_2 {

  /**
   * volatile lets the unlocked first check see a fully built manager created by another thread.
   */
  public volatile vb.f_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;
  public vb.h_2 contextWrapper;
  public boolean disableGetContext;

  public ReservationFragmentBase() {
    super(2131559101);
  }

  @Override
  public final Object b() {
    // Double-checked: at most one manager is ever created, and later calls skip the lock.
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
    // Returns null only before a base context exists while disableGetContext is false. Otherwise
    // it returns the wrapper, creating it if needed.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return k3.g_2.j(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle par) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(par);
    // The clone uses a wrapper tied to this fragment, so views inflated through it see that
    // wrapper as their context.
    return layoutInflater.cloneInContext(new vb.h_2(layoutInflater, this));
  }

  public final void initContextWrapper() {
    // The wrapper and disableGetContext are set once and kept for later attaches.
    if (contextWrapper == null) {
      contextWrapper = new vb.h_2(super.getContext(), this);
      disableGetContext = f6.a_2.m(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // injected is shared by both onAttach overloads, so the block runs once per instance whichever
    // overload comes first.
    if (!injected) {
      injected = true;
      CashSchemeHandler handler = (CashSchemeHandler) b();
      ReservationFragment fragment = (ReservationFragment) this;
      handler.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    vb.h_2 contextWrapper = this.contextWrapper;
    // The condition holds on the first attach, or when the existing wrapper belongs to this same
    // activity.
    q6.h_2.h(
        contextWrapper == null
            || vb.f_2.c(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      CashSchemeHandler handler = (CashSchemeHandler) b();
      ReservationFragment fragment = (ReservationFragment) this;
      handler.getClass();
    }
  }
}
