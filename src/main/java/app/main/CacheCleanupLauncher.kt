/*
 * Runs the expired-cache cleanup on the IO dispatcher and suspends until it finishes.
 */
package app.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainViewModel.launchCleanCache() = withContext(Dispatchers.IO) { clearExpiredCache() }
