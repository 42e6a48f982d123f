/*
 * Supplies the host activity's ViewModel store, creation extras or provider factory for kind 0, 1
 * or 2; any other kind returns the fragment itself.
 */
package app.lorvora

import jalvitro.mobile.ui.screen.ai.timeline.TimelineListFragment
import kotlin.jvm.internal.Lambda

internal class ActivityViewModelSource(
    private val fragment: TimelineListFragment,
    private val kind: Int
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any =
        when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
}
