package consultation;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import jalvitro.mobile.ui.screen.my.consultation.ConsultationListFragment;

/**
 * Entry point of the fragment component for {@link ConsultationListFragment}: its Hilt base casts the
 * generated component to this interface when the fragment is first attached.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ConsultationListFragment_GeneratedInjector {
    void injectConsultationListFragment(ConsultationListFragment fragment);
}
