/*
 * Page change callback that reports each selected page to the fragment's navigator, together with
 * the total page count.
 */
package app.ui.photo;

import androidx.viewpager2.widget.ViewPager2;

import jalvitro.mobile.ui.screen.photo.PhotoViewFragment;

import java.util.List;

public final class PhotoPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final PhotoViewFragment fragment;
    public final List pages;

    public PhotoPageChangeListener(PhotoViewFragment photoViewFragment, List list) {
        this.fragment = photoViewFragment;
        this.pages = list;
    }

    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        // The count comes from the list captured at construction; selecting index 2 of 5 pages
        // calls onPageChanged(5, 2).
        this.fragment.getNavigator().onPageChanged(this.pages.size(), i);
    }
}
