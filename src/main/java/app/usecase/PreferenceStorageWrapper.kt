/*
 * Wraps one preference storage so it can be passed as a single dependency.
 */
package app.usecase

import app.storage.PreferenceStorage

class PreferenceStorageWrapper(
    val preferenceStorage: PreferenceStorage
)
