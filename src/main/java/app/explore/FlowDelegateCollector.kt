/*
 * Turns one collector class into three flow callbacks chosen by kind, each bound to the owning
 * fragment. emit does the work inline for each kind rather than calling a fragment method.
 * getFunctionDelegate instead describes the collector as a reference to the matching fragment
 * method, and equals and hashCode are built on that reference. MainRootFlowCollector creates the
 * kind 0 instance for the badge text flow.
 */
package app.explore

import android.content.Context
import android.content.Intent
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.bottomsheet.InfoBottomSheetFragment
import app.ui.BaseFragment
import jalvitro.mobile.ui.component.bottomsheet.InfoBottomSheetItem
import jalvitro.mobile.ui.root.MainRootFragment
import jalvitro.mobile.ui.screen.ixvinix.auth.IxviNixAuthFragment
import jalvitro.mobile.ui.screen.webview.WebFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import app.ui.binding.BottomNavigationBinding

/**
 * Dispatches each emitted value by kind: 0 sets a badge on a MainRootFragment, 1 shows an info
 * sheet on a IxviNixAuthFragment, anything else shares a URL from a WebFragment. The owner must be
 * the fragment type matching kind, or the cast throws ClassCastException.
 */
internal class FlowDelegateCollector(
    val owner: BaseFragment,
    val kind: Int,
) : FlowCollector<Any?>, FunctionAdapter {

    /**
     * Each branch first casts value to the type its kind expects, so a value of another type
     * throws ClassCastException. In the default branch the cast is to non-null String, so a null
     * value also throws.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val text = value as String?
                val fragment = this.owner as MainRootFragment
                // Shows the reservation text as a badge on the bottom navigation item.
                with((fragment.binding as BottomNavigationBinding).bottomNav.getOrCreateBadge(2131363174)) {
                    setText(text)
                    // Null or empty text hides the badge instead of showing a blank label; for
                    // example "3" shows it and "" hides it.
                    setVisible(!text.isNullOrEmpty())
                    setBadgeTextColor(ContextCompat.getColor(fragment.requireContext(), 2131100693))
                    setTextAppearance(2132083334)
                    setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), 2131100687))
                    // These offsets are passed to the badge as raw numbers, with no density
                    // conversion in this code.
                    setVerticalOffset(22)
                    setHorizontalOffset(20)
                }
            }
            1 -> {
                val item = value as InfoBottomSheetItem
                val manager = (this.owner as IxviNixAuthFragment).childFragmentManager
                // The tag is IxviNixAuthFragment's simple class name; the sheet's own class name
                // is used only when that comes back null.
                var tag = IxviNixAuthFragment::class.simpleName
                if (tag == null) {
                    tag = InfoBottomSheetFragment::class.java.simpleName
                }
                // Only one sheet with this tag is shown at a time.
                if (manager.findFragmentByTag(tag) == null) {
                    val sheet = InfoBottomSheetFragment()
                    // The item travels in the sheet's arguments bundle under the key
                    // "bottom_sheet_item" instead of through a constructor parameter.
                    sheet.arguments = bundleOf("bottom_sheet_item" to item)
                    sheet.show(manager, tag)
                }
            }
            else -> {
                val url = value as String
                // The share chooser is started from the activity, and requireActivity throws
                // IllegalStateException if the fragment is not attached at that moment.
                val context: Context = (this.owner as WebFragment).requireActivity()
                val intent = ShareCompat.IntentBuilder(context)
                    .setType("text/plain")
                    .setText(url)
                    .intent
                // Wraps the plain-text share intent in a system chooser titled "Sample App".
                context.startActivity(Intent.createChooser(intent, "Sample App"))
            }
        }
    }

    /**
     * All three branches make the same test: the other object must be both a FlowCollector and a
     * FunctionAdapter and have an equal function delegate. kind therefore matters only through
     * getFunctionDelegate.
     */
    override fun equals(other: Any?): Boolean {
        return when (this.kind) {
            0 -> other is FlowCollector<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            1 -> other is FlowCollector<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            else -> other is FlowCollector<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        }
    }

    /**
     * Builds a new reference on every call, naming the fragment method that matches kind along
     * with its JVM signature. The owner cast throws if owner is not the fragment type for that
     * kind.
     */
    override fun getFunctionDelegate(): Function<*> {
        return when (this.kind) {
            0 -> AdaptedFunctionReference(2, this.owner as MainRootFragment, MainRootFragment::class.java, "updateReservationBadge", "updateReservationBadge(Ljava/lang/String;)Lcom/google/android/material/badge/BadgeDrawable;", 12)
            1 -> AdaptedFunctionReference(2, this.owner as IxviNixAuthFragment, IxviNixAuthFragment::class.java, "showAuthCodeInfoBottomSheet", "showAuthCodeInfoBottomSheet(Lgodticket/mobile/ui/component/bottomsheet/InfoBottomSheetItem;)V", 4)
            else -> AdaptedFunctionReference(2, this.owner as WebFragment, WebFragment::class.java, "showShareDialog", "showShareDialog(Ljava/lang/String;)V", 4)
        }
    }

    /**
     * Hashes the same delegate that equals compares, so equal collectors get equal hash codes.
     */
    override fun hashCode(): Int {
        return when (this.kind) {
            0 -> getFunctionDelegate().hashCode()
            1 -> getFunctionDelegate().hashCode()
            else -> getFunctionDelegate().hashCode()
        }
    }
}
