/*
 * Shows a literal description string in a list cell, with a dot that is always visible and a
 * default text style. Neither of those two can be set by the caller. Equality and hashing use the
 * description, the dot flag and the style.
 */
package app.ui.cells

import binding.BindableItem

import app.hash.HashCombiner
import app.ui.cells.DescriptionTextStyle as ListItemEvent

class InfoDescriptionStringCell(val description: String) : BindableItem {
    val visibleDot: Boolean = true
    /**
     * Built with DescriptionTextStyle's no-argument constructor, so every cell's style compares
     * equal only if that type's equals says so.
     */
    val style: ListItemEvent = ListItemEvent()

    override fun bindingVariableId(): Int? {
        return 53
    }

    override fun getModelId(): Long? {
        return null
    }

    override fun layoutId(): Int {
        return 2131558843
    }

    override fun requireExecutePendingBindings(): Boolean {
        return false
    }

    override fun toString(): String {
        return "InfoDescriptionStringCell(description=" + description + ", visibleDot=" + visibleDot + ", style=" + style + ")"
    }

    override fun hashCode(): Int {
        // The description's hash is combined with visibleDot, and then style's hash is added, in
        // the same field order that equals checks.
        val m = HashCombiner.mixBoolean(description.hashCode() * 31, 31, visibleDot)
        return style.hashCode() + m
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InfoDescriptionStringCell) {
            return false
        }
        val otherDescription = other.description
        // Strings compare by content, so cells with the same text are equal even when they hold
        // different String instances.
        if (description != otherDescription) {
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
