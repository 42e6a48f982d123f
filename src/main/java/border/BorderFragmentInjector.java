package border;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import jalvitro.mobile.ui.screen.developer.designsystem.foundation.border.DeveloperDsBorderFragment;

/**
 * Entry point of the fragment component for {@link DeveloperDsBorderFragment}: the fragment checks
 * that its generated component implements this interface when it is first attached.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface BorderFragmentInjector {
    void injectDeveloperDsBorderFragment(DeveloperDsBorderFragment fragment);
}
