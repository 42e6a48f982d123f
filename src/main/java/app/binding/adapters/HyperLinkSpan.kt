package app.binding.adapters

import android.os.Parcelable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import jalvitro.mobile.ui.component.common.HyperLinkItem
import jalvitro.mobile.ui.component.common.HyperLinkItemInString

/**
 * Styles and handles a tappable link in text, with kind 0 reading a HyperLinkItem and any other
 * kind a HyperLinkItemInString. Both paths keep the default span styling, then apply the item's
 * underline flag and the fixed link color.
 */
class HyperLinkSpan(val link: Parcelable, val linkColor: Int, val kind: Int) : ClickableSpan(){
    override fun updateDrawState(ds: TextPaint) {
        when(kind){
            0->{
                super.updateDrawState(ds)
                ds.isUnderlineText = (link as HyperLinkItem).isUnderLine
                ds.color = linkColor
            }
            else -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = (link as HyperLinkItemInString).isUnderLine
                ds.color = linkColor
            }
        }

    }
    override fun onClick(widget: View) {
        when(kind){
            // A link whose onClickLink is null ignores taps.
            0->(link as HyperLinkItem).onClickLink?.invoke()
            else -> (link as HyperLinkItemInString).onClickLink?.invoke()
        }

    }


}
