/*
 * Provides a DiffUtil item callback that matches RecyclerView items only by hashCode and treats
 * the contents of matched items as unchanged. If hashCode throws, the error is logged and reported
 * to Crashlytics, and the items then count as the same, so the diff still finishes.
 */
package jalvitro.mobile.model.common

import app.logging.Logger2

import android.text.TextUtils

import androidx.recyclerview.widget.DiffUtil

import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashlyticsLogger

open class HashDiffItemCallback<ITEM : Any> : DiffUtil.ItemCallback<ITEM>() {

    override fun areItemsTheSame(oldItem: ITEM, newItem: ITEM): Boolean {
        return try {
            // Distinct items with equal hashes count as one item, for example data classes whose
            // fields are all equal.
            oldItem.hashCode() == newItem.hashCode()
        } catch (e: Exception) {
            Logger2.error(e.message)
            val message = e.message.toString()
            if (!TextUtils.isEmpty(message)) {
                try {
                    CrashlyticsLogger.getInstance().log("CrashlyticsUtil : $message")
                } catch (ignored: IllegalStateException) {
                    // Crashlytics not initialized
                }
            }
            try {
                CrashlyticsLogger.getInstance().recordException(e)
            } catch (ignored: IllegalStateException) {
                // Crashlytics not initialized
            }
            true
        }
    }

    override fun areContentsTheSame(oldItem: ITEM, newItem: ITEM): Boolean {
        // This always returns true, so DiffUtil never sends change updates for matched items. A
        // field change that keeps the same hash does not rebind the row.
        return true
    }


}
