package app.mypage

import app.my.card.AboutItemCell
import app.my.card.AboutItemType

/**
 * A plain about-screen row (arrow, no info text) with [text] as its title; the logged-in rows
 * that ClickActionLambda kind 18 appends to the about list.
 */
fun aboutRow(text: String, onClick: () -> Unit): AboutItemCell =
    AboutItemCell(title = text, type = AboutItemType.DEFAULT, onClickListener = onClick)
