/*
 * Describes an update dialog with optional contents and a force flag, under the fixed key UPDATE,
 * which also serves as its sink.
 */
package app.dialog

import app.support2.AbstractLogger

class UpdateAction(
    val contents: String?,
    val isForceUpdate: Boolean
) : AbstractLogger() {
    override val key = ActionType.UPDATE

    override val sink: ActionType
        get() = key

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateAction) return false
        return key == other.key && contents == other.contents && isForceUpdate == other.isForceUpdate
    }

    /**
     * Uses a 31-multiplier hash over the key, the contents (0 when null) and the force flag, the
     * same fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = result * 31 + (contents?.hashCode() ?: 0)
        return result * 31 + isForceUpdate.hashCode()
    }

    override fun toString(): String = "Update(key=$key, contents=$contents, isForceUpdate=$isForceUpdate)"
}
