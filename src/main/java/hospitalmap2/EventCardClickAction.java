/*
 * Click action for an event card's scrap control. It logs the SEARCH_ScrapEventAtEventCardClick
 * attribution event with the model's common and non-Braze properties, then toggles the scrap state
 * of that model on the map view model. kind selects among branches that all do the same thing.
 */
package hospitalmap2;

import jalvitro.mobile.domain.attribution.AttributionKeys;
import jalvitro.mobile.domain.attribution.CommonEventProperty;
import jalvitro.mobile.domain.attribution.ExceptBrazeEventProperty;
import jalvitro.mobile.domain.model.ui.event.EventContentModel;

import app.ui.AppViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 이벤트 카드 클릭 액션임.
 * 목적: 스크랩 클릭 이벤트를 기록한 뒤 이벤트 클릭 처리.
 */
public final class EventCardClickAction implements Function0 {
    public final int kind;
    public final HospitalMapViewModel owner;
    public final EventContentModel model;

    public EventCardClickAction(HospitalMapViewModel hospitalMapViewModel, EventContentModel eventContentModel, int i) {
        this.kind = i;
        this.owner = hospitalMapViewModel;
        this.model = eventContentModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Logging comes before the toggle, so the event is recorded even if toggleScrap
                // throws. The properties are read before toggling, so the event carries the
                // model's state as it was at the click. The trailing 24 is the default-argument
                // mask for logAttributionEvent$default, passed together with the two false flags.
                AppViewModel.logAttributionEvent$default(this.owner, AttributionKeys.SEARCH_ScrapEventAtEventCardClick, this.model.getAttributionCommonEventProperty(), this.model.getAttributionExceptBrazeEventProperty(), false, false, 24);
                this.owner.toggleScrap(this.model);
                return Unit.INSTANCE;
            case 1:
                AppViewModel.logAttributionEvent$default(this.owner, AttributionKeys.SEARCH_ScrapEventAtEventCardClick, this.model.getAttributionCommonEventProperty(), this.model.getAttributionExceptBrazeEventProperty(), false, false, 24);
                this.owner.toggleScrap(this.model);
                return Unit.INSTANCE;
            case 2:
                AppViewModel.logAttributionEvent$default(this.owner, AttributionKeys.SEARCH_ScrapEventAtEventCardClick, this.model.getAttributionCommonEventProperty(), this.model.getAttributionExceptBrazeEventProperty(), false, false, 24);
                this.owner.toggleScrap(this.model);
                return Unit.INSTANCE;
            default:
                AppViewModel.logAttributionEvent$default(this.owner, AttributionKeys.SEARCH_ScrapEventAtEventCardClick, this.model.getAttributionCommonEventProperty(), this.model.getAttributionExceptBrazeEventProperty(), false, false, 24);
                this.owner.toggleScrap(this.model);
                return Unit.INSTANCE;
        }
    }
}
