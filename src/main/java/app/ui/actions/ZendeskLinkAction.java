/*
 * Acts as a callback for two help links on the my-page screen, opening a web page whose address
 * depends on the captured language and whose title comes from a string resource. Type 0 opens the
 * question page. Any other type first logs the announcement-click attribution event and then opens
 * the notification page.
 */
package app.ui.actions;

import app.deeplink.AppNavigator;
import app.ui.AppViewModel;
import jalvitro.mobile.domain.attribution.AttributionKeys;
import jalvitro.mobile.domain.constants.Constants;
import jalvitro.mobile.domain.constants.ZendeskUrl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ZendeskLinkAction implements Function0 {
    public final int type;
    public final Constants.LanguageEnv env;
    public final MyPageViewModel viewModel;

    public ZendeskLinkAction(MyPageViewModel myPageViewModel, Constants.LanguageEnv languageEnv, int i10) {
        this.type = i10;
        this.viewModel = myPageViewModel;
        this.env = languageEnv;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ZendeskUrl zendeskUrl = ZendeskUrl.INSTANCE;
                Constants.LanguageEnv languageEnv = this.env;
                MyPageViewModel myPageViewModel = this.viewModel;
                // The language is captured when the action is built, so a later language change
                // does not alter this URL until a new action is created.
                AppNavigator.INSTANCE.openWebPage(zendeskUrl.getQuestionUrl(languageEnv), myPageViewModel.getResourceManager().getString(2132018326), null, null);
                return Unit.INSTANCE;
            default:
                // Only this branch logs an attribution event, and it logs it before opening the
                // page.
                AppViewModel.logAttributionEvent$default(this.viewModel, AttributionKeys.MY_AnnouncementClick, null, null, false, false, 22);
                ZendeskUrl zendeskUrl2 = ZendeskUrl.INSTANCE;
                Constants.LanguageEnv languageEnv2 = this.env;
                MyPageViewModel myPageViewModel2 = this.viewModel;
                AppNavigator.INSTANCE.openWebPage(zendeskUrl2.getNotificationUrl(languageEnv2), myPageViewModel2.getResourceManager().getString(2132018325), null, null);
                return Unit.INSTANCE;
        }
    }
}
