/*
 * Abstract binding holding a scrap screen's TabLayout and ViewPager2, with a MyScrapViewModel
 * field that FragmentMyScrapBindingImpl fills through setVariable.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.mypage.MyScrapViewModel;

public abstract class FragmentMyScrapBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public MyScrapViewModel viewModel;

    public FragmentMyScrapBinding(DataBindingComponent component, View view, TabLayout tabLayout2, ViewPager2 viewPager2) {
        // The 0 means no observable local fields, which matches the Impl's onFieldChange that
        // always returns false.
        super(component, view, 0);
        this.tabLayout = tabLayout2;
        this.viewPager = viewPager2;
    }
}
