/*
 * Scroll listener on the fragment's WebView that switches the title bar between transparent and
 * opaque according to the vertical scroll position.
 */
package app.receipt.upload;

import android.view.View;

import app.ui.binding.FilterChipsBinding;

import jalvitro.mobile.domain.model.enums.UriColor;
import jalvitro.mobile.domain.model.web.LoadUriPattern;
import jalvitro.mobile.ui.screen.webview.WebFragment;

public final class WebScrollListener implements View.OnScrollChangeListener {
    public final WebFragment fragment;

    public WebScrollListener(WebFragment webFragment) {
        this.fragment = webFragment;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        WebFragment target = fragment;
        int mode = WebFragment.DEFAULT_MODE;
        String url = ((FilterChipsBinding) target.getBinding2()).webView.getUrl();
        // With no URL loaded there is no pattern to look up, so the title bar is left unchanged.
        if (url == null || url.length() == 0) {
            return;
        }
        // The pattern's color decides light or dark icons in the transparent state.
        LoadUriPattern pattern = target.getNavigator().getUriPattern(((FilterChipsBinding) target.getBinding2()).webView.getUrl());
        // Opaque title once scrolled past the threshold, transparent otherwise
        if (scrollY > ((Number) target.getLazyTask()).intValue()) {
            // Example: with a threshold of 200, scrollY 250 gives an opaque bar, while scrollY 200
            // stays transparent because the comparison is strict.
            target.getNavigator().getTitleBarModel().updateTitleTransparent(false, false);
        } else {
            target.getNavigator().getTitleBarModel().updateTitleTransparent(true, UriColor.Companion.isLightIcon(pattern.getColor()));
        }
    }
}
