package mypage;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import jalvitro.mobile.ui.screen.my.MySettingFragment;

/**
 * Entry point of the fragment component for {@link MySettingFragment}: its Hilt base casts the
 * generated component to this interface when the fragment is first attached.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface MySettingFragment_GeneratedInjector {
    void injectMySettingFragment(MySettingFragment fragment);
}
