/*
 * Binding for a day-select calendar layout with no bound expressions. It maps seven slots, hands a
 * calendar view, two image views, a week-days helper and a text view to CalendarBinding, and
 * tracks one dirty bit so the first pass can run and clear it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kizitonwose.calendar.view.CalendarView;

import views.CalendarWeekDaysBinding;

public final class ViewDaySelectCalendarBinding extends CalendarBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Five views are found by id into slots 2 to 6; slots 0 and 1 are tagged layouts that the
    // constructor untags.
    sViewsWithIds.put(2131362918, 2);
    sViewsWithIds.put(2131362723, 3);
    sViewsWithIds.put(2131363600, 4);
    sViewsWithIds.put(2131362724, 5);
    sViewsWithIds.put(2131362180, 6);
  }

  public long dirtyFlags = -1L;

  public ViewDaySelectCalendarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private ViewDaySelectCalendarBinding(DataBindingComponent bindingComponent, View root0,
      Object[] bindings) {
    // Arguments go in the order CalendarBinding takes them, not slot order: slots 6, 3, 5, 2 and
    // 4. The CalendarWeekDaysBinding is only constructed when slot 2 was found; otherwise null is
    // passed.
    super(bindingComponent, root0
        , (CalendarView) bindings[6]
        , (ImageView) bindings[3]
        , (ImageView) bindings[5]
        , bindings[2] != null ? new CalendarWeekDaysBinding((LinearLayout) bindings[2], 28) : null
        , (TextView) bindings[4]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    setRootTag(root0);
    // Tags the root and schedules the one pass that clears the initial bit.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Every variable id is reported as set though nothing is stored, so no call here marks the
    // binding dirty.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // No expressions are bound, so a pass only clears the flags and hasPendingBindings() turns false.
        dirtyFlags = 0L;
    }
  }
}
