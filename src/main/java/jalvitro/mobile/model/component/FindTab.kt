/*
 * Defines the phone and email tabs, each with a fixed title string resource and a count defaulting
 * to 0.
 */
package jalvitro.mobile.model.component

import jalvitro.mobile.R

sealed class FindTab(val titleRes: Int, val count: Int) {
    data class PhoneTab(private val _count: Int = 0) : FindTab(R.string.joinUs8, _count)
    data class EmailTab(private val _count: Int = 0) : FindTab(R.string.joinUs10, _count)
}
