/*
 * Keeps one PreferenceStorage, whatever the variant, and hands out a PreferenceFlow over its
 * DataStore data.
 */
package app.usecase

import app.flow.PreferenceFlow
import app.storage.PreferenceStorage

class PreferenceFlowProvider(preferenceStorage: PreferenceStorage, variant: Int) {

    val preferenceStorage: PreferenceStorage

    init {
        // Both variants keep the same storage
        when (variant) {
            1 -> this.preferenceStorage = preferenceStorage
            else -> this.preferenceStorage = preferenceStorage
        }
    }

    /**
     * This is a getter, so each read builds a new PreferenceFlow.
     */
    val preferenceFlow:PreferenceFlow
        get() = PreferenceFlow(preferenceStorage.dataStore.data, 1)
}
