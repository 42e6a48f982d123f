/*
 * Shows a description by string resource id in a list cell, with a dot that is always visible. Its
 * text style defaults to a DescriptionTextStyle built from two fixed resource values. Equality and
 * hashing use the resource id, the dot flag and the style, in that order.
 */
package app.ui.cells

import binding.BindableItem

import app.hash.HashCombiner
import app.ui.cells.DescriptionTextStyle as EventPayload

class InfoDescriptionResourceCell(
    val descriptionRes: Int,
    val style: EventPayload = EventPayload(2131099766, 2132082997)
) : BindableItem {
    /**
     * Constant true, not a constructor parameter, so it never makes two cells differ, yet it still
     * feeds toString, hashCode and equals.
     */
    val visibleDot: Boolean = true

    override fun bindingVariableId(): Int? {
        return 53
    }

    override fun getModelId(): Long? {
        return null
    }

    override fun layoutId(): Int {
        return 2131558842
    }

    override fun requireExecutePendingBindings(): Boolean {
        return false
    }

    override fun toString(): String {
        return "InfoDescriptionResourceCell(descriptionRes=" + descriptionRes + ", visibleDot=" + visibleDot + ", style=" + style + ")"
    }

    override fun hashCode(): Int {
        // visibleDot is mixed into the running hash of descriptionRes, and then style's hash is
        // added. This follows the same field order that equals uses.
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
