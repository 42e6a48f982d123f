/*
 * LinearLayoutManager whose smoothScrollToPosition animates with a MonthScroller built from the
 * RecyclerView's context.
 */
package app.indoor;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SmoothLinearLayoutManager extends LinearLayoutManager {
    public SmoothLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int i) {
        // The state argument is ignored; only the target position reaches the scroller.
        MonthScroller monthScroller = new MonthScroller(recyclerView.getContext(), 0);
        monthScroller.setTargetPosition(i);
        startSmoothScroll(monthScroller);
    }
}
