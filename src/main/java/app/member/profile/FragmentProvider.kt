/*
 * Wraps a fragment as a no-argument function that hands back that same fragment for every variant
 * value.
 */
package app.member.profile

import jalvitro.mobile.ui.screen.my.updateinfo.foreigner.ForeignUserInfoUpdateFragment

class FragmentProvider(
	private val fragment: ForeignUserInfoUpdateFragment,
	private val variant: Int
) : () -> ForeignUserInfoUpdateFragment {

	override fun invoke(): ForeignUserInfoUpdateFragment {
		when (variant) {
			0 -> return fragment
			else -> return fragment
		}
	}
}
