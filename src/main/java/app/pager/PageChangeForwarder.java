/*
 * Adapts ViewPager2 page callbacks to a PageIndicatorHost: scroll offsets and selected pages are
 * forwarded, while scroll-state changes are not.
 */
package app.pager;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeForwarder extends ViewPager2.OnPageChangeCallback {
    public final PageIndicatorHost owner;

    public PageChangeForwarder(PageIndicatorHost pageIndicatorHost) {
        this.owner = pageIndicatorHost;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrollStateChanged(int i) {
        owner.getClass();
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrolled(int i, float f, int i2) {
        // Passes the offset before the position and drops the pixel offset i2, so the host sees
        // only fractional progress.
        owner.updateScroll(f, i);
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int i) {
        owner.selectPage(i);
    }
}
