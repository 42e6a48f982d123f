/*
 * Suspend block that brings the coupon screen back to its list mode. It first empties the input
 * model if there is one and signals that the input was cleared. Then it either reloads the list or
 * switches the screen mode to LIST and sets the toolbar title. It never suspends and returns Unit.
 */
package app.mypage;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import jalvitro.mobile.model.component.InputModel;

import kotlin.Unit;
import jalvitro.mobile.domain.model.enums.CouponType;
import kotlin.jvm.functions.Function2;

public final class ShowListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CouponViewModel viewModel;

    public ShowListCoroutine(CouponViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowListCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowListCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CouponViewModel viewModel = this.viewModel;
        // The input model may be unset; in that case there is nothing to clear, but the cleared
        // event below still fires.
        InputModel value = viewModel.inputModel.getValue();
        if (value != null) {
            value.clear();
        }
        Boolean cleared = Boolean.TRUE;
        viewModel.inputClearedEvent.setValue(cleared);
        MutableLiveData screenMode = viewModel.screenMode;
        Object current = screenMode.getValue();
        CouponType list = CouponType.LIST;
        // The enum is compared by identity. Example: if the mode is already LIST, only reloadList
        // runs. From any other mode, the mode becomes LIST and the title is set, but reloadList is
        // not called.
        if (current == list) {
            viewModel.reloadList();
        } else {
            screenMode.setValue(list);
            // Only on a mode switch is the title updated, from a string resource, so staying in
            // LIST leaves the toolbar title as it was.
            String title = viewModel.resourceProvider.getString(2132017550);
            viewModel.toolbarState.setTitle(title);
        }
        return Unit.INSTANCE;
    }
}
