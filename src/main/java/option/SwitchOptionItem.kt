package option

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One option row with a switch (MultiLayoutBinding layout 8): [title], [description] (an empty one
 * hides its view), the switch's [checked] state and the [active] flag the row's background follows.
 * Turning the switch hands the item and the new state to [onCheckedChange]. No evidence beyond
 * MultiLayoutBinding.
 */
class SwitchOptionItem(
    val title: String?,
    val description: String?,
    val checked: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val active: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val onCheckedChange: ((SwitchOptionItem, Boolean) -> Unit)? = null,
)
