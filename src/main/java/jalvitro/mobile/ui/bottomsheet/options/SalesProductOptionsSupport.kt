package jalvitro.mobile.ui.bottomsheet.options

import app.diff.DiffListAdapter
import app.review.listener.OptionCategoryCard
import app.review.listener.OptionContentsCard
import jalvitro.mobile.domain.model.enums.SalesProductType
import jalvitro.mobile.domain.model.enums.isAdditionalEvent as isAdditional
import jalvitro.mobile.domain.model.template.SalesProductTemplate

// Names SalesProductOptionsBottomSheetViewModel uses for the members of the list and card classes.

/** [DiffListAdapter.submitList]. */
internal fun <T> DiffListAdapter<T>.submit(items: List<T>?, commitCallback: Runnable?) =
    submitList(items, commitCallback)

/** [DiffListAdapter.currentList]. */
internal fun <T> DiffListAdapter<T>.currentItems(): List<T> = currentList()

/** The category card with [selected] as its selection state ([OptionCategoryCard.isSelected]). */
internal fun OptionCategoryCard.copy(selected: Boolean): OptionCategoryCard = copy(isSelected = selected)

/** The product the contents card shows ([OptionContentsCard.event]). */
internal val OptionContentsCard.product: SalesProductTemplate get() = event

/** A contents card from positions: [index] in its group becomes the id, [sectionIndex] the parent id. */
internal fun OptionContentsCard(
    index: Int,
    sectionIndex: Int,
    product: SalesProductTemplate,
    isPrimaryOption: Boolean,
    isSelected: Boolean,
    onClick: (OptionContentsCard) -> Unit
): OptionContentsCard =
    OptionContentsCard(index.toLong(), sectionIndex.toLong(), product, isPrimaryOption, isSelected, onClick.asJvmFunction())

/**
 * A category card whose click handler is a Kotlin function (the card's own field is typed as the
 * JVM function interface, which every Kotlin lambda and function reference implements).
 */
internal fun OptionCategoryCard(
    id: Long,
    parentId: Long,
    name: String,
    isSelected: Boolean,
    onClick: (OptionCategoryCard) -> Unit
): OptionCategoryCard = OptionCategoryCard(id, parentId, name, isSelected, onClick.asJvmFunction())

@Suppress("UNCHECKED_CAST")
private fun <T> ((T) -> Unit).asJvmFunction(): kotlin.jvm.functions.Function1<T, Unit> =
    this as kotlin.jvm.functions.Function1<T, Unit>

/** [SalesProductType.isAdditionalEvent] called with the type as argument. */
internal fun isAdditionalEvent(type: SalesProductType): Boolean = type.isAdditional()
