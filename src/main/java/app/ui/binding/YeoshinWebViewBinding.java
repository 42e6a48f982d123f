/*
 * Abstract binding that holds the web view of its layout. It passes 0 to the superclass as its
 * count of observed local fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jalvitro.mobile.ui.component.webview.YeoshinWebView;

public abstract class YeoshinWebViewBinding extends ViewDataBinding {
    public final YeoshinWebView webView;

    public YeoshinWebViewBinding(DataBindingComponent component, View root, YeoshinWebView webView) {
        super(component, root, 0);
        this.webView = webView;
    }
}
