/*
 * Binding for a layout with no bound expressions. It maps four slots by view id and tag, passes
 * the buttons in slots 3 and 2 to TwoButtonBinding, and keeps a single dirty bit. invalidateAll
 * sets that bit and schedules a pass; executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class BottomDialogFrayPointInfoBinding extends TwoButtonBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 3 are found by these view ids; slot 0 is the tagged root container.
    sViewsWithIds.put(2131362833, 1);
    sViewsWithIds.put(2131362091, 2);
    sViewsWithIds.put(2131362088, 3);
  }

  public long dirtyFlags = -1L;

  public BottomDialogFrayPointInfoBinding(DataBindingComponent bindingComponent, View root) {
    // No include table is needed, so null is passed for includes.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private BottomDialogFrayPointInfoBinding(DataBindingComponent bindingComponent, View root0,
      Object[] bindings) {
    // Slot 3 is passed before slot 2, so the argument order, not slot order, decides which button
    // is which in TwoButtonBinding.
    super(bindingComponent, root0
        , (Button) bindings[3]
        , (Button) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root0);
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
    // Any variable id is reported as set, yet nothing is stored, so setting a variable never marks
    // this binding dirty.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Nothing is bound here. This only clears the bit set by invalidateAll(), so hasPendingBindings() reports false after one
    // pass.
    synchronized(this) {
        dirtyFlags = 0L;
    }
  }
}
