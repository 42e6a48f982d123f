/*
 * Smooth scroller for RecyclerView whose deceleration time comes from a duration manager passed in
 * at construction.
 */
package scroll;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.zhpan.bannerview.provider.ScrollDurationManger;

public final class DurationSmoothScroller extends LinearSmoothScroller {
    public final ScrollDurationManger durationManager;

    public DurationSmoothScroller(com.zhpan.bannerview.provider.ScrollDurationManger _durationManager, Context context) {
        super(context);
        this.durationManager = _durationManager;
    }

    // Uses the configured duration regardless of the scroll distance.
    @Override
    public final int calculateTimeForDeceleration(int dx) {
        // Returns the manager's b field for every dx, including zero and negative values;
        // LinearSmoothScroller treats the result as milliseconds.
        return durationManager.b;
    }
}
