package app.main

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The launch block of ActivityEventCollector kind 2: fetches the upload signatures of [viewModel]
 * (signatureFetchTask). The continuation slot of the decompiled lambda is unused.
 */
internal fun StartSignatureFetchTask(
    viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
): suspend CoroutineScope.() -> Unit = { viewModel.signatureFetchTask() }
