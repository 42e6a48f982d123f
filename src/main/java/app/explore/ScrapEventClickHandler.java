/*
 * Click callback for the scrap control on an event. When invoked, it logs an attribution whose key
 * depends on the section type, then passes the event to ExploreViewModel.onScrapClick. All three
 * branches send the same common and non-Braze properties with the same trailing arguments. They
 * differ only in the attribution key and each returns Unit.
 */
package app.explore;

import app.ui.AppViewModel;
import jalvitro.mobile.domain.attribution.AttributionKeys;
import jalvitro.mobile.domain.model.ui.event.EventContentModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScrapEventClickHandler implements Function0 {
    // 0: plain explore list, 1: theme section, any other value: near-me section
    public final int type;
    public final ExploreViewModel viewModel;
    public final EventContentModel eventModel;

    public ScrapEventClickHandler(ExploreViewModel viewModel, EventContentModel eventModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
        this.eventModel = eventModel;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // The attribution is logged before onScrapClick runs, so it is recorded even if
                // the scrap handling then fails.
                AppViewModel.logAttributionEvent$default(
                    this.viewModel,
                    AttributionKeys.EXPLORER_ScrapEventClick,
                    this.eventModel.getAttributionCommonEventProperty(),
                    this.eventModel.getAttributionExceptBrazeEventProperty(),
                    false,
                    false,
                    24
                );
                // Every type triggers the same scrap action; only the logged key differs.
                this.viewModel.onScrapClick(this.eventModel);
                return Unit.INSTANCE;
            case 1:
                AppViewModel.logAttributionEvent$default(
                    this.viewModel,
                    AttributionKeys.EXPLORER_ScrapEventAtThemeSectionClick,
                    this.eventModel.getAttributionCommonEventProperty(),
                    this.eventModel.getAttributionExceptBrazeEventProperty(),
                    false,
                    false,
                    24
                );
                this.viewModel.onScrapClick(this.eventModel);
                return Unit.INSTANCE;
            // Any value other than 0 or 1, negatives included, lands here and is logged as the
            // near-me section.
            default:
                AppViewModel.logAttributionEvent$default(
                    this.viewModel,
                    AttributionKeys.EXPLORER_ScrapEventNearMeSectionClick,
                    this.eventModel.getAttributionCommonEventProperty(),
                    this.eventModel.getAttributionExceptBrazeEventProperty(),
                    false,
                    false,
                    24
                );
                this.viewModel.onScrapClick(this.eventModel);
                return Unit.INSTANCE;
        }
    }
}
