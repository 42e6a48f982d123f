package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SimpleFrameBinding extends DialogDisabledNetworkBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * This starts at 0, not -1, and the constructor never calls invalidateAll(). hasPendingBindings() therefore stays false until
   * invalidateAll() runs.
   */
  public long dirtyFlags;

  static {
    sViewsWithIds.put(2131362827, 1);
    sViewsWithIds.put(2131363923, 2);
  }

  public SimpleFrameBinding(int localFieldCount, View root, Object bindingComponent) {
    super(localFieldCount, root, bindingComponent);
  }

  /*
   * DataBinderMapperImpl builds this binding inline (dialog_disabled_network): these give it the
   * ViewDataBinding steps that are protected there.
   */
  public static final SparseIntArray viewsWithIds = sViewsWithIds;

  public static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
      ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
    return ViewDataBinding.mapBindings(component, root, numBindings, includes, viewsWithIds);
  }

  @Override
  public void setRootTag(View view) {
    super.setRootTag(view);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // executeBindings() binds nothing; it only clears this bit.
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
        dirtyFlags = 0L;
    }
  }
}
