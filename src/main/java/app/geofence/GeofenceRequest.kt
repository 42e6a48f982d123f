/*
 * Keeps one nullable list that serves two roles. It is a builder that setRolloutAssignments fills
 * and build turns into RolloutAssignments. It is also a RemoteCall whose accept removes the listed
 * geofence ids through the location client and reports to the task source. The list must be set,
 * by a constructor or by setRolloutAssignments, before build or accept, or both fail.
 */
package app.geofence

import android.os.RemoteException
import app.rollouts.RolloutAssignments
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.location.zzem
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Holds a list that is used as the geofence ids to remove, as translators or as rollout assignments.
 */
class GeofenceRequest : RemoteCall<Any, Any> {
    @JvmField
    var ids: List<*>? = null

    /**
     * Kind 1 rejects a null list with NullPointerException; any other kind stores the argument as
     * given, null included.
     */
    constructor(ids: List<*>?, kind: Int) {
        when (kind) {
            1 -> {
                if (ids == null) {
                    throw NullPointerException("Parameter specified as non-null is null: parameter translators")
                }
                this.ids = ids
            }
            else -> this.ids = ids
        }
    }

    constructor()

    fun build(): RolloutAssignments {
        // build fails with IllegalStateException while ids is null, for example after the no-arg
        // constructor when setRolloutAssignments was never called.
        val ids = this.ids ?: throw IllegalStateException("Missing required properties: rolloutAssignments")
        return RolloutAssignments(ids)
    }

    @Throws(RemoteException::class)
    override fun accept(client: Any, source: Any) {
        val completion = source as TaskCompletionSource<*>
        val locationClient = client as LocationClientImpl
        val ids = this.ids
        // Null ids fail with NullPointerException and an empty list with IllegalArgumentException,
        // both before removeGeofences is reached.
        Preconditions.checkNotNull(ids, "geofence can't be null.")
        Preconditions.checkArgument(!ids!!.isEmpty(), "Geofences must contains at least one id.")
        @Suppress("UNCHECKED_CAST")
        val geofenceIds = ids as List<String>
        locationClient.removeGeofences(zzem(geofenceIds, null, ""), completion)
    }

    fun setRolloutAssignments(ids: List<*>?) {
        if (ids == null) {
            throw NullPointerException("Null rolloutAssignments")
        }
        this.ids = ids
    }
}
