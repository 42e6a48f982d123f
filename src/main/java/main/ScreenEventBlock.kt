package main

import kotlinx.coroutines.CoroutineScope

/**
 * A block the activity runs while STARTED (DialogHostResolver.launchWithLifecycle); it captures
 * nothing, so [kind] alone picks its job.
 */
class ScreenEventBlock(
    private val kind: Int,
    private val continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // kind 2: no evidence beyond the launch site in MainActivity.onCreate
    }
}
