package app.optionselector

import option.OptionChange
import option.OptionItem

/**
 * One group of option rows of the option selector (ActionDispatcher kind 7 finds it by [id],
 * applies an [OptionChange] to it and rebuilds the selector's state from every group).
 * No evidence beyond ActionDispatcher kinds 3-7: one option of a group is active at a time.
 */
class OptionGroup(val id: Long, val options: List<OptionItem>) {

    /** Marks the option the change names active and every other option of the group inactive. */
    fun applyChange(change: OptionChange) {
        options.forEach { it.active.value = it.id == change.optionId }
    }

    /** The group's state: its id and the ids of its active options. */
    fun toState(): OptionGroupState =
        OptionGroupState(id, options.filter { it.active.value }.map { it.id })
}

/** The selection of one option group, as OptionSelectorViewModel.optionState holds it. */
data class OptionGroupState(val groupId: Long, val selectedIds: List<Long>)

/** The option groups the selector shows, in order. */
class OptionGroupList {
    private val groups = mutableListOf<OptionGroup>()

    fun items(): List<OptionGroup> = groups.toList()

    /** Replaces the groups with [list]. */
    fun submit(list: List<OptionGroup>) {
        groups.clear()
        groups.addAll(list)
    }
}
