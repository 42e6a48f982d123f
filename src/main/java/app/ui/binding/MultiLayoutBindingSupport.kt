package app.ui.binding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analyses.SkinConditionConfig
import app.explore.ExploreViewModel
import app.list.DiffListManager
import app.ui.cells.BankCell
import ixvinix.epoxy.SkinConditionBarCell
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.CardPaddingModel
import jalvitro.mobile.domain.model.enums.ExplorerType
import jalvitro.mobile.ui.bottomsheet.bank.BankModel

// The names MultiLayoutBinding uses on the in-tree cells, view models and views it binds.

/** The score's gauge (icon, text colour and text) a skin condition row observes. */
val SkinConditionBarCell.gauge get() = skinConditionColor

val SkinConditionConfig.imageRes get() = iconRes

val SkinConditionConfig.textColorRes get() = colorRes

val SkinConditionConfig.textRes get() = titleRes

/** The bank a bank row shows. */
val BankCell.bank: BankModel? get() = item

/** A tap on a bank row hands the bank to the row's callback. */
val BankCell.onClick: (BankModel?) -> Unit get() = { onClickItem.invoke(it) }

val BankModel.logo get() = image

val BankModel.selected get() = isSelect

/** The items a list manager holds. */
fun DiffListManager.items(): List<Any> = currentList()


internal fun ImageView.setImageRes(resId: Int?) = app.binding.adapters.setImageRes(this, resId)

internal fun ImageView.setIconRes(resId: Int?) = app.binding.adapters.setIconRes(this, resId)

internal fun ViewGroup.setHeight(height: Int?) = app.binding.adapters.setHeight(this, height)

internal fun View.setPaddingModel(cardPadding: CardPaddingModel?) {
    if (cardPadding != null) app.binding.adapters.setPaddingModel(this, cardPadding)
}

internal fun View.setActive(active: Boolean?) = app.binding.adapters.setActive(this, active)

internal fun SwipeRefreshLayout.setupRefresh() = app.binding.adapters.setupRefresh(this)

/** A card padding on the view's sides; none leaves them. */
internal fun View.setCardPadding(padding: CardPadding?) {
    if (padding != null) app.binding.adapters.setCardPadding(this, padding)
}

/**
 * The items joined into one text, as Kotlin's joinToString with its defaults (null prefix, postfix
 * or transform take the defaults; the defaults mask is not needed then).
 */
fun app.collections.CollectionUtils.join(
    items: Iterable<*>,
    separator: CharSequence,
    prefix: CharSequence?,
    postfix: CharSequence?,
    transform: ((Any?) -> CharSequence)?,
    @Suppress("UNUSED_PARAMETER") defaultsMask: Int,
): String = items.joinToString(separator, prefix ?: "", postfix ?: "", transform = transform)
