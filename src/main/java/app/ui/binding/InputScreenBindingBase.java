package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import app.mypage.CouponViewModel;
import jalvitro.mobile.custom.InputView;

/**
 * Views of the coupon screen (fragment_my_coupon) and its CouponViewModel; InputScreenBinding
 * binds them.
 */
public abstract class InputScreenBindingBase extends ViewDataBinding {

    /** The register button. */
    public final MaterialCardView cardView;
    /** The coupon code input. */
    public final InputView inputView;
    public final AppCompatImageView backIcon;
    /** Tabs over the coupon pages. */
    public final TabLayout tabLayout;
    /** The coupon list container (vp_coupon_list). */
    public final View couponList;
    /** The coupon pages. */
    public final ViewPager2 viewPager;

    public CouponViewModel viewModel;

    public InputScreenBindingBase(DataBindingComponent bindingComponent, View root,
                                  MaterialCardView cardView, InputView inputView,
                                  AppCompatImageView backIcon, TabLayout tabLayout,
                                  View couponList, ViewPager2 viewPager) {
        super(bindingComponent, root, 4);
        this.cardView = cardView;
        this.inputView = inputView;
        this.backIcon = backIcon;
        this.tabLayout = tabLayout;
        this.couponList = couponList;
        this.viewPager = viewPager;
    }

    /** The coupon code input (the screen's code reads it as inputCoupon). */
    public InputView getInputCoupon() {
        return inputView;
    }

    public TabLayout getTlCoupon() {
        return tabLayout;
    }

    public ViewPager2 getVpCoupon() {
        return viewPager;
    }
}
