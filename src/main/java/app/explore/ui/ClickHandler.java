/*
 * Click callback whose behavior is chosen by kind. Kind 0 takes a HomeFocusTvCell, builds its TV
 * detail web URL from the URL configuration and posts a MoveAction carrying it as extra_url on
 * EventBus. Any other kind takes a ThemeDetailCard, logs a show-more attribution event with the
 * card title and opens keyword search for it. Both branches return Unit.
 */
package app.explore.ui;

import android.os.Bundle;

import app.core.BundleFactory;
import app.deeplink.AppNavigator;
import app.dialog.EventBus;
import app.dialog.EventChannel;
import app.dialog.MoveAction;
import app.home.cards.HomeFocusTvCell;
import app.ui.AppViewModel;
import app.ui.cell.ThemeDetailCard;
import jalvitro.mobile.domain.attribution.AttributionKeys;
import jalvitro.mobile.domain.attribution.CommonCategoryProperty;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickHandler implements Function1 {
    public final int kind;
    /**
     * Supplies the URL configuration in kind 0 and is the receiver of logAttributionEvent in the
     * other branch.
     */
    public final DetailViewModel fragment;

    public ClickHandler(DetailViewModel exploreKeywordSearchFragment, int n) {
        this.kind = n;
        this.fragment = exploreKeywordSearchFragment;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                // The argument must match the branch's type, or the cast throws
                // ClassCastException.
                HomeFocusTvCell cell = (HomeFocusTvCell) object;
                EventChannel channel = EventBus.INSTANCE;
                Pair[] pairArray = new Pair[1];
                String url = this.fragment.getUrlConfiguration().getWebFrontUrl().tvDetail(cell.getTvTemplate().getId());
                pairArray[0] = new Pair<>("extra_url", url);
                Bundle bundle = BundleFactory.create(pairArray);
                channel.post(new MoveAction(2131361972, bundle));
                return Unit.INSTANCE;
            }
            default: {
                ThemeDetailCard card = (ThemeDetailCard) object;
                AttributionKeys attributionKeys = AttributionKeys.EXPLORER_ThemePageEventShowMoreClick;
                // Only the third slot, the card title, is filled; the first two are null.
                CommonCategoryProperty commonCategoryProperty = new CommonCategoryProperty(null, null, card.getTitle());
                AppViewModel.logAttributionEvent(this.fragment, attributionKeys, commonCategoryProperty, null, false, false, 28);
                // The keyword falls back from titleValue to title to the empty string. For
                // example, a null titleValue with title "Winter" searches "Winter".
                String keyword = card.getTitleValue();
                if (keyword == null) {
                    keyword = card.getTitle();
                    if (keyword == null) {
                        keyword = "";
                    }
                }
                AppNavigator.INSTANCE.openKeywordSearch(keyword, "EVENT", null);
                return Unit.INSTANCE;
            }
        }
    }
}
