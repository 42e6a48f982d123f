package app.ui.actions

import androidx.annotation.StringRes
import app.common.LocalizedStringResolver
import app.my.card.MyContentCell
import jalvitro.mobile.domain.model.enums.MyContentCellType

/** The string [id] as a char sequence for a cell title (MyPageViewModel.addRayCell). */
fun LocalizedStringResolver.asFormatCharSequence(@StringRes id: Int): CharSequence = getString(id)

/** A my-page menu cell built from its title, type and click (MyPageViewModel.addRayCell). */
fun MyContentCell(title: CharSequence, type: MyContentCellType, onClick: () -> Unit): MyContentCell =
    MyContentCell(value = title.toString(), cellType = type, onClickDetail = onClick)
