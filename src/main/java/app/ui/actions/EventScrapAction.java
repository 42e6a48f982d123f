/*
 * Acts as a zero-argument callback that toggles the scrap state of one home-screen event and tags
 * that toggle with an attribution key picked by the type given at construction. Each invoke makes
 * exactly one toggleScrap call with the held model and returns Unit.
 */
package app.ui.actions;

import jalvitro.mobile.domain.attribution.AttributionKeys;
import jalvitro.mobile.domain.model.ui.event.EventContentModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventScrapAction implements Function0 {
    public final int type;
    public final HomeViewModel viewModel;
    public final EventContentModel model;

    public EventScrapAction(HomeViewModel homeViewModel, EventContentModel eventContentModel, int i10) {
        this.type = i10;
        this.viewModel = homeViewModel;
        this.model = eventContentModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Type maps to a section key: 0 is recent views, 1 is consult, 2 is preference location
        // and 3 is theme. Any other value, negatives included, falls to the
        // surgery-at-fixed-treatment key, so a new section needs its own case placed before
        // default.
        switch (this.type) {
            case 0:
                AttributionKeys keys = AttributionKeys.HOME_RecentViewEventScrap;
                this.viewModel.toggleScrap(this.model, keys);
                return Unit.INSTANCE;
            case 1:
                AttributionKeys keys2 = AttributionKeys.HOME_JoysConsultEventScrap;
                this.viewModel.toggleScrap(this.model, keys2);
                return Unit.INSTANCE;
            case 2:
                AttributionKeys keys3 = AttributionKeys.HOME_PreferenceLocationEventScrap;
                this.viewModel.toggleScrap(this.model, keys3);
                return Unit.INSTANCE;
            case 3:
                AttributionKeys keys4 = AttributionKeys.HOME_ThemeEventScrap;
                this.viewModel.toggleScrap(this.model, keys4);
                return Unit.INSTANCE;
            default:
                AttributionKeys keys5 = AttributionKeys.HOME_SurgeryEventScrapAtFixedTreatment;
                this.viewModel.toggleScrap(this.model, keys5);
                return Unit.INSTANCE;
        }
    }
}
