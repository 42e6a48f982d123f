/*
 * Binds one bottom-sheet row to a list filter item. The footer text shows the title of the
 * selected sorting, an image is shown or hidden by whether a filter is active, and two text views
 * forward clicks to the item's sorting and filter callbacks. The item's sorting and hasFilter
 * StateFlows are registered in executeBindings(), and their emissions arrive through
 * onFieldChange() as dirty bits 0x1 and 0x2. A new item sets 0x4 and a full invalidation sets 0x8.
 * Each pass reads the bits once, clears them and touches only the views whose mask matches.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem;

public final class BottomSheetItemBinding extends BaseLayoutBinding implements callback.ClickHandler {
  public static final SparseIntArray viewIdToIndex;
  static {
    viewIdToIndex = new SparseIntArray();
    // Slot 4 is found by view id and handed to the base class as a plain View; the other slots
    // come from tags.
    viewIdToIndex.put(2131364005, 4);
  }
  // listeners
  public final callback.ClickListener secondClickCallback;
  public final callback.ClickListener firstClickCallback;

  public BottomSheetItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 5, null, viewIdToIndex));
  }
  private BottomSheetItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AppCompatImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (View) bindings[4]);
    ((AppCompatImageView) this.extraView).setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((TextView) this.contentView).setTag(null);
    ((TextView) this.footerView).setTag(null);
    setRootTag(root);
    // listeners
    secondClickCallback = new callback.ClickListener(this, 2);
    firstClickCallback = new callback.ClickListener(this, 1);
    invalidateAll();
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeFirstItemSorting(object, fieldId);
      // Slot 1 is hasFilter, registered in executeBindings() with s_2.a(this, 1, …). Slot 0 is sorting.
      case 1 :
        return onChangeFirstItemHasFilter(object, fieldId);
    }
    return false;
  }
  private boolean onChangeFirstItemSorting(Object firstItemSorting, int fieldId) {
    // fieldId 0 is the flow's value changing; any other id leaves the flags as they are and
    // returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFirstItemHasFilter(Object firstItemHasFilter, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 38 is accepted. The new item sets 0x4, which both flow masks in executeBindings()
    // contain, so both flows are re-registered against it.
    if (38 == variableId) {
      this.firstItem = (app.lorvora.IxviNixListFilter) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(38);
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
    app.lorvora.IxviNixListFilter firstItem = (app.lorvora.IxviNixListFilter) this.firstItem;
    Boolean hasFilter = null;
    String sortingTitle;

    // 0xd is 0x1 | 0x4 | 0x8 and 0xe is 0x2 | 0x4 | 0x8. A hasFilter emission alone sets 0x2,
    // which misses 0xd, so the footer text is neither recomputed nor rewritten, but the image
    // visibility is.
    if ((dirtyFlags & 0xfL) != 0L) {
        if ((dirtyFlags & 0xdL) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow sorting;
                if (firstItem != null) {
                    sorting = firstItem.getSorting();
                } else {
                    sorting = null;
                }
                // Passing a null flow when there is no item drops the observer in slot 0, so an
                // earlier item's sorting no longer marks this binding dirty.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, sorting);

                ListBottomSheetItem sortingValue;
                if (sorting != null) {
                    sortingValue = (ListBottomSheetItem) sorting.getValue();
                } else {
                    sortingValue = null;
                }

                // The sorting value carries a string resource id, which is resolved with the
                // footer view's context. A missing item, flow or value leaves the text null.
                sortingTitle = sortingValue != null ? ((TextView) footerView).getContext().getString(sortingValue.getTitle()) : null;
            } else {
                sortingTitle = null;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                    kotlinx.coroutines.flow.StateFlow hasFilterItem;
                    if (firstItem != null) {
                        hasFilterItem = firstItem.getHasFilter();
                    } else {
                        hasFilterItem = null;
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, hasFilterItem);

                    if (hasFilterItem != null) {
                        hasFilter = (Boolean) hasFilterItem.getValue();
                    }
            }
    } else {
        sortingTitle = null;
    }
        if ((dirtyFlags & 0xeL) != 0L) {
            // hasFilter stays null when there is no item or flow, and that null is passed to the
            // adapter as is.
            app.binding.adapters.ViewExtensionsKt.setVisibleOrHidden((AppCompatImageView) extraView, hasFilter);
        }
        // Listeners are attached only on a full rebind; they read the item at click time rather
        // than capturing it.
        if ((dirtyFlags & 0x8L) != 0L) {
            ((TextView) contentView).setOnClickListener(secondClickCallback);
            ((TextView) footerView).setOnClickListener(firstClickCallback);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            TextBindingAdapter.setText((TextView) footerView, sortingTitle);
        }
  }
  @Override
  public final void handleClick(int sourceId, View callbackArg_0) {
    app.lorvora.IxviNixListFilter firstItem = (app.lorvora.IxviNixListFilter) this.firstItem;
    // With no item set, clicks do nothing. The item is read at click time, so a later
    // setVariable() takes effect without rewiring.
    if (firstItem != null) {
      switch(sourceId) {
        case 1: {
          firstItem.getOnSortingClick().invoke();
          break;
        }
        case 2: {
          firstItem.getOnFilterClick().invoke();
          break;
        }
      }
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Only this binding's own flags are checked, since the layout has no included bindings.
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 8 is 0x8, included in every mask in executeBindings(), so the next pass rebinds everything.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }
  // dirty flag: one bit per observed field or variable that needs rebinding
  public long mDirtyFlags = 0xffffffffffffffffL;
}
