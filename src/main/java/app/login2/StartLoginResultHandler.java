/*
 * Receives the outcome of a Kakao login as a boxed result and forwards it to the fragment's login
 * view model. A success carrying a token and a user goes to onKakaoLogin along with the stored
 * rememberMe flag, and a carried exception goes to onLoginFailure.
 */
package app.login2;

import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.user.model.User;

import jalvitro.mobile.ui.screen.login.start.StartFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class StartLoginResultHandler implements Function1<Object, Unit> {
    public final StartFragment fragment;
    public final boolean rememberMe;

    public StartLoginResultHandler(final StartFragment fragment, final boolean rememberMe) {
        super();
        this.fragment = fragment;
        this.rememberMe = rememberMe;
    }

    @Override
    public final Unit invoke(final Object o) {
        int i;
        final Object value = o;
        final int n = ResultBoxes.isFailure(value) ? 1 : 0;
        final StartFragment fragment = this.fragment;
        if (n == 0) {
            // A success value must be a Pair holding an OAuthToken first and a User second;
            // anything else fails the casts.
            final Pair pair = (Pair) ResultBoxes.getOrNull(value);
            i = 0;
            fragment.getLoginViewModel().onKakaoLogin((OAuthToken) pair.getFirst(), (User) pair.getSecond(), this.rememberMe);
        }
        Throwable error = ResultBoxes.exceptionOrNull(value);
        if (error != null) {
            i = 0;
            fragment.getLoginViewModel().onLoginFailure(error);
        }
        return Unit.INSTANCE;
    }
}
