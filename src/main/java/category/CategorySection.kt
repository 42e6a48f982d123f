package category

import app.list.DiffListManager
import app.list.ItemListController

/**
 * A section with a [title], its category chips and its items (MultiLayoutBinding layout 1,
 * card_detail_item); an empty chip or item list hides its list. A tap hands the section to
 * [onClick]. No evidence beyond MultiLayoutBinding.
 */
class CategorySection(
    val title: String?,
    val categories: ItemListController?,
    val items: DiffListManager?,
    val onClick: (CategorySection) -> Unit,
)
