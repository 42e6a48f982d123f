/*
 * Logs a login failure under a fixed tag chosen by kind, then calls ErrorReporter.report and
 * returns Unit, so it can serve as a Kotlin callback. Three shared instances cover Kakao login,
 * Naver authentication and the Naver profile fetch.
 */
package auth;

import diagnostics.ErrorReporter;

import app.pool2.PoolRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoginErrorHandler implements Function1 {
    public static final LoginErrorHandler kakaoLoginHandler = new LoginErrorHandler(0);
    public static final LoginErrorHandler naverAuthHandler = new LoginErrorHandler(1);
    public static final LoginErrorHandler naverProfileHandler = new LoginErrorHandler(2);
    /**
     * Kind 0 tags loginKakao and 1 tags authenticateNaver; any other value, including 2, falls to
     * the default and tags fetchNaverProfile.
     */
    public final int kind;

    public LoginErrorHandler(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o) {
        Throwable error;
        switch (this.kind) {
            case 0: {
                // Each branch casts its argument to Throwable, so passing any other type throws
                // ClassCastException.
                error = ((Throwable) o);
                PoolRegistry.pool.tag("loginKakao");
                String.valueOf(error);
                ErrorReporter.report();
                return Unit.INSTANCE;
            }
            case 1: {
                error = ((Throwable) o);
                PoolRegistry.pool.tag("authenticateNaver");
                String.valueOf(error);
                ErrorReporter.report();
                return Unit.INSTANCE;
            }
            default: {
                error = ((Throwable) o);
                PoolRegistry.pool.tag("fetchNaverProfile");
                String.valueOf(error);
                ErrorReporter.report();
                return Unit.INSTANCE;
            }
        }
    }
}
