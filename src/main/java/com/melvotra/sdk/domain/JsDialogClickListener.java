/*
 * Answers a JavaScript dialog button by finishing the pending JsResult according to kind. Kinds 0
 * and 1 hand off to IamportWebChromeClient's confirm and cancel handlers, kind 2 confirms
 * directly, and any other value cancels.
 */
package com.melvotra.sdk.domain;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final JsResult result;

    public JsDialogClickListener(JsResult result, int kind) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                IamportWebChromeClient.handleConfirmClick(this.result, dialog, which);
                break;
            case 1:
                IamportWebChromeClient.handleCancelClick(this.result, dialog, which);
                break;
            case 2:
                // A null result is skipped here, while kinds 0 and 1 pass it on unchecked.
                if(result != null) result.confirm();
                break;
            default:
                if (this.result != null) this.result.cancel();
                break;
        }
    }
}
