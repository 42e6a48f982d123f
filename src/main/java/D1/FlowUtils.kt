package D1

import androidx.recyclerview.widget.DiffUtil
import app.diff.DiffListAdapter
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * List and state-flow helpers the developer and verify screens call. No evidence beyond their
 * callers (DevDeepLinkBottomSheetViewModel, DeveloperDsColorViewModel, VerifyPhoneViewModel).
 */
object FlowUtils {

    /** A [DiffListAdapter] comparing with [diffCallback] that already holds [initSource]. */
    fun <T> createDiffListAdapter(
        diffCallback: DiffUtil.ItemCallback<T>,
        initSource: List<T>,
        commitCallback: Runnable?,
    ): DiffListAdapter<T> = DiffListAdapter(diffCallback).also { it.submitList(initSource, commitCallback) }

    /** One compare-and-set step of an update loop: [state] takes [update] only if it still holds [expect]. */
    @Suppress("UNUSED_PARAMETER")
    fun <T> compareAndSetBoolean(expect: T, update: T, state: MutableStateFlow<T>, current: T): Boolean =
        state.compareAndSet(expect, update)
}
