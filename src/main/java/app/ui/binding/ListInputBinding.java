/*
 * Binds a developer view model's list manager to the RecyclerView of a form layout that also holds
 * a button and an edit text. setVariable and setViewModel store the model and set bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings copies and clears the flags under the lock. A full
 * rebind removes the item animator, and either bit submits the model's adapter to the list. The
 * button and edit text are only passed to the superclass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.binding.adapters.RecyclerViewUtils;
import app.developer2.DeveloperViewModel;
import app.list.DiffListManager;
import app.binding.adapters.RecyclerViewUtils;

public final class ListInputBinding extends ButtonFormBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags;

  static {
    // Maps two view ids to slots 2 and 3, the edit text and the button; slot 1 is the list and
    // slot 0 the root container.
    sViewsWithIds.put(2131362623, 2);
    sViewsWithIds.put(2131362083, 3);
  }
  public ListInputBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
      null, sViewsWithIds));
  }
  private ListInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root
      , (MaterialButton) bindings[3]
      , (AppCompatEditText) bindings[2]
      , (RecyclerView) bindings[1]
      );
    this.mDirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.listView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (81 == variableId) {
        // Goes through setViewModel so both entry points set bit 0x1, notify property 81 and
        // request a rebind.
        setViewModel((DeveloperViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(DeveloperViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(81);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
      return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DeveloperViewModel viewModel = this.viewModel;
    // Stays null when no view model is bound, so submitItems then receives null.
    DiffListManager viewModelAdapter = null;

    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
            viewModelAdapter = viewModel.getAdapter();
        }
    }
    // Animator removal uses no model value, so only a full rebind runs it.
    if ((dirtyFlags & 0x2L) != 0) {
        RecyclerViewUtils.removeItemAnimator(this.listView);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        RecyclerViewUtils.submitItems(this.listView, viewModelAdapter);
    }
  }
}
