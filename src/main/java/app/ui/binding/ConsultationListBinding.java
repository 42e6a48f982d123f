/*
 * Binds a reservation ticket screen, made of an included title bar layout, a list and a clickable
 * card, to one ReservationTicketViewModel stored in data. executeBindings hands the view model's
 * title bar model to the included AppbarMyBinding and its list adapter to the RecyclerView, then
 * runs the child binding's pending work. The card's click goes through handleClick, which logs an
 * attribution event and then calls launchPhoneEvent with the view model. Lifecycle owner, pending
 * checks and full invalidation are all forwarded to the included binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import reservation.PhoneEventLaunchKt;
import callback.ClickHandler;
import callback.ClickListener;
import app.explore.MainRootViewModel;
import jalvitro.mobile.domain.attribution.AttributionKeys;
import jalvitro.mobile.model.component.TitleBarModel;
import app.list.DiffListManager;
import app.main.MainViewModel;
import app.binding.adapters.RecyclerViewUtils;
import reservation.PhoneEventEmitter;
import reservation.ReservationTicketViewModel;
import app.ui.AppViewModel;
import app.binding.adapters.ViewExtensionsKt;

public final class ConsultationListBinding extends GenericItemBinding implements ClickHandler {
   public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
   public long mDirtyFlags = -1L;
   public final AppbarMyBinding mTitleBarBinding;
   public final ClickListener mClickCallback;

   static {
      String[] layouts = {"appbar_my"};
      // The included "appbar_my" layout sits inside slot 1, and its binding is placed in slot 4 of
      // the five slots that mapBindings fills.
      sIncludes.setIncludes(1, layouts, new int[]{4}, new int[]{2131558436});
   }

   public ConsultationListBinding(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, null));
  }

  private ConsultationListBinding(DataBindingComponent component, View view, Object[] viewArray) {
      // The superclass holds the card as primaryView, the frame as tertiaryView and the list as
      // secondaryView. The casts in this class rely on those types.
      super(component, view, (MaterialCardView) viewArray[3], (FrameLayout) viewArray[1], (RecyclerView) viewArray[2], false);
      ((MaterialCardView) this.primaryView).setTag(null);
      ((FrameLayout) this.tertiaryView).setTag(null);
      ((ConstraintLayout) viewArray[0]).setTag(null);
      this.mTitleBarBinding = (AppbarMyBinding) viewArray[4];
      if(this.mTitleBarBinding != null) {
         // Registers the included binding as a child of this one.
         setContainedBinding(mTitleBarBinding);
      }

      ((RecyclerView) this.secondaryView).setTag(null);
      this.setRootTag(view);
      this.mClickCallback = new ClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // The owner is forwarded so the included title bar shares this binding's lifecycle.
      this.mTitleBarBinding.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      if(53 == variableId) {
         this.data = (ReservationTicketViewModel) variable;
         synchronized(this) {
            // Bit 1 marks new data, and 8 is the full bind set by invalidateAll.
            this.mDirtyFlags |= 1L;
         }

         this.notifyPropertyChanged(53);
         this.requestRebind();
      } else if(49 == variableId) {
         MainViewModel mainViewModel = (MainViewModel) variable;
      } else {
         if(67 != variableId) {
            return false;
         }

         MainRootViewModel mainRootViewModel = (MainRootViewModel) variable;
      }

      return true;
   }

   @Override
   public final void handleClick(int sourceId, View view) {
      // The view model is read at click time, and with none set the click is ignored.
      ReservationTicketViewModel viewModel = (ReservationTicketViewModel) this.data;
      if(viewModel != null) {
         AppViewModel.logAttributionEvent$default(viewModel, AttributionKeys.RESERVATION_DialForReservationClick, null, null, false, false, 22);
         PhoneEventLaunchKt.launchPhoneEvent(viewModel);
      }

   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ReservationTicketViewModel viewModel = (ReservationTicketViewModel) this.data;
      // 9 is 8 plus 1, so the title bar model and adapter are re-read on a full bind or after data
      // changed. A null view model passes null to both.
      long dataDirty = 9L & dirtyFlags;
      TitleBarModel titleBarModel;
      DiffListManager adapter;
      if(dataDirty != 0L && viewModel != null) {
         titleBarModel = viewModel.getTitleBarModel();
         adapter = viewModel.getListAdapter();
      } else {
         adapter = null;
         titleBarModel = null;
      }

      if((dirtyFlags & 8L) != 0L) {
         // The click binding is installed only on a full bind, and it stays valid because
         // handleClick reads data itself.
         ViewExtensionsKt.bindClickWithLoginCheck((MaterialCardView) this.primaryView, this.mClickCallback, null, null);
      }

      if(dataDirty != 0L) {
         this.mTitleBarBinding.setTitleBarModel(titleBarModel);
         RecyclerViewUtils.bindItems((RecyclerView) this.secondaryView, adapter);
      }

      // The included binding runs after its title bar model was set above, so the new model is
      // applied in this same pass.
      executeBindingsOn(this.mTitleBarBinding);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in the included binding also counts, so one check covers both.
      if(this.mTitleBarBinding.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 8L;
      }

      // The included binding is invalidated too, so the next pass rebinds the title bar's views as
      // well.
      this.mTitleBarBinding.invalidateAll();
      this.requestRebind();
   }
}
