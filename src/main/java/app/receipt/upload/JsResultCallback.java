/*
 * Completion handler for a script run in the WebFragment's WebView; whatever string the script
 * returns, its only effect is to put the navigator's push-type LiveData back to NONE.
 */
package app.receipt.upload;

import android.webkit.ValueCallback;

import jalvitro.mobile.domain.model.enums.JSInterfacePushType;
import jalvitro.mobile.ui.screen.webview.WebFragment;

public final class JsResultCallback implements ValueCallback {
    public final WebFragment fragment;

    public JsResultCallback(WebFragment webFragment) {
        this.fragment = webFragment;
    }

    @Override
    public final void onReceiveValue(Object value) {
        WebFragment target = fragment;
        String result = (String) value;
        int mode = WebFragment.DEFAULT_MODE;
        // Resets the pending push type once the script has run
        target.getNavigator().getPushTypeLiveData().setValue(JSInterfacePushType.NONE);
    }
}
