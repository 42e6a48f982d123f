/*
 * Binds a TicketListViewModel to a list screen with an included title bar and a RecyclerView that
 * gets a paging scroll listener. Bit 1 tracks the title bar binding, bit 2 the title bar's show
 * LiveData in slot 1, bit 4 a new view model and bit 16 a full refresh. executeBindings snapshots
 * and clears them and re-reads visibility on bit 2, 4 or 16. On bit 4 or 16 it also pushes the
 * title bar model and rebinds the paging listener through a reused TaskRunner.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.RecyclerViewUtils;
import app.main.MainViewModel;
import app.ui.actions.TaskRunner;
import jalvitro.mobile.R;
import jalvitro.mobile.model.component.TitleBarModel;
import ticket.ui.TicketListViewModel;

public final class FragmentTicketListBinding extends RefreshListBinding {
   @Nullable
   public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

   static {
      INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
      String[] layouts = new String[]{"appbar_title_bar"};
      // The title bar is included inside the FrameLayout at index 1 and bound at index 3; index 0
      // is the root LinearLayout and index 2 the list.
      INCLUDES.setIncludes(1, layouts, new int[]{3}, new int[]{R.layout.appbar_title_bar});
   }

   /**
    * Created lazily on the first bind and then reused, with only its target swapped for the
    * current view model.
    */
   public TaskRunner handler;
   public long dirtyFlags = -1L;

   public FragmentTicketListBinding(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 4, INCLUDES, null));
   }

   private FragmentTicketListBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, (AppbarTitleBarBinding) bindings[3], (RecyclerView) bindings[2]);
      ViewDataBinding titleBar = this.refreshLayout;
      if (titleBar != null) {
         this.setContainedBinding(titleBar);
      }
      ((LinearLayout) bindings[0]).setTag(null);
      ((FrameLayout) bindings[1]).setTag(null);
      this.recyclerView.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false;
         }
         // Slot 1 is the show LiveData; its field-0 change sets bit 2, which refreshes visibility
         // only.
         androidx.lifecycle.LiveData show = (androidx.lifecycle.LiveData) object;
         if (fieldId == 0) {
            synchronized (this) {
               dirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      }
      AppbarTitleBarBinding titleBar = (AppbarTitleBarBinding) object;
      if (fieldId == 0) {
         synchronized (this) {
            dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      this.refreshLayout.setLifecycleOwner(owner);
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      if (53 == variableId) {
         this.viewModel = (TicketListViewModel) value;
         synchronized (this) {
            dirtyFlags |= 4L;
         }
         this.notifyPropertyChanged(53);
         this.requestRebind();
      } else {
         // Id 49 is accepted and only type-checked; every other id, 67 included, returns false.
         if (49 != variableId) {
            return false;
         }
         MainViewModel vm = (MainViewModel) value;
      }
      return true;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      TicketListViewModel viewModel = this.viewModel;
      // 0x16 is bits 2, 4 and 16. For example, if show emits false the snapshot is 2: visibility
      // becomes 8 (GONE) and the root is updated, but 0x14 is zero, so handler stays null and
      // neither the model nor the paging listener is touched.
      long changedFlags = dirtyFlags & 0x16L;
      int visibility = 0;
      TaskRunner handler;
      TitleBarModel titleBarModel;
      if (changedFlags != 0L) {
         if ((dirtyFlags & 0x14L) != 0L && viewModel != null) {
            handler = this.handler;
            if (handler == null) {
               handler = new TaskRunner(7);
               this.handler = handler;
            }
            // Retargeting keeps a single listener object across view model changes.
            handler.target = viewModel;
         } else {
            handler = null;
         }
         if (viewModel != null) {
            titleBarModel = viewModel.getTitleBarModel();
         } else {
            titleBarModel = null;
         }
         androidx.lifecycle.LiveData show;
         if (titleBarModel != null) {
            show = titleBarModel.getShow();
         } else {
            show = null;
         }
         // Moves slot 1 observation to the current show LiveData, or drops it when none is
         // available.
         this.updateLiveDataRegistration(1, show);
         // A null LiveData or a null value unboxes to false, which hides the title bar.
         boolean showTitleBar = ViewDataBinding.safeUnbox(show != null ? (Boolean) show.getValue() : null);
         if (changedFlags != 0L) {
            dirtyFlags |= showTitleBar ? 64L : 32L;
         }
         if (!showTitleBar) {
            visibility = 8;
         }
      } else {
         titleBarModel = null;
         handler = null;
      }
      if ((dirtyFlags & 0x14L) != 0L) {
         this.refreshLayout.setModel(titleBarModel);
         // The handler is passed as the Function0 argument; it is null when no view model is set.
         RecyclerViewUtils.addPagingScrollListener(this.recyclerView, (kotlin.jvm.functions.Function0) handler, null);
      }
      if ((dirtyFlags & 0x16L) != 0L) {
         this.refreshLayout.getRoot().setVisibility(visibility);
      }
      // Always runs, so the included title bar applies its own pending work.
      executeBindingsOn(this.refreshLayout);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }
      if (this.refreshLayout.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 16L;
      }
      this.refreshLayout.invalidateAll();
      this.requestRebind();
   }
}
