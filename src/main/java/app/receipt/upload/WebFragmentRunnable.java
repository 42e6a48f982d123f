/*
 * Packages a string and an action code so that a WebFragment operation can run later, such as when
 * posted to a thread. The same string field serves as script, message or link, depending on the
 * code.
 */
package app.receipt.upload;

import app.ui.AppViewModel;
import app.ui.binding.FilterChipsBinding;

import jalvitro.mobile.ui.screen.webview.WebFragment;

public final class WebFragmentRunnable implements Runnable {
    public final WebFragment fragment;
    public final String script;
    public final int action;

    public WebFragmentRunnable(WebFragment webFragment, String script, int action) {
        this.action = action;
        this.fragment = webFragment;
        this.script = script;
    }

    @Override
    public final void run() {
        // 0: evaluate script, 1: show message, otherwise: handle app link
        switch (this.action) {
            case 0: {
                WebFragment target = fragment;
                // JsResultCallback resets the push type once this script's result comes back.
                String script = this.script;
                int mode = WebFragment.DEFAULT_MODE;
                ((FilterChipsBinding) target.getBinding2()).webView.evaluateJavascript(script, new JsResultCallback(target));
                break;
            }
            case 1: {
                WebFragment target = fragment;
                String message = this.script;
                target.getNavigator().getClass();
                target.getNavigator().showSnackbarMessage(message);
                break;
            }
            // Any code other than 0 or 1, for example 2 or -1, is handled as an app link.
            default: {
                WebFragment target = fragment;
                String link = this.script;
                int mode = WebFragment.DEFAULT_MODE;
                target.handleAppLink(link);
                break;
            }
        }
    }
}
