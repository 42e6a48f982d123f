/*
 * Binds a pull-to-refresh list screen with an included app bar to an EventScrapViewModel. The view
 * model's scrap state feeds the list, its title bar model feeds the app bar, and its loading
 * LiveData drives the refresh spinner. Dirty bits pick the work for each pass: bit 1 comes from
 * the app bar binding, bit 2 from a loading change, bit 4 from a new view model, and bit 32 from
 * invalidateAll. onLocationAction launches an EventScrapLoader in the view model's scope; the
 * refresh callback built in the constructor holds this binding as its listener.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.adapters.ViewExtensionsKt;
import app.binding.adapters.RecyclerViewUtils;
import app.explore.MainRootViewModel;
import app.list.DiffListManager;
import app.main.MainViewModel;
import app.ui.binding.callback.LocationActionListener;
import app.ui.binding.callback.RefreshCallback;
import app.viewmodel.EventScrapLoader;
import app.viewmodel.EventScrapViewModel;
import app.coroutines.CoroutineLauncher;
import jalvitro.mobile.R;
import jalvitro.mobile.domain.model.enums.CardPadding;
import jalvitro.mobile.model.component.TitleBarModel;
import app.binding.adapters.RecyclerViewUtils;

public final class SwipeRecyclerBinding extends ReviewHeaderBindingBase implements LocationActionListener {
   @Nullable
   public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

   static {
      includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
      String[] layouts = new String[]{"appbar_my"};
      // The appbar_my include lives inside the root at index 0 and is stored at index 3. No id map
      // is passed, so the list (index 2) and the refresh layout (index 1) are found by their
      // binding tags.
      includedLayouts.setIncludes(0, layouts, new int[]{3}, new int[]{R.layout.appbar_my});
   }

   public long dirtyFlags = -1L;
   @Nullable
   public final RefreshCallback refreshListener;

   public SwipeRecyclerBinding(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 4, includedLayouts, null));
   }

   private SwipeRecyclerBinding(DataBindingComponent component, View view, Object[] bindings) {
      // Index 3 becomes primaryView, index 2 secondaryView, and index 1 tertiaryView of the
      // superclass.
      super(component, view, (AppbarMyBinding) bindings[3], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
      ViewDataBinding titleBar = (AppbarMyBinding) this.primaryView;
      if (titleBar != null) {
         this.setContainedBinding(titleBar);
      }
      ((ConstraintLayout) bindings[0]).setTag(null);
      ((RecyclerView) this.secondaryView).setTag(null);
      ((SwipeRefreshLayout) this.tertiaryView).setTag(null);
      this.setRootTag(view);
      // Built with this binding and id 1, and set as the refresh layout's OnRefreshListener on the
      // first pass.
      this.refreshListener = new RefreshCallback(this, 1);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Slot 0 holds the app bar binding and slot 1 the loading LiveData registered in
      // executeBindings. A fieldId of 0 from either slot sets that slot's bit and returns true to
      // request a rebind.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false;
         }
         androidx.lifecycle.LiveData loadingState = (androidx.lifecycle.LiveData) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      }
      AppbarMyBinding titleBar = (AppbarMyBinding) object;
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      ((AppbarMyBinding) this.primaryView).setLifecycleOwner(owner);
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      if (53 == variableId) {
         // 53 stores the view model and marks bit 4.
         this.viewModel = (EventScrapViewModel) value;
         synchronized (this) {
            this.dirtyFlags |= 4L;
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
   public final void onLocationAction() {
      EventScrapViewModel viewModel = (EventScrapViewModel) this.viewModel;
      // Ignored when no view model is set, since the loader and its scope both come from the view
      // model.
      if (viewModel != null) {
         CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new EventScrapLoader(viewModel, null), 3);
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // The flags are swapped to zero under the lock, so a change during this pass sets fresh
         // bits for a later pass.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      EventScrapViewModel viewModel = (EventScrapViewModel) this.viewModel;
      // 0x26 is bits 2, 4 and 32: a loading change, a new view model or the first pass. Bit 1 is
      // in none of the masks here, so a report from the app bar alone reaches only the
      // executeBindingsOn call at the end.
      long changedFlags = 0x26L & dirtyFlags;
      TitleBarModel titleBarModel = null;
      DiffListManager scrapState;
      boolean refreshing;
      if (changedFlags != 0L) {
         // 0x24 limits the model reads to a new view model or the first pass. Example: a loading
         // change alone gives dirtyFlags 2, so 0x26 & 2 = 2 but 0x24 & 2 = 0. The spinner is
         // updated, while scrapState and titleBarModel stay null and are not applied, leaving the
         // list and the app bar as they were.
         if ((dirtyFlags & 0x24L) != 0L && viewModel != null) {
            scrapState = viewModel.getScrapState();
            titleBarModel = viewModel.getTitleBarModel();
         } else {
            scrapState = null;
            titleBarModel = null;
         }
         androidx.lifecycle.LiveData loadingState;
         if (viewModel != null) {
            loadingState = viewModel.getLoadingState();
         } else {
            loadingState = null;
         }
         // Slot 1 now observes the current loading LiveData; null drops the observation when no
         // view model is set.
         this.updateLiveDataRegistration(1, loadingState);
         // safeUnbox turns a missing LiveData or a null value into false, so the spinner is
         // stopped rather than the unboxing throwing.
         refreshing = ViewDataBinding.safeUnbox(loadingState != null ? (Boolean) loadingState.getValue() : null);
      } else {
         refreshing = false;
         scrapState = null;
      }
      // The same 0x24 test as above, so the nulls computed on a loading-only pass are never pushed
      // to the views.
      if ((0x24L & dirtyFlags) != 0L) {
         ((AppbarMyBinding) this.primaryView).setTitleBarModel(titleBarModel);
         RecyclerViewUtils.bindItems((RecyclerView) this.secondaryView, scrapState);
      }
      // First binding pass: static list styling and the refresh callback
      if ((dirtyFlags & 0x20L) != 0L) {
         // Bit 32 is set only by invalidateAll, so this styling and listener setup runs on the
         // first pass and again after any full invalidation.
         RecyclerViewUtils.setItemSpacingAndPadding((RecyclerView) this.secondaryView, CardPadding.Padding10, 1, 0, null, null);
         ViewExtensionsKt.enableRefresh((SwipeRefreshLayout) this.tertiaryView);
         ((SwipeRefreshLayout) this.tertiaryView).setOnRefreshListener(this.refreshListener);
      }
      // Reapplied whenever any of the three bits is set, so a new view model also resets the
      // spinner to its current loading value.
      if (changedFlags != 0L) {
         ((SwipeRefreshLayout) this.tertiaryView).setRefreshing(refreshing);
      }
      // Runs the app bar's pending bindings after setTitleBarModel above, so the model reaches its
      // views in this pass.
      executeBindingsOn(((AppbarMyBinding) this.primaryView));
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }
      // The app bar can have pending work even when this binding's flags are clear.
      if (((AppbarMyBinding) this.primaryView).hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Replaces pending bits with 32, which both masks include, so the next pass redoes all
         // the work; the app bar is invalidated as well.
         this.dirtyFlags = 32L;
      }
      ((AppbarMyBinding) this.primaryView).invalidateAll();
      this.requestRebind();
   }
}
