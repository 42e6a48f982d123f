/*
 * Returns, on each call, the host activity's view-model store, default creation extras or default
 * factory, chosen by kind; any other kind returns the fragment itself.
 */
package app.ixvinix.async

import jalvitro.mobile.ui.screen.ixvinix.skinlogmain.IxviNixMainFragment

internal class ActivityScopeProvider(
    private val fragment: IxviNixMainFragment,
    private val kind: Int
) : kotlin.jvm.functions.Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            // requireActivity throws when the fragment is not attached, so invoke only while it is
            // attached.
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
