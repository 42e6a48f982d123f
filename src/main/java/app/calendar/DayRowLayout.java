/*
 * Lays out one row of day cells. When columnCount is positive, the row's height is forced to one
 * column's share of its width. After layout it rejects any GONE child, because a GONE child takes
 * no space and would shift the remaining cells.
 */
package app.calendar;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Iterator;

/**
 * 날짜들이 한 행으로 표시되는 {@link LinearLayout}.
 */
public final class DayRowLayout extends LinearLayout {

  // 0보다 크면 행의 높이를 (폭 / columnCount)로 고정한다.
  public int columnCount;

  @Override
  public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);

    Iterator iterator = androidx.core.view.ViewGroupKt.iterator(this);
    while (iterator.hasNext()) {
      View _content = (View) iterator.next();
      if (_content.getVisibility() == View.GONE) {
        throw new IllegalStateException(
            "Use `View.INVISIBLE` to hide any unneeded day content instead of `View.GONE`");
      }
    }
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Integer division truncates, so a width of 700 with 7 columns gives an exact height of 100,
    // and 701 also gives 100. A zero or negative columnCount keeps the parent's height spec.
    if (columnCount > 0) {
      int cellHeight = MeasureSpec.getSize(widthMeasureSpec) / columnCount;
      heightMeasureSpec = MeasureSpec.makeMeasureSpec(
          cellHeight, MeasureSpec.EXACTLY);
    }

    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  public DayRowLayout(Context context) {
    super(context);
  }

}
