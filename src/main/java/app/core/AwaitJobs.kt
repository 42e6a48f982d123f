package app.core

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

/** Waits for all [jobs] and returns their results in order (kotlinx awaitAll; LaunchItemLoads). */
suspend fun <T> awaitJobs(jobs: Collection<Deferred<T>>): List<T> = jobs.awaitAll()
