/*
 * Binds a tab screen, made of an included title bar, a TabLayout and a ViewPager2, to a
 * TvListViewModel held in tabHandler. executeBindings takes the title bar model from the view
 * model, hands it to the included AppbarTvBinding, and shows or hides that title bar from the
 * model's show LiveData. The LiveData is observed as local field 0, so a change in its value comes
 * back through onFieldChange as bit 1 and leads to a new pass. Lifecycle owner, pending checks and
 * invalidation are forwarded to the included binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jalvitro.mobile.model.component.TitleBarModel;
import app.main.MainViewModel;
import app.tv.TvListViewModel;

public final class TabLayoutBinding extends TabPagerBaseBinding {
   public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
   public static final SparseIntArray sViewsWithIds;
   /**
    * Bits: 1 show value changed, 2 new tabHandler, 8 full bind. Bits 16 and 32 are only added
    * locally during a bind.
    */
   public long mDirtyFlags = -1L;
   public final AppbarTvBinding mTitleBarBinding;

   static {
      String[] layouts = {"appbar_tv"};
      // The included "appbar_tv" layout lives in slot 1 with its binding in slot 2. Slots 3 and 4,
      // the tab layout and pager, come from view ids and go to the superclass.
      sIncludes.setIncludes(1, layouts, new int[]{2}, new int[]{2131558439});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(2131363615, 3);
      sViewsWithIds.put(2131364044, 4);
   }

   public TabLayoutBinding(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
   }

   private TabLayoutBinding(DataBindingComponent component, View view, Object[] views) {
      super(component, view, (TabLayout)views[3], (ViewPager2)views[4]);
      ((LinearLayout)views[0]).setTag(null);
      ((FrameLayout)views[1]).setTag(null);
      this.mTitleBarBinding = (AppbarTvBinding)views[2];
      if(this.mTitleBarBinding != null) {
         setContainedBinding(mTitleBarBinding);
      }

      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Only local field 0, the show LiveData, is observed, and fieldId 0 means its whole value
      // changed.
      if(localFieldId != 0) {
         return false;
      }

      androidx.lifecycle.LiveData show = (androidx.lifecycle.LiveData)object;
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.mTitleBarBinding.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      if(53 == variableId) {
         this.tabHandler = (TvListViewModel)variable;
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         this.notifyPropertyChanged(53);
         this.requestRebind();
      } else {
         if(49 != variableId) {
            return false;
         }

         MainViewModel mainViewModel = (MainViewModel)variable;
      }

      return true;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      TvListViewModel viewModel = this.tabHandler;
      // 11 is 8 plus 2 plus 1, so the title bar model and its show value are re-read on a full
      // bind, a new tabHandler or a show change.
      long showDirty = dirtyFlags & 11L;
      Boolean noValue = null;
      TitleBarModel model = null;
      int visibility = 0;
      if(showDirty != 0L) {
         if(viewModel != null) {
            model = viewModel.getTitleBarModel();
         } else {
            model = null;
         }

         androidx.lifecycle.LiveData show;
         if(model != null) {
            show = model.getShow();
         } else {
            show = null;
         }

         // Registering here moves the observation to the current show LiveData, and a null show
         // drops the previous one.
         this.updateLiveDataRegistration(0, show);
         // safeUnbox turns a null Boolean into false, so a missing model, LiveData or value hides
         // the title bar.
         boolean visible = ViewDataBinding.safeUnbox(show != null ? (Boolean)show.getValue() : noValue);
         if(showDirty != 0L) {
            dirtyFlags |= visible ? 32L : 16L;
         }

         if(!visible) {
            // 8 is View.GONE. Otherwise visibility stays 0, View.VISIBLE.
            visibility = 8;
         }
      }

      // 10 is 8 plus 2, so the model is handed to the title bar only on a full bind or a new
      // tabHandler, not when just the show value changed.
      if((10L & dirtyFlags) != 0L) {
         this.mTitleBarBinding.setTitleBarModel(model);
      }

      if((dirtyFlags & 11L) != 0L) {
         this.mTitleBarBinding.getRoot().setVisibility(visibility);
      }

      // The included binding runs after its model and visibility were set, in the same pass.
      executeBindingsOn(this.mTitleBarBinding);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if(this.mTitleBarBinding.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // 8 matches both masks in executeBindings, so the next pass re-reads the model,
         // re-registers the LiveData and applies visibility.
         this.mDirtyFlags = 8L;
      }

      this.mTitleBarBinding.invalidateAll();
      this.requestRebind();
   }
}
