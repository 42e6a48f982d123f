/*
 * Forwards each ViewPager2 page selection to the navigator by writing the selected position into
 * its current-position state flow. Since a state flow ignores a value equal to the one it holds,
 * selecting the same page again does not notify its collectors.
 */
package app.photoeditor;

import androidx.viewpager2.widget.ViewPager2;

import kotlinx.coroutines.flow.MutableStateFlow;
import jalvitro.mobile.photoeditor.PhotoEditFragment;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final PhotoEditFragment fragment;

    public PageChangeListener(PhotoEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        MutableStateFlow currentPosition = this.fragment.getNavigator().getCurrentPosition();
        Integer value = position;
        currentPosition.getClass();
        currentPosition.setValue(value);
    }
}
