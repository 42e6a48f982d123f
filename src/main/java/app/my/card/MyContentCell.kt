/*
 * Holds a my-page content row: a display string, an optional LiveData payload, a cell type
 * (DEFAULT unless given), an optional tooltip-visibility StateFlow and a detail-click callback.
 * Equality and hashing cover every field, and null payload or tooltip hashes as 0.
 */
package app.my.card

import kotlinx.coroutines.flow.StateFlow as F0
import androidx.lifecycle.LiveData as P_2
import binding.BindableItem
import jalvitro.mobile.domain.model.enums.MyContentCellType

/**
 * In the bit-mask constructor, defaults 0x6 drops both the payload and the given cell type, which
 * gives payload null and type DEFAULT. With defaults 0x2 and a null cell type, the payload is
 * dropped and the elvis still falls back to DEFAULT. Bit 0x8 is not read, and that constructor
 * always sets visibleTooltip to null.
 */
class MyContentCell(
    val value: String,
    val payload: P_2<*>? = null,
    val cellType: MyContentCellType = MyContentCellType.DEFAULT,
    val visibleTooltip: F0<*>? = null,
    val onClickDetail: () -> Unit,
) : BindableItem {
    /**
     * The form the my-page list builder (HomeListBuilder) calls: [defaults] marks the parameters it
     * leaves at their defaults (0x2 payload, 0x4 cell type, 0x8 tooltip), as Kotlin's default arguments do.
     */
    constructor(value: String, payload: P_2<*>?, cellType: MyContentCellType?, onClickDetail: () -> Unit, defaults: Int) : this(
        value,
        payload.takeIf { defaults and 0x2 == 0 },
        cellType.takeIf { defaults and 0x4 == 0 } ?: MyContentCellType.DEFAULT,
        null,
        onClickDetail,
    )

    override fun bindingVariableId(): Int = 53
    override fun requireExecutePendingBindings(): Boolean = false
    override fun getModelId(): Long? = null
    override fun layoutId(): Int = 2131558844

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyContentCell) return false
        if (value != other.value) return false
        if (payload != other.payload) return false
        if (cellType != other.cellType) return false
        if (visibleTooltip != other.visibleTooltip) return false
        if (onClickDetail != other.onClickDetail) return false
        return true
    }

    /**
     * Five-field 31-multiplier fold in the equals order; the nullable payload and tooltip add 0
     * when absent, so their absence still shifts the later fields' weight.
     */
    override fun hashCode(): Int {
        var res = value.hashCode()
        res = 31 * res + (payload?.hashCode() ?: 0)
        res = 31 * res + cellType.hashCode()
        res = 31 * res + (visibleTooltip?.hashCode() ?: 0)
        res = 31 * res + onClickDetail.hashCode()
        return res
    }

    override fun toString(): String =
        "MyContentCell(value=$value, payload=$payload, cellType=$cellType, visibleTooltip=$visibleTooltip, onClickDetail=$onClickDetail)"
}
