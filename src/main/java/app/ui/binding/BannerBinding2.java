package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import app.explore.MainRootViewModel;

import com.zhpan.bannerview.BannerViewPager;

/**
 * Subclasses implement setBannerModel. bannerPager is final and is set once at construction.
 */
public abstract class BannerBinding2 extends p_2 {

    public final BannerViewPager bannerPager;
    public MainRootViewModel bannerModel;

    public BannerBinding2(DataBindingComponent component, View view, BannerViewPager bannerPager) {
        super(1, view, component);
        this.bannerPager = bannerPager;
    }

    public abstract void setBannerModel(MainRootViewModel bannerModel);
}
