package app.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/** The flow without its null values (e.g. a state flow's null start value). */
fun <T : Any> Flow<T?>.noNull(): Flow<T> = filterNotNull()
