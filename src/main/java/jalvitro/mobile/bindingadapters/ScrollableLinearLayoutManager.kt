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
    override fun canScrollVertically() = scrollable

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }
}
