/*
 * Pairs a WriteReviewFragment with an ItemTouchHelper in two public final fields, both set once by
 * the constructor, and adds no behavior of its own.
 */
package review.write.support;

import androidx.recyclerview.widget.ItemTouchHelper;

import jalvitro.mobile.ui.screen.review.write.WriteReviewFragment;

public final class FragmentTouchHelperHolder {

    public FragmentTouchHelperHolder(WriteReviewFragment fragment, ItemTouchHelper itemTouchHelper) {
        this.fragment = fragment;
        this.itemTouchHelper = itemTouchHelper;
    }

    public final WriteReviewFragment fragment;
    public final ItemTouchHelper itemTouchHelper;
}
