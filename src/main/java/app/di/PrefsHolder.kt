/*
 * Gives each Context one shared preferences DataStore, seeded by the PrefsStoreInit migrations.
 */
package app.di

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

object PrefsHolder {
    val Context.dataStore by preferencesDataStore(
        "YeoshinDataStorePrefs",
        produceMigrations = PrefsStoreInit,
    )
}
