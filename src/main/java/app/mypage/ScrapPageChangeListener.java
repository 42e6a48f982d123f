/*
 * ViewPager2 page callback for the scrap screen. Each time a page is selected, it starts a list
 * load for that position in the view model's scope and then stores the position in the view
 * model's refresh trigger. The load is launched before the trigger is updated, but the two are not
 * otherwise ordered.
 */
package app.mypage;

import androidx.lifecycle.ViewModelKt;
import androidx.viewpager2.widget.ViewPager2;

import kotlinx.coroutines.flow.MutableStateFlow;

import jalvitro.mobile.ui.screen.my.MyScrapFragment;

import app.coroutines.CoroutineLauncher;

public final class ScrapPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final MyScrapFragment fragment;

    public ScrapPageChangeListener(MyScrapFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        MyScrapFragment fragment = this.fragment;
        MyScrapViewModel viewModel = fragment.getViewModel();
        // The page position is captured in the loader, so each selection loads the list for the
        // page that was selected at that moment.
        kotlin.jvm.functions.Function2 loader = MyPageAliasesKt.asBlock(new ScrapListLoader(viewModel, position));
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, loader, 3);
        MyScrapViewModel currentViewModel = fragment.getViewModel();
        Integer page = position;
        MutableStateFlow refreshTrigger = currentViewModel.getRefreshTrigger();
        Object expected;
        // Compare-and-set loop that writes the new position: it retries whenever another writer
        // changes the value between the read and the write. Example: the trigger holds 0 and page
        // 2 is selected, so compareAndSet(0, 2) succeeds on the first try. If the trigger already
        // holds 2, the value stays equal and StateFlow collectors get no new emission.
        do {
            Object value;
            expected = value = refreshTrigger.getValue();
            ((Number) value).intValue();
        } while (!refreshTrigger.compareAndSet(expected, page));
    }
}
