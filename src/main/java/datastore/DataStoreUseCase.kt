package datastore

import app.api.FaceAnalysesRepository
import app.storage.PreferenceStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Reads the pending invite code kept in the preferences DataStore, and warms up the skin
 * analysis server (analyze/dry-run) before an analysis starts.
 */
class DataStoreUseCase(
    private val preferenceStorage: PreferenceStorage,
    private val repository: FaceAnalysesRepository
) {

    /** The stored invite code; "" while none is saved. */
    operator fun invoke(): Flow<String> =
        preferenceStorage.dataStore.data.map { it[PreferenceStorage.INVITE_CODE] ?: "" }

    /** Success when the server answered the dry run; a failed Result carries the cause. */
    suspend fun execute(): Result<Unit> = runCatching {
        val response = repository.service.getAnalyzeDryRun()
        check(response.isSuccessful) { "analyze dry-run failed: ${response.code()}" }
    }
}
