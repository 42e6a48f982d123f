package app.di

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences

// Moves the old SharedPreferences file into the DataStore on first access
internal val PrefsStoreInit: (Context) -> List<DataMigration<Preferences>> = {
    val migrate =
        SharedPreferencesMigration(
            context = it,
            sharedPreferencesName = "YeoshinDataStorePrefs",
        )
    listOf(migrate)
}
