/*
 * Waits one second, then sets the cell's loading flag back to false.
 */
package app.developer

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun clearLoadingAfterDelay(cell: DeveloperMenuCell) {
    delay(1000)
    cell.loadingState.update { false }
}
