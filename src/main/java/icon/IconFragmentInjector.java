package icon;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import jalvitro.mobile.ui.screen.developer.designsystem.foundation.icon.DeveloperDsIconFragment;

/**
 * Entry point of the fragment component for {@link DeveloperDsIconFragment}: the fragment checks
 * that its generated component implements this interface when it is first attached.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface IconFragmentInjector {
    void injectDeveloperDsIconFragment(DeveloperDsIconFragment fragment);
}
