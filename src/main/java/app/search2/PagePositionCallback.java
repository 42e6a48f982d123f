/*
 * Copies the page that ViewPager2 reports as selected into the search view model's result-tab
 * index flow, so code reading that flow sees the current tab.
 */
package app.search2;

import androidx.viewpager2.widget.ViewPager2;

import jalvitro.mobile.ui.screen.search.SearchFragment;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PagePositionCallback extends ViewPager2.OnPageChangeCallback {
    public final SearchFragment fragment;

    public PagePositionCallback(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        SearchViewModel navigator = this.fragment.getNavigator();
        // Boxed once outside the loop so every retry offers the same Integer.
        Integer newIndex = Integer.valueOf(position);
        MutableStateFlow focusedTabIndex = navigator.getResultTabIndex();
        // Retry until the selected position is stored atomically
        while (true) {
            // The loop repeats only if another writer changed the flow between this read and the
            // compare-and-set.
            Object value = focusedTabIndex.getValue();
            ((Number) value).intValue();
            if (focusedTabIndex.compareAndSet(value, newIndex)) {
                break;
            }
        }
    }
}
