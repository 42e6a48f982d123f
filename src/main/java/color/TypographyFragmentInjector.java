package color;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import jalvitro.mobile.ui.screen.developer.designsystem.foundation.color.DeveloperDsTypographyFragment;

/**
 * Entry point of the fragment component for {@link DeveloperDsTypographyFragment}: the fragment checks
 * that its generated component implements this interface when it is first attached.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface TypographyFragmentInjector {
    void injectDeveloperDsTypographyFragment(DeveloperDsTypographyFragment fragment);
}
