/*
 * Resume hook for HospitalMapViewModel.loadClusters. It records the resumed value, sets the resume
 * bit on label and re-enters that static method with owner2 and itself, so loadClusters continues
 * from its saved step.
 */
package hospitalmap2;

import jalvitro.mobile.domain.model.network.hospital.HospitalMapCluster;
import jalvitro.mobile.domain.model.ui.location.LocationModel;

/**
 * loadClusters 호출의 Continuation임.
 */
public final class MapClusterContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final HospitalMapViewModel owner2;
    /**
     * These public fields are not written in this class. Only result and label change in
     * invokeSuspend.
     */
    public String query;
    public HospitalMapCluster.RQ hospital;
    public Long timestamp;
    public LocationModel location;
    public double distance;
    public int index;
    public HospitalMapViewModel owner;
    public Object result;
    public int label;

    public MapClusterContinuation(HospitalMapViewModel hospitalMapViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = hospitalMapViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return HospitalMapViewModel.loadClusters(this.owner2, null, null, 0, 0.0d, null, null, this);
    }
}
