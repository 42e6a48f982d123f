/*
 * Routes an activity result to IamportSdk by kind: 0 goes to handleLaunchResult, and any other
 * value goes to handleReturnResult.
 */
package com.melvotra.sdk.presentation.activity;

public final class ActivityResultAdapter implements androidx.activity.result.ActivityResultCallback {
    public final IamportSdk sdk;
    public final int kind;

    public ActivityResultAdapter(IamportSdk sdk, int kind) {
        this.kind = kind;
        this.sdk = sdk;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            case 0:
                // The result is cast to String, so any other type throws ClassCastException, while
                // null passes through.
                IamportSdk.handleLaunchResult(sdk, (String) result);
                break;
            default:
                IamportSdk.handleReturnResult(sdk, (String) result);
                break;
        }
    }
}
