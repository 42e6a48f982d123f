package app.login2;

import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.user.model.User;

import jalvitro.mobile.ui.screen.login.start.StartFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import jalvitro.mobile.domain.model.network.navermap.Result;
import results.ResultFailure;

public final class StartLoginResultHandler implements Function1 {
    public final StartFragment fragment;
    public final boolean rememberMe;

    public StartLoginResultHandler(final StartFragment fragment, final boolean rememberMe) {
        super();
        this.fragment = fragment;
        this.rememberMe = rememberMe;
    }

    @Override
    public final Object invoke(final Object o) {
        int i;
        final Object value = ((Result) o).value;
        // A success value is the Kakao token and user pair.
        final int n = (value instanceof ResultFailure) ? 1 : 0;
        final StartFragment fragment = this.fragment;
        if (n == 0) {
            final Pair pair = (Pair) value;
            i = StartFragment.initialState;
            fragment.getLoginViewModel().onKakaoLogin((OAuthToken) pair.getFirst(), (User) pair.getSecond(), this.rememberMe);
        }
        // exceptionOrNull is null on success, so exactly one of the two view-model calls runs.
        Throwable error = Result.exceptionOrNull(value);
        if (error != null) {
            i = StartFragment.initialState;
            fragment.getLoginViewModel().onLoginFailure(error);
        }
        return Unit.INSTANCE;
    }
}
