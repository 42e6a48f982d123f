package app.ui.actions;

import app.ui.AppViewModel;
import jalvitro.mobile.domain.attribution.AttributionKeys;
import jalvitro.mobile.domain.model.template.BannerTemplate;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Click handler for the my-page promotion banner. It logs attribution with the banner's
 * properties, then opens the banner.
 */
public final class PromotionBannerClick extends af.k implements Function2 {
    public final MyPageViewModel viewModel;
    public final BannerTemplate template;

    public PromotionBannerClick(MyPageViewModel myPageViewModel, Ye.a_2 continuation2, BannerTemplate bannerTemplate) {
        super(2, continuation2);
        this.viewModel = myPageViewModel;
        this.template = bannerTemplate;
    }

    @Override
    public final Ye.a_2 create(Object obj, Ye.a_2 continuation2) {
        return new PromotionBannerClick(this.viewModel, continuation2, this.template);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PromotionBannerClick) create((zg.G_2) obj, (Ye.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ze.a_2 coroutineSingletons = Ze.a_2.COROUTINE_SUSPENDED;
        Ue.q_2.b(obj);
        // Logged before openBanner runs, so the click is recorded whatever the banner does next,
        // including an invalid link.
        AppViewModel.logAttributionEvent$default(this.viewModel, AttributionKeys.PROMOTION_MyPagePromotionBannerClick, this.template.convertAttributeProperty(), null, false, false, 28);
        this.viewModel.openBanner(this.template);
        return Unit.INSTANCE;
    }
}
