package hospitalmap2;

import jalvitro.mobile.ui.screen.map.HospitalMapFragment;

/**
 * 프래그먼트 홀더 모델임.
 * 목적: HospitalMapFragment 참조 보관.
 */
public final class FragmentHolder {
    /**
     * Keeps the fragment exactly as it was given. The constructor does not check for null.
     */
    public final HospitalMapFragment fragment;

    public FragmentHolder(HospitalMapFragment hospitalMapFragment) {
        this.fragment = hospitalMapFragment;
    }
}
