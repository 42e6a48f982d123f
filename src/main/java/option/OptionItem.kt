package option

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One option row (MultiLayoutBinding layout 7): [title], [description] (an empty one hides its
 * view), the icon flag and the [active] flag the row's background follows. A tap on the row hands
 * the item to [onClick] (an OptionSelectorViewModel.onOptionClick reference, ActionDispatcher
 * kinds 3 and 4). [id] and [groupId] place the row inside its option group; no evidence beyond
 * ActionDispatcher kind 7 (changes are matched to groups by id).
 */
class OptionItem(
    val id: Long,
    val groupId: Long,
    val title: String?,
    val description: String?,
    val showIcon: Boolean,
    val active: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val onClick: ((OptionItem) -> Unit)? = null,
)
