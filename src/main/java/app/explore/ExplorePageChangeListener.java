/*
 * Forwards each page the ViewPager2 settles on to the explore root fragment's navigator as the
 * selected tab index.
 */
package app.explore;

import androidx.viewpager2.widget.ViewPager2;

import jalvitro.mobile.ui.root.ExploreRootFragment;

public final class ExplorePageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final ExploreRootFragment fragment;

    public ExplorePageChangeListener(ExploreRootFragment exploreRootFragment) {
        this.fragment = exploreRootFragment;
    }

    /**
     * The super call runs first, and the index is passed through unchanged, so selecting page 2
     * selects tab 2.
     */
    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        this.fragment.getNavigator().selectTab(i);
    }
}
