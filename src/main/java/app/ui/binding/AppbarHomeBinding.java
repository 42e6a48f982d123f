/*
 * Abstract binding for a home app bar that holds a banner pager view and a MainRootViewModel
 * field; subclasses supply setBannerModel, and the constructor reserves one observed-field slot.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.explore.MainRootViewModel;

import com.zhpan.bannerview.BannerViewPager;

public abstract class AppbarHomeBinding extends ViewDataBinding {

    public final BannerViewPager bannerPager;
    public MainRootViewModel bannerModel;

    public AppbarHomeBinding(DataBindingComponent component, View view, BannerViewPager bannerPager) {
        super(component, view, 1);
        this.bannerPager = bannerPager;
    }

    public abstract void setBannerModel(MainRootViewModel bannerModel);
}
