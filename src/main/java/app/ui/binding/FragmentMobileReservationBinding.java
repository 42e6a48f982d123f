/*
 * Abstract binding holding a reservation screen's FrameLayout container and ViewPager2 pager, plus
 * a ReservationInputViewModel field that the constructor leaves unset.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import reservation.ReservationInputViewModel;

public abstract class FragmentMobileReservationBinding extends androidx.databinding.ViewDataBinding {

  public final FrameLayout container;
  public final ViewPager2 pager;

  public ReservationInputViewModel mViewModel;

  public FragmentMobileReservationBinding(DataBindingComponent _bindingComponent, View _root
    , FrameLayout container
    , ViewPager2 pager
  ) {
    // The 0 tells ViewDataBinding that this layout observes no local fields.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.pager = pager;
  }

}
