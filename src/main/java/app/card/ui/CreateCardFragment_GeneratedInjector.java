package app.card.ui;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import jalvitro.mobile.ui.screen.card.CreateCardFragment;

/**
 * Entry point of the fragment component for {@link CreateCardFragment}: the fragment base checks
 * that its generated component implements this interface when it is first attached.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface CreateCardFragment_GeneratedInjector {
    void injectCreateCardFragment(CreateCardFragment fragment);
}
