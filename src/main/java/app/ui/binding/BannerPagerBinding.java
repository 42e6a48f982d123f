/*
 * Holds the image view, the pager and the InterestViewModel for BannerButtonBinding; the 3 passed
 * to ViewDataBinding reserves the local-field slots 0 to 2 that its LiveData registrations use.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.status.InterestViewModel;

public abstract class BannerPagerBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;

    public InterestViewModel viewModel;
    public final ViewPager2 pager;

    public BannerPagerBinding(DataBindingComponent dataBindingComponent, View view, AppCompatImageView imageView, ViewPager2 viewPager2) {
        super(dataBindingComponent, view, 3);
        this.imageView = imageView;
        this.pager = viewPager2;
    }
}
