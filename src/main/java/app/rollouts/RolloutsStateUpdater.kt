package app.rollouts

import android.util.Log

import com.google.firebase.crashlytics.internal.metadata.RolloutAssignment as RolloutAssignmentEntry

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState

import com.google.firebase.crashlytics.internal.metadata.UserMetadata

class RolloutsStateUpdater(private val userMetadata: UserMetadata) {

    /**
     * Assignments are converted to entries before taking the lock, so conversion work stays
     * outside it.
     */
    fun updateRollouts(rolloutsState: RolloutsState) {
        val assignmentList: List<RolloutAssignmentEntry> = rolloutsState.rolloutAssignments.map { assignment ->
            RolloutAssignmentEntry.create(
                assignment.rolloutId,
                assignment.parameterKey,
                assignment.parameterValue,
                assignment.variantId,
                assignment.templateVersion
            )
        }

        val userMetadata = userMetadata
        // The holder is the lock, so the update and the read of the resulting list happen as one
        // step. Persistence is queued only when the update reports a change (both inside
        // UserMetadata.updateRolloutsState, whose holder and workers are private to the library).
        userMetadata.updateRolloutsState(assignmentList)

        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }
}
