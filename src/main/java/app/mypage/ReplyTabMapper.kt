/*
 * Wraps a Kotlin function as a Java UnaryOperator over reply tabs, forwarding each tab to it.
 */
package app.mypage

import jalvitro.mobile.model.component.ReplyTab
import java.util.function.UnaryOperator

class ReplyTabMapper(
    private val mapper: (ReplyTab) -> ReplyTab
) : UnaryOperator<ReplyTab> {
    override fun apply(tab: ReplyTab): ReplyTab {
        return mapper(tab)
    }
}
