/*
 * Zero-argument callback whose behaviour depends on an index fixed at construction. Indexes 0, 2,
 * 3 and 4 switch the view model's search tab to TV, EVENT, HOSPITAL and REVIEW. Index 1 builds a
 * search header card, and any other index opens the default login flow.
 */
package app.search2;

import app.image.InitializerFactory;

import app.ui.AppViewModel;

import jalvitro.mobile.ui.component.search.SearchHeaderCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchActionCallback implements Function0 {
    /**
     * Fixed when the callback is created; BannerClickCoroutine passes 5, which reaches the default
     * branch.
     */
    public final int index;
    public final SearchViewModel fragment;

    public SearchActionCallback(SearchViewModel searchFragment, int type) {
        this.index = type;
        this.fragment = searchFragment;
    }

    @Override
    public final Object invoke() {
        SearchViewModel searchFragment = this.fragment;
        switch (this.index) {
            case 0: {
                SearchCategory updateTab = SearchCategory.TV;
                searchFragment.changeSearchTab(updateTab);
                return Unit.INSTANCE;
            }
            case 1:
                // This is the only branch that returns something other than Unit, so callers using
                // index 1 must expect a SearchHeaderCard.
                return new SearchHeaderCard(searchFragment.getResourceManager().getString(2132018936), "", false, new InitializerFactory(18));
            case 2: {
                SearchCategory updateTab2 = SearchCategory.EVENT;
                searchFragment.changeSearchTab(updateTab2);
                return Unit.INSTANCE;
            }
            case 3: {
                SearchCategory updateTab3 = SearchCategory.HOSPITAL;
                searchFragment.changeSearchTab(updateTab3);
                return Unit.INSTANCE;
            }
            case 4: {
                SearchCategory updateTab4 = SearchCategory.REVIEW;
                searchFragment.changeSearchTab(updateTab4);
                return Unit.INSTANCE;
            }
            default:
                // Also covers negative indexes and any index above 4.
                AppViewModel.showDefaultLoginType(searchFragment);
                return Unit.INSTANCE;
        }
    }
}
