package hospitalmap2;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import jalvitro.mobile.ui.screen.map.HospitalMapFragment;

/**
 * Entry point of the fragment component for {@link HospitalMapFragment}: its Hilt base
 * (BaseHospitalMapFragment) casts the generated component to this interface when the fragment is
 * first attached.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface HospitalMapFragment_GeneratedInjector {
    void injectHospitalMapFragment(HospitalMapFragment fragment);
}
