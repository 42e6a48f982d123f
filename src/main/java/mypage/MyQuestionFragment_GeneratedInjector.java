package mypage;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import jalvitro.mobile.ui.screen.my.MyQuestionFragment;

/**
 * Entry point of the fragment component for {@link MyQuestionFragment}: its Hilt base casts the
 * generated component to this interface when the fragment is first attached.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface MyQuestionFragment_GeneratedInjector {
    void injectMyQuestionFragment(MyQuestionFragment fragment);
}
