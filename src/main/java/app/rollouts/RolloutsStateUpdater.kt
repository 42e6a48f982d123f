package app.rollouts

import android.util.Log

import assignments.RolloutAssignmentEntry
import assignments.RolloutAssignmentList

import interop.RolloutsState

import metadata.UserMetadata

import workers.BackgroundWorkers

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
        val rolloutsStateHolder = userMetadata.rolloutsState as RolloutAssignmentList
        // The holder is the lock, so the update and the read of the resulting list happen as one
        // step.
        synchronized(rolloutsStateHolder) {
            // Persistence is queued only when the update reports a change.
            if (rolloutsStateHolder.updateRolloutAssignmentList(assignmentList)) {
                val rolloutsStateToPersist = rolloutsStateHolder.getRolloutAssignmentList()
                (userMetadata.workers as BackgroundWorkers).queue.submit(
                    com.facebook.appevents.ondeviceprocessing.a_2(16, userMetadata, rolloutsStateToPersist)
                )
            }
        }

        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }
}
