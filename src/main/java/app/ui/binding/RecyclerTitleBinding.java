/*
 * Binds a settings screen, made of an included app bar and a list, to an AboutViewModel, and
 * passes the view model's title bar model down to the included AppbarMyBinding. The included
 * binding is treated as part of this one. Lifecycle owner, invalidation, pending-state checks and
 * execution are all forwarded to it, so the app bar updates in the same pass as this binding. Bit
 * 1 marks a new view model and bit 8 the full pass from invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.explore.MainRootViewModel;
import app.main.MainViewModel;
import app.mypage.AboutViewModel;
import jalvitro.mobile.R;
import jalvitro.mobile.model.component.TitleBarModel;

public final class RecyclerTitleBinding extends FragmentMySettingBinding {
   @Nullable
   public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
   @Nullable
   public static final SparseIntArray sViewsWithIds;

   static {
      // Four slots, matching the size of the bindings array. The appbar_my include sits inside
      // view index 1 and is stored at index 2.
      includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
      String[] layouts = new String[]{"appbar_my"};
      includedLayouts.setIncludes(1, layouts, new int[]{2}, new int[]{R.layout.appbar_my});
      sViewsWithIds = new SparseIntArray();
      // The list with id primary has no binding tag; it is placed at index 3, which the
      // constructor passes to the superclass.
      sViewsWithIds.put(R.id.primary, 3);
   }

   public long dirtyFlags = -1L;
   @Nullable
   public final AppbarMyBinding titleBar;

   public RecyclerTitleBinding(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 4, includedLayouts, sViewsWithIds));
   }

   private RecyclerTitleBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, (RecyclerView) bindings[3]);
      ((LinearLayout) bindings[0]).setTag(null);
      ((FrameLayout) bindings[1]).setTag(null);
      this.titleBar = (AppbarMyBinding) bindings[2];
      if (this.titleBar != null) {
         // Registers the included app bar as contained in this binding, so it is scheduled along
         // with this one.
         this.setContainedBinding(this.titleBar);
      }
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      // Forwarded so that LiveData observed inside the app bar follows the same lifecycle.
      this.titleBar.setLifecycleOwner(owner);
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      if (53 == variableId) {
         // 53 stores the view model and marks bit 1 for the next pass.
         this.viewModel = (AboutViewModel) value;
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }
         this.notifyPropertyChanged(53);
         this.requestRebind();
      } else if (49 == variableId) {
         MainViewModel vm = (MainViewModel) value;
      } else {
         if (67 != variableId) {
            return false;
         }
         MainRootViewModel rootVm = (MainRootViewModel) value;
      }
      return true;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         // The flags are swapped to zero under the lock, so a change during this pass sets fresh
         // bits for a later pass.
         this.dirtyFlags = 0L;
      }
      AboutViewModel viewModel = this.viewModel;
      // Mask 9 covers bit 1 (a new view model) and bit 8 (the first pass). Example: after
      // setVariable(53, vm), dirtyFlags is 1 and 9 & 1 = 1, so the title bar receives
      // vm.getTitleBarModel(), or null when vm is null.
      long changedFlags = dirtyFlags & 9L;
      TitleBarModel titleBarModel = changedFlags != 0L && viewModel != null ? viewModel.getTitleBarModel() : null;
      if (changedFlags != 0L) {
         this.titleBar.setTitleBarModel(titleBarModel);
      }
      // Runs the app bar's own pending bindings now, after its model was set above, so the new
      // model reaches its views in this same pass.
      executeBindingsOn(this.titleBar);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }
      // The app bar can have work of its own pending even when this binding's flags are clear.
      if (this.titleBar.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 8L;
      }
      // The app bar is invalidated too, so a full pass refreshes both bindings.
      this.titleBar.invalidateAll();
      this.requestRebind();
   }
}
