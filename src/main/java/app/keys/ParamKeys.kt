package app.keys

import androidx.datastore.preferences.core.stringPreferencesKey
import app.storage.PreferenceStorage
import app.usecase.GetServiceSummaryUseCase

/** Keys of the app's preference data store that the flow transforms read. */
object ParamKeys {
    /** The point summary kept as JSON by GetServiceSummaryUseCase. */
    val POINT_JSON = GetServiceSummaryUseCase.POINT_JSON

    /** The text kept for an input: the invite code a deeplink left for sign-up. */
    val TEXT = PreferenceStorage.INVITE_CODE

    // no evidence beyond TransformCollector kind 3 (no construction site names what it stores)
    val NOTE = stringPreferencesKey("note")
}
