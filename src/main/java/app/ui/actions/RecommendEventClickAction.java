/*
 * Acts as a callback for the top-100 recommendation section on the home screen: it records an
 * attribution key and opens the full list under the section's title. Type 0 records the
 * banner-click key and any other type records the view-all key; both then navigate the same way.
 */
package app.ui.actions;

import jalvitro.mobile.domain.attribution.AttributionKeys;
import jalvitro.mobile.domain.model.ui.dynamic.DynamicModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecommendEventClickAction implements Function0 {
    public final int type;
    public final HomeViewModel viewModel;
    public final DynamicModel model;

    public RecommendEventClickAction(HomeViewModel homeViewModel, DynamicModel dynamicModel, int i10) {
        this.type = i10;
        this.viewModel = homeViewModel;
        this.model = dynamicModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                this.viewModel.trackAttributionAction(AttributionKeys.HOME_Top100BannerClick);
                // model must be a RecommendMuchOrderEvents, because any other DynamicModel makes
                // this cast throw a ClassCastException.
                HomeMuchOrderNavigationKt.openMuchOrderAll(((DynamicModel.RecommendMuchOrderEvents) this.model).getTitleComponent().getTitle());
                return Unit.INSTANCE;
            default:
                this.viewModel.trackAttributionAction(AttributionKeys.HOME_Top100ViewAllClick);
                HomeMuchOrderNavigationKt.openMuchOrderAll(((DynamicModel.RecommendMuchOrderEvents) this.model).getTitleComponent().getTitle());
                return Unit.INSTANCE;
        }
    }
}
