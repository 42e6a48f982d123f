/*
 * Base binding for a tabbed screen: an AppbarTitleBarBinding include, a TabLayout and a
 * ViewPager2. It also holds a HospitalListViewModel in model for subclasses to fill and bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import hospital.ui.HospitalListViewModel;

public abstract class AbstractTabPagerBinding extends ViewDataBinding {
    public final AppbarTitleBarBinding titleBar;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public HospitalListViewModel model;

    public AbstractTabPagerBinding(DataBindingComponent _bindingComponent, View _root, AppbarTitleBarBinding titleBar, TabLayout tabLayout, ViewPager2 viewPager) {
        // One local field is declared; TitleBarTabBinding's onFieldChange treats index 0 as the
        // title bar.
        super(_bindingComponent, _root, 1);
        this.titleBar = titleBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
