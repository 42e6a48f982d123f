/*
 * Click listener that opens a web page in PolicyFragment, passing the clicked view's tag, which
 * must be a String or the cast throws. linkType picks the URL: 0 opens the terms, 1 opens privacy,
 * and any other value opens the join-location page.
 */
package app.mypage

import android.view.View
import jalvitro.mobile.domain.model.endpoint.WebFrontUrl
import jalvitro.mobile.ui.screen.my.PolicyFragment

class PolicyLinkClickListener(
    private val fragment: PolicyFragment,
    private val url: WebFrontUrl,
    private val linkType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (linkType) {
            0 -> fragment.showWebPage(
                view.tag as String,
                url.policyTerms()
            )

            1 -> fragment.showWebPage(
                view.tag as String,
                url.policyPrivacy()
            )

            else -> fragment.showWebPage(
                view.tag as String,
                url.joinLocation()
            )
        }
    }
}
