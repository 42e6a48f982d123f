/*
 * One-argument action that takes a HospitalContent and opens the scrap view model's confirm dialog
 * with a ClickActionLambda. That lambda is built from 16, the view model and the content. Both
 * switch branches build the same action, so kind does not change the result.
 */
package app.mypage;

import app.bottomsheet.ClickActionLambda;
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HospitalContentAction implements Function1 {
    public final int kind;
    public final MyScrapViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        final MyScrapViewModel myScrapViewModel = this.viewModel;
        // The argument is cast without a check, so anything other than a HospitalContent throws
        // ClassCastException.
        final HospitalContent hospitalContent = (HospitalContent) obj;
        switch (i) {
            case 0:
                myScrapViewModel.showConfirmDialog(new ClickActionLambda(16, myScrapViewModel, hospitalContent));
                break;
            default:
                myScrapViewModel.showConfirmDialog(new ClickActionLambda(16, myScrapViewModel, hospitalContent));
                break;
        }
        return Unit.INSTANCE;
    }

    public HospitalContentAction(MyScrapViewModel myScrapViewModel, int i) {
        this.kind = i;
        this.viewModel = myScrapViewModel;
    }
}
