/*
 * Runs as a coroutine body that opens a banner's link from the my-page screen. create copies the
 * captured view model and template into a new instance for each continuation. invoke builds that
 * instance and runs invokeSuspend at once, and the body never suspends. When the template reports
 * its link as invalid, a one-button dialog with a fixed string resource is shown and nothing is
 * routed. Otherwise the link type and trimmed URL go to DeeplinkHandler together with the view
 * model's web front URL, language, saved location, router, allowed host and login flag.
 */
package app.ui.actions;

import app.deeplink.DeeplinkHandler;
import app.remoteconfig.RemoteConfigReaderKt;
import app.ui.AppViewModel;
import jalvitro.mobile.domain.model.template.BannerTemplate;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class BannerLinkOpener extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BannerTemplate template;
    public final MyPageViewModel viewModel;

    public BannerLinkOpener(MyPageViewModel myPageViewModel, Continuation continuation2, BannerTemplate bannerTemplate) {
        super(2, continuation2);
        this.template = bannerTemplate;
        this.viewModel = myPageViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        BannerTemplate bannerTemplate = this.template;
        return new BannerLinkOpener(this.viewModel, continuation2, bannerTemplate);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BannerLinkOpener) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (!this.template.isLinkValid()) {
            // The method returns right after the dialog, so an invalid link never reaches the
            // router.
            AppViewModel.showOneButtonDialog$default(this.viewModel, null, this.viewModel.getResourceManager().getString(2132017560), null, null, 27);
            return Unit.INSTANCE;
        }
        // The router receives a MyPageMenuHandler with code 18 as its callback; what it does lives
        // in that handler.
        DeeplinkHandler.instance.routeLink(this.template.getLinkType(), this.template.getTrimmedUrl(), this.viewModel.getWebviewUrlConfiguration().getWebFrontUrl(), this.viewModel.pref.getLanguageEnv(), this.viewModel.pref.getSavedLocation(), this.viewModel.ixviNixRouter, this.viewModel.getRemoteConfigsManager().getAllowedHost(), this.viewModel.pref.isLoggedIn(), new MyPageMenuHandler(this.viewModel, 18));
        return Unit.INSTANCE;
    }
}
