/*
 * Coroutine body that clears the account view model's loading state and then calls disableToggle.
 * It passes the captured provider, the string resource provider_login_cancel_confirm_text, and the
 * captured flag. create copies all three captured values into a new instance for each start, and
 * invoke runs that copy at once with Unit.
 */
package app.mypage;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import jalvitro.mobile.R;
import jalvitro.mobile.domain.model.enums.MemberProviderType;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProviderLoginLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MyInfoSnsViewModel viewModel;
    public final MemberProviderType provider;
    public final boolean retry;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProviderLoginLambda(this.viewModel, this.provider, this.retry, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProviderLoginLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MyInfoSnsViewModel myInfoSnsViewModel = this.viewModel;
        // hideLoading runs first, so loading is cleared even if the string lookup or disableToggle
        // throws afterwards.
        myInfoSnsViewModel.hideLoading();
        String provider_login_cancel_confirm_text = myInfoSnsViewModel.getResourceManager().getString(R.string.provider_login_cancel_confirm_text);
        MemberProviderType memberProviderType = this.provider;
        // The flag named retry is passed unchanged as disableToggle's third argument.
        boolean enabled = this.retry;
        myInfoSnsViewModel.disableToggle(memberProviderType, provider_login_cancel_confirm_text, enabled);
        return Unit.INSTANCE;
    }

    public ProviderLoginLambda(MyInfoSnsViewModel myInfoSnsViewModel, MemberProviderType memberProviderType, boolean z, Continuation continuation) {
        super(2, continuation);
        this.viewModel = myInfoSnsViewModel;
        this.provider = memberProviderType;
        this.retry = z;
    }
}
