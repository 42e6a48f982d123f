package app.receipt.upload

import android.os.Bundle
import app.logging.Logger2

/**
 * Receives the "result_identify_iamport" result of the identity check the web screen starts.
 * No evidence beyond WebFragment for what the screen does with it: the result is only logged.
 */
class IamportResultListener : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        Logger2.info("result_identify_iamport", result)
    }
}
