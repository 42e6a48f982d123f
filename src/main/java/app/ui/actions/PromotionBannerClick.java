/*
 * Acts as a coroutine body for a promotion banner tap on the my-page screen: it logs an
 * attribution event with the banner's attribute properties and then opens the banner through the
 * view model. create copies the view model and template into a new instance for each continuation,
 * and invoke runs that instance at once. Nothing in the body suspends.
 */
package app.ui.actions;

import app.ui.AppViewModel;
import jalvitro.mobile.domain.attribution.AttributionKeys;
import jalvitro.mobile.domain.model.template.BannerTemplate;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PromotionBannerClick extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final MyPageViewModel viewModel;
    public final BannerTemplate template;

    public PromotionBannerClick(MyPageViewModel myPageViewModel, kotlin.coroutines.Continuation continuation2, BannerTemplate bannerTemplate) {
        super(2, continuation2);
        this.viewModel = myPageViewModel;
        this.template = bannerTemplate;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new PromotionBannerClick(this.viewModel, continuation2, this.template);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PromotionBannerClick) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The event is logged before openBanner runs, so it has already been sent if opening the
        // banner fails. The trailing true and false flags are passed through unchanged.
        app.ui.AttributionEventsKt.logAttributionEvent(this.viewModel, AttributionKeys.PROMOTION_MyPagePromotionBannerClick, this.template.convertAttributeProperty(), null, true, false);
        this.viewModel.openBanner(this.template);
        return Unit.INSTANCE;
    }
}
