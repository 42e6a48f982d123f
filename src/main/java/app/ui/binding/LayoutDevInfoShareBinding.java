/*
 * Binds a bottom-sheet layout's title text to the title of the InfoBottomSheetItem held in the
 * view model's bottom-sheet LiveData. Setting the view model (variable 81) or a change of that
 * LiveData marks the binding dirty. executeBindings() then re-registers the LiveData as local
 * field 0 and writes the title. Any dirty bit leads to the same full update, so there is no
 * partial path. The action button is kept by the base class and gets no binding here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jalvitro.mobile.ui.component.bottomsheet.InfoBottomSheetItem;

import app.bottomsheet.InfoBottomSheetViewModel;
import app.core.TextViewExtensionsKt;

public final class LayoutDevInfoShareBinding extends InfoBottomSheetBaseBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public final AppCompatTextView titleText;

  /**
   * Bits: 0x1 item changed, 0x2 viewModel set, 0x4 full bind from invalidateAll(). All bits start set.
   */
  public long dirtyFlags = -1L;

  public LayoutDevInfoShareBinding(DataBindingComponent _bindingComponent, View _root) {
    // Four slots: root 0, title 1, scroll view 2 and button 3. The last two are found through
    // VIEW_IDS.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, VIEW_IDS));
  }

  private LayoutDevInfoShareBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root, ((Button) bindings[3]));
    // Only type-checked; the scroll view has no binding.
    ScrollView scrollView = (ScrollView) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleText = ((AppCompatTextView) bindings[1]);
    this.titleText.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean _isChanged = true;
    // Any id other than 81 returns false and leaves the model unchanged.
    if (81 == variableId) {
      viewModel = (InfoBottomSheetViewModel) variable;
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(81);
      requestRebind();
    } else {
      _isChanged = false;
    }
    return _isChanged;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int deprecatedInt) {
    switch (localFieldId) {
      case 0: {
        // Field id 0 is the bottom-sheet item, matching updateLiveDataRegistration(0, ...) in executeBindings().
        return onChangeViewModelBottomSheetItem(((MutableLiveData) obj), deprecatedInt);
      }
      default:
        return false;
    }
  }

  private boolean onChangeViewModelBottomSheetItem(
      MutableLiveData viewModelBottomSheetItem, int deprecatedInt) {
    // Only a whole-value change (id 0) marks the item dirty and reports the change as handled.
    if (deprecatedInt == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x1L;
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
      this.dirtyFlags = 0L;
    }
    InfoBottomSheetViewModel _oldViewModel = viewModel;
    // 0x7 covers all three bits, so every pass that has any dirty bit takes this path.
    long changedFlags = dirtyFlags & 0x7L;
    String viewModelBottomSheetItemTitle = null;
    if (changedFlags != 0L) {
      LiveData _oldviewModelBottomSheetItem;
      if (_oldViewModel != null) {
        _oldviewModelBottomSheetItem = _oldViewModel.getBottomSheetItem();
      } else {
        _oldviewModelBottomSheetItem = null;
      }
      // This moves observation to the current model's LiveData, or removes it when there is none,
      // so later item changes come back through onFieldChange(0).
      updateLiveDataRegistration(0, _oldviewModelBottomSheetItem);
      InfoBottomSheetItem viewModelBottomSheetItemValue;
      if (_oldviewModelBottomSheetItem != null) {
        viewModelBottomSheetItemValue = (InfoBottomSheetItem) _oldviewModelBottomSheetItem.getValue();
      } else {
        viewModelBottomSheetItemValue = null;
      }
      // A null model, LiveData or item leaves the title null, and setText() is still called with
      // that null.
      if (viewModelBottomSheetItemValue != null) {
        viewModelBottomSheetItemTitle = viewModelBottomSheetItemValue.getTitle();
      }
    }
    if (changedFlags != 0L) {
      TextViewExtensionsKt.setText(this.titleText, viewModelBottomSheetItemTitle);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x4 lies inside the 0x7 mask, so a full bind rewrites the title.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  static {
    // Maps two view ids to slots 2 and 3 so the scroll view and button are found without tags.
    VIEW_IDS.put(2131363457, 2);
    VIEW_IDS.put(2131362160, 3);
  }
}
