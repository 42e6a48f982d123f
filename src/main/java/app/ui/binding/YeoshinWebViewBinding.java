package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import jalvitro.mobile.ui.component.webview.YeoshinWebView;

/**
 * Abstract base that only stores the web view handed in by a subclass constructor.
 */
public abstract class YeoshinWebViewBinding extends p_2 {
    public final YeoshinWebView webView;

    public YeoshinWebViewBinding(DataBindingComponent component, View root, YeoshinWebView webView) {
        super(0, root, component);
        this.webView = webView;
    }
}
