package app.ui.binding

import app.my.card.ByeCheckCell
import app.my.card.MyContentCell
import app.review.listener.EventRowItem
import ixvinix.epoxy.SkinConditionBarCell
import jalvitro.mobile.R

// The names ItemBindingImpl reads on the cells it binds, over the cells' own properties.

/** The condition a skin condition bar cell shows. */
val SkinConditionBarCell.condition get() = skinCondition

/** The score's colour config the cell observes. */
val SkinConditionBarCell.configState get() = skinConditionColor

/** The reason a withdrawal check cell shows. */
val ByeCheckCell.reason get() = item

/** The text a my-content cell shows as its title. */
val MyContentCell.title get() = value

val MyContentCell.type get() = cellType

/** The my-page data a review or question cell observes. */
val MyContentCell.myPage get() = payload

/** What a click on the cell runs. */
val MyContentCell.onClick: (() -> Unit)? get() = onClickDetail

/** Whether the cell's badge shows. */
val MyContentCell.showBadge get() = visibleTooltip

/** Height of an option group row. No evidence beyond ItemBindingImpl (kind 0). */
fun EventRowItem.heightRes(): Int = R.dimen.event_row_height

/** [app.core.setTextStyle] with the view as receiver, as ItemBindingImpl (kind 5) calls it. */
internal fun android.widget.TextView.setTextStyle(styleRes: Int?) = app.core.setTextStyle(this, styleRes)

/** [app.binding.adapters.bindClick] with the view as receiver, as ItemBindingImpl (kinds 2 and 5) calls it. */
internal fun android.view.View.bindClick(
    listener: android.view.View.OnClickListener?,
    loginState: jalvitro.mobile.domain.model.ui.auth.LoginRequiredState?,
    flow: jalvitro.mobile.model.login.BeforeLoginFlow?,
) = app.binding.adapters.bindClick(this, listener, loginState, flow)
