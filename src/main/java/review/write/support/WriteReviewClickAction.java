/*
 * Function0 whose behavior depends on the action code given at construction. Code 0 returns the
 * logged-in profile id as a String. Codes 1 and 2 navigate back. Code 3 logs a YES attribution
 * event for the user-info prompt and opens a dialog destination. Any other code logs NO for the
 * same prompt and navigates back. Every code except 0 returns Unit.
 */
package review.write.support;

import jalvitro.mobile.domain.attribution.AttributionKeys;
import jalvitro.mobile.domain.attribution.ResponseProperty;
import jalvitro.mobile.domain.attribution.YesNoType;
import jalvitro.mobile.domain.model.template.MemberTemplate;

import app.dialog.EventBus;

import app.navigation.DialogHelper;

import app.ui.AppViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WriteReviewClickAction implements Function0 {
    public final int action;
    public final WriteReviewViewModel viewModel;

    public WriteReviewClickAction(WriteReviewViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                {
                    MemberTemplate template = this.viewModel.getPreferenceManager().getLoginProfile();
                    // A missing login profile and a null profile id both yield the empty string,
                    // never null.
                    if (template != null) {
                        String profileId = template.getProfileId();
                        if (profileId != null) {
                            return profileId;
                        }
                    }
                    return "";
                }
            case 1:
                this.viewModel.navigateBack();
                return Unit.INSTANCE;
            case 2:
                this.viewModel.navigateBack();
                return Unit.INSTANCE;
            case 3:
                {
                    AttributionKeys keys = AttributionKeys.MY_UserInfoNeedBeforeReviewClick;
                    ResponseProperty property = new ResponseProperty(YesNoType.YES.getValue());
                    // The view model is used through its AppViewModel type for both logging and
                    // navigation.
                    AppViewModel appViewModel = this.viewModel;
                    AppViewModel.logAttributionEvent$default(appViewModel, keys, property, null, false, false, 20);
                    // Chooses between two destination ids depending on whether the user info holds
                    // an access token, and passes null as the second argument.
                    DialogHelper.navigate(appViewModel.getUserInfo().getHasAccessToken() ? 2131361930 : 2131361929, null, EventBus.INSTANCE);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Same logging call as code 3 but with NO. It then returns to the previous
                    // screen instead of opening a dialog.
                    AttributionKeys keys = AttributionKeys.MY_UserInfoNeedBeforeReviewClick;
                    ResponseProperty property = new ResponseProperty(YesNoType.NO.getValue());
                    AppViewModel appViewModel = this.viewModel;
                    AppViewModel.logAttributionEvent$default(appViewModel, keys, property, null, false, false, 20);
                    appViewModel.navigateBack();
                    return Unit.INSTANCE;
                }
        }
    }
}
