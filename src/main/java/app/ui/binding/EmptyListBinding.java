/*
 * Shows either an empty-state card or a recycler list according to a loading-type LiveData from a
 * MyReviewCard view model, and feeds the list its items source, load-more dispatcher and card
 * padding. setVariable stores the view model as bit 2, the observed loading type reports through
 * onFieldChange as bit 1, and invalidateAll sets bit 4. executeBindings snapshots and clears those
 * bits, updates visibility on any bit, updates content and list wiring on bits 2 or 4, and applies
 * padding only on bit 4, then flushes the included card.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import jalvitro.mobile.domain.model.enums.CardPadding;
import jalvitro.mobile.domain.model.enums.ListLoadingType;
import jalvitro.mobile.ui.component.common.EmptyContentCard;

import app.binding.adapters.ViewExtensionsKt;
import Bb.RecyclerBindingAdapters;
import app.list.DiffListManager;
import app.binding.adapters.RecyclerViewUtils;
import app.ui.host.ActionDispatcher;
import androidx.databinding.ViewDataBinding;
import app.review.listener.MyReviewCard;

public final class EmptyListBinding extends BaseDataBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
   public long mDirtyFlags = -1L;
   public final EmptyContentBinding mboundView2;

   static {
      String[] layouts = {"card_empty_content"};
      // The card_empty_content include sits inside the root at slot 0, and its binding fills slot
      // 2.
      sIncludes.setIncludes(0, layouts, new int[]{2}, new int[]{2131558701});
   }

   public EmptyListBinding(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, null));
   }

   private EmptyListBinding(DataBindingComponent component, View view, Object[] bindings) {
      // Slot 1 holds the recycler view, which the base class keeps as recyclerView.
      super(component, view, (RecyclerView) bindings[1], false);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.mboundView2 = (EmptyContentBinding) bindings[2];
      if (this.mboundView2 != null) {
         setContainedBinding(this.mboundView2);
      }

      ((RecyclerView) this.recyclerView).setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   /**
    * Only slot 0, the loading-type LiveData, is observed. A whole-value change (fieldId 0) sets
    * bit 1 and returns true so a rebind is scheduled.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if (localFieldId != 0) {
         return false;
      }
      androidx.lifecycle.MutableLiveData loadingType = (androidx.lifecycle.MutableLiveData) object;
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      this.mboundView2.setLifecycleOwner(owner);
   }

   /**
    * Only id 53 is handled. The value must be a MyReviewCard, or the cast throws.
    */
   @Override
   public final boolean setVariable(int variableId, Object value) {
      boolean handled;
      if (53 == variableId) {
         this.mViewModel = (MyReviewCard) value;
         synchronized (this) {
            this.mDirtyFlags |= 2L;
         }
         notifyPropertyChanged(53);
         this.requestRebind();
         handled = true;
      } else {
         handled = false;
      }
      return handled;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      MyReviewCard viewModel = (MyReviewCard) this.mViewModel;
      // 7 is bits 1, 2 and 4, so visibility is recomputed on any change.
      long loadingDirty = 7L & dirtyFlags;
      boolean showEmpty = false;
      ActionDispatcher actionDispatcher;
      EmptyContentCard emptyContentCard;
      DiffListManager itemsSource;
      boolean showList;
      if (loadingDirty != 0L) {
         androidx.lifecycle.LiveData loadingTypeData;
         if (viewModel != null) {
            loadingTypeData = viewModel.getLoadingType();
         } else {
            loadingTypeData = null;
         }
         this.updateLiveDataRegistration(0, loadingTypeData);
         ListLoadingType value;
         if (loadingTypeData != null) {
            value = (ListLoadingType) loadingTypeData.getValue();
         } else {
            value = null;
         }
         ListLoadingType type = ListLoadingType.EMPTY;
         // Worked cases: EMPTY shows the card and hides the list. Any other type, or null from a
         // missing view model or value, hides the card and shows the list.
         boolean isEmpty = value == type;
         showList = value != type;
         // When only the loading type changed (bit 1), these stay null. They are applied only
         // under mask 6 below, so the list's source and dispatcher are not cleared.
         if ((dirtyFlags & 6L) != 0L && viewModel != null) {
            itemsSource = viewModel.getSubmittable();
            emptyContentCard = viewModel.getEmptyCard();
            actionDispatcher = viewModel.getOnLoadMore();
         } else {
            actionDispatcher = null;
            itemsSource = null;
            emptyContentCard = null;
         }
         showEmpty = isEmpty;
      } else {
         showList = false;
         actionDispatcher = null;
         itemsSource = null;
         emptyContentCard = null;
      }
      if (loadingDirty != 0L) {
         ViewExtensionsKt.setVisible(this.mboundView2.getRoot(), showEmpty);
         ViewExtensionsKt.setVisible((RecyclerView) this.recyclerView, showList);
      }
      if ((dirtyFlags & 6L) != 0L) {
         this.mboundView2.setContent(emptyContentCard);
         RecyclerViewUtils.setListItemsSource((RecyclerView) this.recyclerView, itemsSource);
         RecyclerBindingAdapters.setActionDispatcher((RecyclerView) this.recyclerView, actionDispatcher, null);
      }
      if ((dirtyFlags & 4L) != 0L) {
         // Bit 4 comes only from invalidateAll, so padding is applied once per full invalidation
         // rather than on each data change.
         RecyclerViewUtils.setCardPadding((RecyclerView) this.recyclerView, CardPadding.Padding16, 1, 0, null, null);
      }
      // Flushes the included card in the same pass, so the content set above reaches its views.
      executeBindingsOn(this.mboundView2);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }
      if (this.mboundView2.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // 4 alone passes every mask tested in executeBindings (7, 6 and 4), so the next pass
         // refreshes everything.
         this.mDirtyFlags = 4L;
      }
      this.mboundView2.invalidateAll();
      this.requestRebind();
   }
}
