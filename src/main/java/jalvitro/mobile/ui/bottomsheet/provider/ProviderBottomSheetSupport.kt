package jalvitro.mobile.ui.bottomsheet.provider

import D1.FlowUtils
import androidx.core.os.LocaleListCompat
import androidx.recyclerview.widget.DiffUtil
import app.diff.DiffListAdapter
import java.util.Locale

/**
 * A [DiffListAdapter] of [T] already holding [initSource], compared with a callback written for a
 * supertype of the rows (e.g. ItemDiffCallback over BindableItem). No evidence beyond
 * ProviderBottomSheetViewModel.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> FlowUtils.adapterOf(
    diffCallback: DiffUtil.ItemCallback<in T>,
    initSource: List<T>,
    commitCallback: Runnable?,
): DiffListAdapter<T> = createDiffListAdapter(diffCallback as DiffUtil.ItemCallback<T>, initSource, commitCallback)

/** [LocaleListCompat.getFirstMatch] under the name ProviderBottomSheetViewModel uses. */
fun LocaleListCompat.firstMatch(supportedLocales: Array<String>): Locale? = getFirstMatch(supportedLocales)
