/*
 * Abstract binding that holds a tab layout, a ViewPager2 and a reply view model variable, leaving
 * the binding logic to subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import app.mypage.ReplyViewModel;

public abstract class TabPagerBinding extends ViewDataBinding {
    public ReplyViewModel item;
    public final TabLayout tabLayout;
    public final ViewPager2 pager;

    public TabPagerBinding(final DataBindingComponent component, final View view, final TabLayout tabLayout, final ViewPager2 pager) {
        // Zero local observed-field slots are reserved.
        super(component, view, 0);
        this.tabLayout = tabLayout;
        this.pager = pager;
    }
}
