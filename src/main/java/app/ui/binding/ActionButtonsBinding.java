/*
 * Binds a layout that wraps an included action-button header, plus a list and a pager inherited
 * from RecyclerPagerBinding. The only variable it stores is the view model, which
 * executeBindings() forwards into the included header; it observes no fields of its own. Dirty
 * bits drive each pass. 0x4 marks a new view model. 0x8 is set only by invalidateAll() and
 * triggers one-time setup of the header's page property and the list dimension. Lifecycle owner,
 * pending-binding checks and invalidation are all passed on to the included binding so both stay
 * in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import jalvitro.mobile.domain.attribution.PagePropertyType;

public final class ActionButtonsBinding extends RecyclerPagerBinding {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts mIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Five binding slots in all. The included layout is placed at slot 3 inside the layout at slot
    // 1, and the view found by id goes to slot 4.
    mIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    mIncludes.setIncludes(1,
          new String[]{"appbar_include_action_buttons"},
          new int[]{3},
          new int[]{2131558435});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131364041, 4);
  }
  // views
  public final CartHeaderBinding actionButtonsBinding;

  public ActionButtonsBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 5, mIncludes, sViewsWithIds));
  }
  private ActionButtonsBinding(DataBindingComponent component, View root, Object[] bindings) {
    // Slots 2 and 4 become the base class's list and pager, while slot 3 is the included binding
    // kept in this class's field.
    super(component, root, (RecyclerView) bindings[2]
        , (ViewPager2) bindings[4]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    this.actionButtonsBinding = (CartHeaderBinding) bindings[3];
    if (this.actionButtonsBinding != null) {
      setContainedBinding(actionButtonsBinding);
    }
    this.list.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed through local field slots, so no change notification ever marks this
    // binding dirty.
    return false;
  }

  @Override
  public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    actionButtonsBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids 53 and 49 still return true, so setting them reports success without any effect on the
    // views.
    if (53 == variableId || 49 == variableId) {
      // accepted, but not bound by this layout
    }
    else if (67 == variableId) {
      this.mViewModel = (app.explore.MainRootViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(67);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    app.explore.MainRootViewModel viewModel = this.mViewModel;
    // 0xc is 0x4 | 0x8, so the view model is forwarded both when a new one is set and on a full
    // rebind.
    long viewModelFlags = 0xcL & dirtyFlags;
    if ((dirtyFlags & 0x8L) != 0L) {
      actionButtonsBinding.setPageProperty(PagePropertyType.REVIEW);
      RecyclerView list = this.list;
      app.navigation.DialogHelper.applyDimension(list, 2131165448, list, 0.0F);
    }
    if (viewModelFlags != 0L) {
      actionButtonsBinding.setViewModel(viewModel);
    }
    // Runs the header's own pending bindings after its view model was pushed, so it renders with
    // the value just set.
    executeBindingsOn(actionButtonsBinding);
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (actionButtonsBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // The flags start at all ones, but the constructor calls this method, so real passes begin
      // from 8.
      mDirtyFlags = 8L;
    }
    actionButtonsBinding.invalidateAll();
    requestRebind();
  }
  // dirty flag: one bit per observed field or variable that needs rebinding
  public long mDirtyFlags = 0xffffffffffffffffL;
}
