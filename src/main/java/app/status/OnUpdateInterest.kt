/*
 * An event that carries an interest update request through the selection flow. Both screen
 * collectors pass it on to the root view model.
 */
package app.status

import jalvitro.mobile.domain.model.network.my.Interesting

data class OnUpdateInterest(val rq: Interesting.RQ) : InterestEvent()
