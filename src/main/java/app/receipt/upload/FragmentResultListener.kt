/*
 * Receives a fragment result as a key and a bundle, and reads the boolean stored under
 * "extra_identify_result".
 */
package app.receipt.upload

import android.os.Bundle

class FragmentResultListener : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        bundle.getBoolean("extra_identify_result")
    }
}
