package app.receipt.upload;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import jalvitro.mobile.ui.screen.webview.WebFragment;

/**
 * Entry point of the fragment component for {@link WebFragment}: the fragment base checks that its
 * generated component implements this interface when it is first attached.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface WebFragmentInjector {
    void injectWebFragment(WebFragment fragment);
}
