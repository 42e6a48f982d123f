/*
 * Models one chip card as a bindable item that is also a FilterChipListener and passes chip clicks
 * to an optional callback. Equality and hashing are written by hand over all four properties,
 * including onClick, so cards whose onClick values are not equal count as different.
 */
package app.home.interest

import android.os.Parcelable
import jalvitro.mobile.domain.model.template.CodeTemplate
import jalvitro.mobile.ui.component.common.FilterCodeCell
import app.status.FilterChipListener
import binding.BindableItem

class InterestTroubleCardModel(
    val cardId: Long,
    val codeTemplate: CodeTemplate,
    val properties: List<FilterCodeCell>?,
    val onClick: ((FilterCodeCell) -> Unit)?
) : FilterChipListener, BindableItem {
    override fun getModelId(): Long? = null

    override fun layoutId(): Int = 2131558733

    override fun bindingVariableId(): Int? = 38

    override fun requireExecutePendingBindings() = false

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is InterestTroubleCardModel) return false

        if (cardId != o.cardId) return false
        if (codeTemplate != o.codeTemplate) return false
        if (properties != o.properties) return false
        if (onClick != o.onClick) return false

        return true
    }

    /**
     * Combines the fields with the usual multiplier of 31; a null properties or onClick adds 0,
     * which matches equals treating two nulls as equal.
     */
    override fun hashCode(): Int {
        var result = cardId.hashCode()
        result = 31 * result + (codeTemplate.hashCode())
        result = 31 * result + (properties?.hashCode() ?: 0)
        result = 31 * result + (onClick?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InterestTroubleCard(id=$cardId, name=${codeTemplate}, properties=${properties}, onClick=$onClick)"
    }

    /**
     * Casts the Parcelable to FilterCodeCell without a check, so any other Parcelable type throws
     * ClassCastException; when onClick is null, the click does nothing.
     */
    override fun onClickChip(item: Parcelable) {
        val cell = item as FilterCodeCell
        onClick?.invoke(cell)
    }
}
