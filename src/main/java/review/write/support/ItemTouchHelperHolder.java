/*
 * Wraps one ItemTouchHelper in a public final field set by the constructor, with no other state or
 * behavior.
 */
package review.write.support;

import androidx.recyclerview.widget.ItemTouchHelper;

public final class ItemTouchHelperHolder {

    public ItemTouchHelperHolder(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    public final ItemTouchHelper itemTouchHelper;
}
