/*
 * Returns the wrapped fragment as Any when invoked; index 0 and every other index give the same
 * fragment.
 */
package app.findid

import jalvitro.mobile.ui.screen.login.findcomplete.FindIdCompleteFragment

class FindIdFragmentProvider(
    private val fragment: FindIdCompleteFragment,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> fragment
            else -> fragment
        }
    }
}
