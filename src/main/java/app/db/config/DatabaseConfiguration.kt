/*
 * Holds the context, optional name, open-helper callback and migration and in-memory flags for
 * opening a database.
 */
package app.db.config

import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback as DatabaseCallback

import android.content.Context

class DatabaseConfiguration(
    val context: Context,
    val name: String?,
    val callback: DatabaseCallback,
    val allowMigration: Boolean,
    val inMemory: Boolean
)
