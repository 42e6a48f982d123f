/*
 * Binds a screen made of a title bar include, a TabLayout and a ViewPager2 to a
 * HospitalListViewModel, passing the model's TitleBarModel to the included AppbarTitleBarBinding.
 * setVariable stores model and sets bit 1; invalidateAll sets bit 2 and also invalidates the
 * include. executeBindings clears the flags under the lock, pushes the title when bit 1 or 2 is
 * set, then runs the include's pending bindings. The tabs and pager are only exposed through the
 * base class; no expression here binds them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jalvitro.mobile.model.component.TitleBarModel;

import hospital.ui.HospitalListViewModel;
import androidx.databinding.ViewDataBinding;

public final class TitleBarTabBinding extends AbstractTabPagerBinding {

  /**
   * Four slots: the root, the include, and the two views found by id.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

  public static final SparseIntArray sViewsWithIds;

  static {
    final String[] includeLayouts = {
      "appbar_title_bar"
    };
    final int[] includeIds = {
      2131558437
    };
    // Slot 1 is the included layout, matching the AppbarTitleBarBinding cast in the constructor.
    sIncludes.setIncludes(0, includeLayouts,
      new int[]{1}, includeIds);
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363609, 2);
    sViewsWithIds.put(2131364049, 3);
  }

  // bit 0: title bar changed, bit 1: model set, bit 2: full rebind
  public long dirtyFlags = -1L;

  public TitleBarTabBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills four slots, using sIncludes to build the title bar binding for slot 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private TitleBarTabBinding(DataBindingComponent bindingComponent, View root0,
      Object[] bindings) {
    // The include from slot 1 becomes titleBar; slots 2 and 3 are the views the two ids map to.
    super(bindingComponent, root0
        , (AppbarTitleBarBinding) bindings[1]
        , (TabLayout) bindings[2]
        , (ViewPager2) bindings[3]
        );
    // Read back from the field the base just set. Registering it as contained makes its rebind
    // requests go through this binding.
    ViewDataBinding titleBarBinding = this.titleBar;
    if (titleBarBinding != null) {
        setContainedBinding(titleBarBinding);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root0);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 2 alone passes the 0x6 mask in executeBindings(), so a full rebind re-applies the title.
        dirtyFlags = 0x4L;
    }
    // titleBar is invalidated as well, so a full rebind re-renders the include and not only this
    // binding's title assignment.
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Own flags are checked under the lock, the include's outside it; pending work in either one
    // counts.
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include gets the same lifecycle owner, so it observes with the same lifecycle as this
    // binding.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Setting model marks bit 1, which passes the 0x6 mask, so the next pass re-reads the title.
    if (53 == variableId) {
      this.model = (HospitalListViewModel) variable;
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
            // Local field 0 is treated as the title bar binding; only fieldId 0 counts as a change
            // there.
            return onChangeTitleBar((AppbarTitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBar(AppbarTitleBarBinding titleBar, int fieldId) {
    // Any other fieldId returns false, so no rebind is requested for it.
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
    HospitalListViewModel model = this.model;
    TitleBarModel modelTitle = null;

    // Example: bit 0 alone gives 0x1 & 0x6 == 0, so a title bar change skips reading model and
    // goes straight to executeBindingsOn. A 0x2 from setVariable or a 0x4 from invalidateAll
    // re-reads the title, which is null while model is null.
    if ((dirtyFlags & 0x6L) != 0) {
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitleBarModel();
                }
    }
    if ((dirtyFlags & 0x6L) != 0) {
            // A null modelTitle is passed on unchanged when model is null.
            this.titleBar.setModel(modelTitle);
    }
    // Runs the include's pending bindings in this pass, after its model was set.
    executeBindingsOn(titleBar);
  }
}
