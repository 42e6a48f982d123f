/*
 * Stores the latest scroll direction on the owner at every scroll callback.
 */
package app.calendar

import androidx.recyclerview.widget.RecyclerView

class ScrollDirectionListener(val owner: ScrollStateHolder) :
  RecyclerView.OnScrollListener() {
  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    owner.scrollDirection =
      when {
        // Forward wins when the axes disagree, e.g. dx=-3, dy=5 gives Forward; dx=dy=0 gives
        // Layout.
        dy > 0 || dx > 0 -> ScrollDirection.Forward
        dy < 0 || dx < 0 -> ScrollDirection.Backward
        else -> ScrollDirection.Layout
      }
  }
}
