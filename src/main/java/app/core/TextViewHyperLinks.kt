@file:JvmName("TextViewExtensionsKt")
@file:JvmMultifileClass
package app.core

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.TextAppearanceSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.adapters.HyperLinkSpan
import jalvitro.mobile.ui.component.common.HyperLinkItem
import jalvitro.mobile.ui.component.common.HyperLinkItemInString

/*
 * The text binding adapters that show a text with one accented, optionally clickable word.
 */

/**
 * Shows the origin text with the first occurrence of the accent word in the accent style and
 * colour; when the item is a hyperlink, that word is clickable. A null item clears the text.
 */
fun setAccentHyperLinkText(view: TextView, item: HyperLinkItem?) {
    if (item == null) {
        view.text = ""
        return
    }
    val origin = if (item.originContentRes != 0) view.resources.getString(item.originContentRes) else ""
    val accent = if (item.accentWordRes != 0) view.resources.getString(item.accentWordRes) else ""
    view.text = accentText(view, origin, accent, item.accentStyleRes, item.accentColorRes, item.isHyperLink) {
        HyperLinkSpan(item, it, 0)
    }
}

fun setHyperLink(view: TextView, item: HyperLinkItem?) = setAccentHyperLinkText(view, item)

/** Same as setAccentHyperLinkText for an item that holds its strings instead of resources. */
fun setAccentHyperLinkStringText(view: TextView, item: HyperLinkItemInString?) {
    if (item == null) {
        view.text = ""
        return
    }
    view.text = accentText(
        view, item.originContentValue, item.accentWordValue, item.accentStyleRes, item.accentColorRes, item.isHyperLink
    ) { HyperLinkSpan(item, it, 1) }
}

private fun accentText(
    view: TextView,
    origin: String,
    accent: String,
    styleRes: Int,
    colorRes: Int,
    isHyperLink: Boolean,
    linkSpan: (Int) -> HyperLinkSpan
): CharSequence {
    val start = if (accent.isEmpty()) -1 else origin.indexOf(accent)
    if (start < 0) return origin
    val end = start + accent.length
    val spannable = SpannableString(origin)
    if (styleRes != 0) {
        spannable.setSpan(TextAppearanceSpan(view.context, styleRes), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    val color = ContextCompat.getColor(view.context, colorRes)
    if (isHyperLink) {
        spannable.setSpan(linkSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.movementMethod = LinkMovementMethod.getInstance()
    } else {
        spannable.setSpan(android.text.style.ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannable
}
