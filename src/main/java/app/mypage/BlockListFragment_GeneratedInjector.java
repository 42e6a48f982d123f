package app.mypage;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import jalvitro.mobile.ui.screen.my.BlockListFragment;

/**
 * Entry point of the fragment component for {@link BlockListFragment}: the fragment base checks that its
 * generated component implements this interface when it is first attached.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface BlockListFragment_GeneratedInjector {
    void injectBlockListFragment(BlockListFragment fragment);
}
