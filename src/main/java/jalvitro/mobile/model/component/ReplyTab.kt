/*
 * A closed set of reply tabs, each pairing a title string resource with a count that defaults to
 * zero.
 */
package jalvitro.mobile.model.component

import jalvitro.mobile.R

sealed class ReplyTab private constructor(val titleRes: Int, val count: Int) {

    data class PromotionTab(private val _count: Int = 0)
        : ReplyTab(R.string.reply_title_promotion, _count)

    data class TvTab(private val _count: Int = 0)
        : ReplyTab(R.string.reply_title_tv, _count)
}
