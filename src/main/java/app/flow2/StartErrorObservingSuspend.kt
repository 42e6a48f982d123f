/*
 * Collects bank errors while STARTED; collection restarts after each stop.
 */
package app.flow2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun BankSheetFragment.startObservingBankErrors() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeBankErrors()
    }
}
