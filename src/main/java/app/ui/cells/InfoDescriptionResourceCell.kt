package app.ui.cells

import jalvitro.mobile.R
import binding.BindableItem

import app.hash.HashCombiner
import app.ui.cells.DescriptionTextStyle as EventPayload

class InfoDescriptionResourceCell(
    val descriptionRes: Int,
    val style: EventPayload = EventPayload(R.color.sub_value_color, R.style.info_description_resource_style)
) : BindableItem {
    /**
     * Always true, yet it is still part of equals, hashCode and toString.
     */
    val visibleDot: Boolean = true

    override fun bindingVariableId(): Int? {
        return 53
    }

    override fun getModelId(): Long? {
        return null
    }

    override fun layoutId(): Int {
        return R.layout.cell_info_description_resource_with_dot
    }

    override fun requireExecutePendingBindings(): Boolean {
        return false
    }

    override fun toString(): String {
        return "InfoDescriptionResourceCell(descriptionRes=" + descriptionRes + ", visibleDot=" + visibleDot + ", style=" + style + ")"
    }

    override fun hashCode(): Int {
        // The hash combines descriptionRes, then visibleDot, then style, matching the fields that
        // equals compares.
        val m = HashCombiner.mixBoolean(descriptionRes.hashCode() * 31, 31, visibleDot)
        return style.hashCode() + m
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InfoDescriptionResourceCell) {
            return false
        }
        val otherRes = other.descriptionRes
        if (descriptionRes != otherRes) {
            return false
        }
        if (visibleDot != other.visibleDot) {
            return false
        }
        if (style != other.style) {
            return false
        }
        return true
    }
}
