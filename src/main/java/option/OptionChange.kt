package option

/**
 * A selection change inside one option group (ActionDispatcher kind 7): the group it belongs to
 * and the option chosen in it. No evidence beyond ActionDispatcher kind 7, which matches the
 * change to a group by [groupId].
 */
data class OptionChange(val groupId: Long, val optionId: Long)
