/*
 * Writes to android.util.Log with a mutable prefix placed in front of each tag; onMessage replaces
 * that prefix. As a filter, it returns false and rewrites dest.flags when the examined text equals
 * the prefix, and returns true for any other text, including every text while the prefix is null.
 */
package app.logging

import android.text.TextUtils
import android.util.Log
import textfilter.FilterDest
import textfilter.HospitalQueryState

class TaggedLogger(
    var prefix          : String? = null
) : MessageSink, HospitalQueryState {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: FilterDest): Boolean
    {
        val pre = source.subSequence(start, end)
        return if (TextUtils.equals(pre, prefix)) {
            // Infix calls run left to right as (flags and 3) or 4; e.g. flags 15 become 7.
            dest.flags = dest.flags and 3 or 4
            false
        } else {
            true
        }
    }
    override fun self() = this
    override fun onPair(tag: String, msg: String) {
        // A null prefix is concatenated as the text "null".
        Log.e(prefix + tag, msg)
    }
    override fun onClose() {
        Log.i(prefix + "OAuthLoginEncryptedPreferenceManager",  "access token is expired.")
    }
    override fun onPairComplete(tag: String, msg: String) {
        Log.d("$prefix$tag", msg)
    }
    override fun onMessage(tag: String) {
        this.prefix = tag
    }
}
