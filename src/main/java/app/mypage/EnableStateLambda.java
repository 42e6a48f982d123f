/*
 * Coroutine body that flips one social-account toggle cell. It reads the cell's enable value and
 * launches a second coroutine in the view model's scope. An enabled account goes to
 * DeleteSnsAccountCoroutine and a disabled one to ProviderLoginSuspend. create copies both
 * captured fields into a fresh instance for each start, and invoke runs that copy at once with
 * Unit.
 */
package app.mypage;

import androidx.lifecycle.ViewModelKt;
import app.my.card.MyInfoSnSToggleCell;
import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EnableStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MyInfoSnSToggleCell state;
    public final MyInfoSnsViewModel viewModel;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EnableStateLambda(this.viewModel, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EnableStateLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MyInfoSnSToggleCell myInfoSnSToggleCell = this.state;
        Boolean bool = myInfoSnSToggleCell.getAccount().getEnable().getValue();
        // A null value counts as false, so an unset enable state takes the login path.
        boolean booleanValue = bool != null ? bool.booleanValue() : false;
        MyInfoSnsViewModel myInfoSnsViewModel = this.viewModel;
        if (booleanValue) {
            // getClass only dereferences the view model, so a null view model throws before
            // anything is launched.
            myInfoSnsViewModel.getClass();
            // The delete coroutine is wrapped by MyPageAliasesKt.asBlock, while the login
            // coroutine in the other branch is passed as it is.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(myInfoSnsViewModel), null, null, MyPageAliasesKt.asBlock(new DeleteSnsAccountCoroutine(myInfoSnsViewModel, myInfoSnSToggleCell)), 3);
        } else {
            myInfoSnsViewModel.getClass();
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(myInfoSnsViewModel), null, null, new ProviderLoginSuspend(myInfoSnsViewModel, myInfoSnSToggleCell, null), 3);
        }
        return Unit.INSTANCE;
    }

    public EnableStateLambda(MyInfoSnsViewModel myInfoSnsViewModel, MyInfoSnSToggleCell myInfoSnSToggleCell, Continuation continuation) {
        super(2, continuation);
        this.state = myInfoSnSToggleCell;
        this.viewModel = myInfoSnsViewModel;
    }
}
