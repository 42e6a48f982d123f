/*
 * Holds one blocked-member row for a data-bound list: the member model, its blackAt text and a
 * click dispatcher, together with the fixed binding variable and the card_block layout. Equality
 * and hashing cover all three fields, so two cards match only when the model, the text and the
 * dispatcher all match.
 */
package app.my.card

import binding.BindableItem
import app.devtools.ActionDispatcher
import jalvitro.mobile.domain.model.ui.my.BlockContentModel

/**
 * The secondary constructor casts the passed function to CallableReference to read its bound
 * receiver, so a function that is not a callable reference makes that cast throw
 * ClassCastException.
 */
class BlockCard(
    val data: BlockContentModel,
    val blackAt: String,
    val onClick: ActionDispatcher,
) : BindableItem {
    /**
     * A row as MemberReportLoader builds it, from the list's more-button handler
     * (`vm::onClickMore`): the card's click is that handler's bound reference (ActionDispatcher kind 20).
     */
    constructor(data: BlockContentModel, blackAt: String, onClickMore: kotlin.reflect.KFunction1<BlockCard, Unit>) : this(
        data,
        blackAt,
        ActionDispatcher(1, (onClickMore as kotlin.jvm.internal.CallableReference).boundReceiver,
            app.mypage.ReportMembersViewModel::class.java, "onClickMore", "onClickMore(Lapp/my/card/BlockCard;)V", 0, 20),
    )

    override fun bindingVariableId(): Int = 53
    override fun requireExecutePendingBindings(): Boolean = false
    override fun getModelId(): Long? = null
    override fun layoutId(): Int = jalvitro.mobile.R.layout.card_block

    /** The blocked member this card shows. */
    val model: BlockContentModel get() = data

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlockCard) return false
        if (data != other.data) return false
        if (blackAt != other.blackAt) return false
        if (onClick != other.onClick) return false
        return true
    }

    /**
     * Folds the field hashes with multiplier 31 in the same order equals checks them; for example,
     * field hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
        var res = data.hashCode()
        res = 31 * res + blackAt.hashCode()
        res = 31 * res + onClick.hashCode()
        return res
    }

    override fun toString(): String =
        "BlockCard(data=$data, blackAt=$blackAt, onClick=$onClick)"
}
