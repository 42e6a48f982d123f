package jalvitro.mobile.bindingadapters

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * recyclerView 스크롤 금지 시 사용
 */
class ScrollableLinearLayoutManager(
    context: Context,
    private var scrollable: Boolean,
) : LinearLayoutManager(context) {
    /**
     * Only vertical scrolling follows the flag; horizontal scrolling keeps the default.
     */
    /** The form a layout's app:layoutManager attribute builds (the consultation list's): scrollable at first. */
    constructor(context: Context, attrs: android.util.AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : this(context, true)

    override fun canScrollVertically() = scrollable

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }
}
