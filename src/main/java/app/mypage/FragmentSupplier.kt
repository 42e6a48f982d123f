/*
 * Returns the same fragment it was built with every time it is invoked.
 */
package app.mypage

import jalvitro.mobile.ui.screen.my.ByeCertifyFragment

class FragmentSupplier(
    private val fragment: ByeCertifyFragment,
    private val kind: Int,
) : () -> ByeCertifyFragment {
    override fun invoke(): ByeCertifyFragment = fragment
}
