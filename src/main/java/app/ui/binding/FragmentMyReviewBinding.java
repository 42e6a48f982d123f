/*
 * Abstract binding holding a review list screen's content container, tab layout, divider and view
 * pager, with a ReviewListViewModel field that the constructor leaves unset.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.review.ReviewListViewModel;

public abstract class FragmentMyReviewBinding extends ViewDataBinding {
    public final FrameLayout contentContainer;
    public final View divider;
    public ReviewListViewModel model;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public FragmentMyReviewBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout contentContainer, TabLayout tabLayout, View divider, ViewPager2 viewPager) {
        // Passing 0 tells ViewDataBinding that this layout observes no local fields, so no
        // onFieldChange slots are reserved.
        super(_bindingComponent, _root, 0);
        this.contentContainer = contentContainer;
        this.tabLayout = tabLayout;
        this.divider = divider;
        this.viewPager = viewPager;
    }
}
