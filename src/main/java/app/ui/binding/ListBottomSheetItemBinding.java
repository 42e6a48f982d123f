/*
 * Binds a sort-option header row from a SortItem. The header text is the string resource named by
 * the title of the ListBottomSheetItem currently held in the item's sorting StateFlow, and tapping
 * the header calls the item's onSortingClick. The flow is registered as local field 0, so each
 * emission reaches onFieldChange, sets bit 0 and leads to another pass that re-reads the current
 * value. setVariable sets bit 1 and invalidateAll sets bit 2; the click listener is attached only
 * on a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem;

import app.analyses.SortItem;
import callback.ClickHandler;
import callback.ClickListener;
import kotlinx.coroutines.flow.StateFlow;
import app.core.TextViewExtensionsKt;

public final class ListBottomSheetItemBinding extends ContentBinding implements ClickHandler {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131364005, 2);
  }

  /**
   * Built once with this binding as its handler and attached to the header on the first full pass.
   */
  public final ClickListener clickCallback;

  // bit 0: sorting changed, bit 1: data set, bit 2: full rebind
  public long dirtyFlags = -1L;

  public ListBottomSheetItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ListBottomSheetItemBinding(DataBindingComponent bindingComponent,
      View root0, Object[] bindings) {
    // The header view from slot 1 and the slot-2 view go to ContentBinding; slot 0, the root, is
    // only untagged here.
    super(bindingComponent, root0
                , (Object) (TextView) bindings[1]
                , (View) bindings[2]
          );
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((TextView) this.header).setTag(null);
    setRootTag(root0);
    // The callback exists before invalidateAll, so the first pass can attach it.
    this.clickCallback = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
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
    // Replacing data sets bit 1. The next pass re-registers local field 0 against the new item's
    // sorting flow, so the old flow no longer drives this row.
    if (53 == variableId) {
      this.data = (SortItem) variable;
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(53);
      requestRebind();
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is the sorting ValueStream registered in executeBindings(). A change reported there
            // sets bit 0.
            return onChangeDataSortingItemObservableField((StateFlow) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDataSortingItemObservableField(StateFlow dataSortingItemObservableField, int fieldId) {
    // The StateFlow listener reports fieldId 0. Only that id sets bit 0 and returns true, which
    // asks for a rebind.
    if (fieldId == 0) {
      synchronized(this) {
                dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    SortItem data = (SortItem) this.data;
    ListBottomSheetItem dataSortingItemObservableFieldGet = null;
    String dataSortingItemObservableFieldGetTitleAndroidContextContextGetStringJavaLangString = null;
    StateFlow dataSortingItemObservableField = null;
    int dataSortingItemObservableFieldGetTitle = 0;

    // Mask 0x7 matches a sorting change, new data or a full rebind. ViewDataBindingKtx.a is called on each such
    // pass, with null when data is null.
    if ((dirtyFlags & 0x7L) != 0) {
            // With null data the flow stays null, and registering null drops any earlier
            // observation of local field 0.
            if (data != null) {
                // read data.sorting
                dataSortingItemObservableField = data.getSorting();
            }

            // observe the sorting state as local field 0
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, dataSortingItemObservableField);
            if (dataSortingItemObservableField != null) {
                // read data.sorting.getValue()
                dataSortingItemObservableFieldGet = (ListBottomSheetItem) dataSortingItemObservableField.getValue();
            }
            // A null current value leaves the title id at 0.
            if (dataSortingItemObservableFieldGet != null) {
                // read data.sorting.getValue().title
                dataSortingItemObservableFieldGetTitle = dataSortingItemObservableFieldGet.getTitle();
            }
            // The title is an Android string resource id, resolved through the root's Context.
            dataSortingItemObservableFieldGetTitleAndroidContextContextGetStringJavaLangString = getRoot().getContext().getString(dataSortingItemObservableFieldGetTitle);
    }
    // Example: a sorting emission leaves the flags at 0x1. Since 0x1 & 0x4 is 0 the listener is
    // not re-set, while 0x1 & 0x7 still updates the text.
    if ((dirtyFlags & 0x4L) != 0) {
            ((TextView) this.header).setOnClickListener(this.clickCallback);
    }
    if ((dirtyFlags & 0x7L) != 0) {
            TextViewExtensionsKt.setText((TextView) this.header, dataSortingItemObservableFieldGetTitleAndroidContextContextGetStringJavaLangString);
    }
  }

  @Override
  public final void handleClick(int id, View view) {
    SortItem data = (SortItem) this.data;
    // Taps before any SortItem is set are ignored; handleClick does not use its id or view.
    if (data != null) {
        data.getOnSortingClick().invoke();
    }
  }
}
