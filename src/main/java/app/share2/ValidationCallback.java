/*
 * Turns a share-template validation result into a share intent and passes either the intent or an
 * error to the dispatcher.
 */
package app.share2;

import app.ui.actions.CallbackDispatcher;

import android.content.Context;

import api.client.ApiCallback;

import com.kakao.sdk.share.model.ValidationResult;

import java.util.Map;

public final class ValidationCallback extends ApiCallback {
    public final KakaoShareClient config;
    public final Context context;
    public final Map extras;
    public final CallbackDispatcher resultCallback;

    public ValidationCallback(CallbackDispatcher callbackDispatcher, KakaoShareClient kakaoShareConfig, Context context, Map extras) {
        super(true);
        this.resultCallback = callbackDispatcher;
        this.config = kakaoShareConfig;
        this.context = context;
        this.extras = extras;
    }

    @Override
    public final void onResult(Throwable th, Object obj) {
        ValidationResult validationResult = (ValidationResult) obj;
        CallbackDispatcher callbackDispatcher = this.resultCallback;
        // A null result means validation failed, and the throwable received here is passed on as
        // the error.
        if (validationResult != null) {
            // Errors thrown while building or delivering the intent are caught and delivered as
            // the error, with a null intent.
            try {
                callbackDispatcher.invoke(ShareIntentFactory.create(this.config.intentClient, this.context, validationResult, this.extras), null);
            } catch (Throwable th2) {
                callbackDispatcher.invoke(null, th2);
            }
        } else {
            callbackDispatcher.invoke(null, th);
        }
    }
}
