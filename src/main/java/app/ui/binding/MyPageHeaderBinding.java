/*
 * Binds a page header: a marker shown when the member's service summary reports a latest
 * notification, a section shown only when the login state has an access token, and two icon clicks
 * that each log an attribution key and navigate. setVariable stores a MyPageViewModel (bit 2) and
 * a MainRootViewModel (bit 8), the observed page LiveData reports as bit 1, and invalidateAll sets
 * bit 16. executeBindings snapshots and clears the bits and recomputes each output only when its
 * mask is hit. handleClick routes both click listeners by source id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jalvitro.mobile.domain.attribution.AttributionKeys;
import jalvitro.mobile.domain.model.network.members.Summary;
import jalvitro.mobile.domain.model.template.MemberServiceSummaryTemplate;
import jalvitro.mobile.domain.model.ui.auth.LoginRequiredState;
import jalvitro.mobile.domain.model.ui.my.MyPageModel;

import app.binding.adapters.ViewExtensionsKt;
import app.dialog.EventBus;
import app.navigation.DialogHelper;
import app.ui.AppViewModel;
import callback.ClickHandler;
import callback.ClickListener;
import app.ui.actions.MyPageViewModel;
import app.explore.MainRootViewModel;
import app.main.MainViewModel;

public final class MyPageHeaderBinding extends ListLayoutBinding implements ClickHandler {
   /**
    * Ids fill slots 5 to 7; slots 6 and 7 go to the base class as the list and an image view.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;
   public final ConstraintLayout mboundView1;
   public final ImageView mboundView3;
   /**
    * Carries source id 2 and is attached to actionIconOne, while mCallback14 carries id 1 and is
    * attached to headerIcon.
    */
   public final ClickListener mCallback15;
   public final ClickListener mCallback14;

   static {
      sViewsWithIds.put(2131362968, 5);
      sViewsWithIds.put(2131363394, 6);
      sViewsWithIds.put(2131362882, 7);
   }

   public MyPageHeaderBinding(DataBindingComponent component, View view) {
      // Eight slots and no includes, so hasPendingBindings has no child binding to check.
      this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds));
   }

   private MyPageHeaderBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[0],
            (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[7], (RecyclerView) bindings[6]);
      this.headerIcon.setTag(null);
      this.rootLayout.setTag(null);
      this.actionIconOne.setTag(null);
      this.mboundView1 = (ConstraintLayout) bindings[1];
      this.mboundView1.setTag(null);
      this.mboundView3 = (ImageView) bindings[3];
      this.mboundView3.setTag(null);
      this.setRootTag(view);
      this.mCallback15 = new ClickListener(this, 2);
      this.mCallback14 = new ClickListener(this, 1);
      this.invalidateAll();
   }

   /**
    * Only slot 0, the page LiveData, is observed. A whole-value change sets bit 1 and returns true
    * to schedule a rebind.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if (localFieldId != 0) {
         return false;
      }
      androidx.lifecycle.LiveData myPageModel = (androidx.lifecycle.LiveData) object;
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   /**
    * Id 53 stores the page view model (bit 2) and id 67 the item view model (bit 8), each
    * requesting a rebind. Id 49 returns true without a rebind, and any other id returns false.
    */
   @Override
   public final boolean setVariable(int variableId, Object value) {
      if (53 == variableId) {
         this.mViewModel = (MyPageViewModel) value;
         synchronized (this) {
            this.mDirtyFlags |= 2L;
         }
         notifyPropertyChanged(53);
         this.requestRebind();
      } else if (49 == variableId) {
         MainViewModel mainViewModel = (MainViewModel) value;
      } else {
         if (67 != variableId) {
            return false;
         }
         this.mItemViewModel = (MainRootViewModel) value;
         synchronized (this) {
            this.mDirtyFlags |= 8L;
         }
         notifyPropertyChanged(67);
         this.requestRebind();
      }
      return true;
   }

   /**
    * Source 1 (header icon) logs MY_AlertIconClick and navigates to 2131361932; source 2
    * (actionIconOne) logs MY_SettingIconClick and navigates to 2131361937. Nothing happens when
    * the view model is unset or the id is neither.
    */
   @Override
   public final void handleClick(int sourceId, View view) {
      if (sourceId != 1) {
         if (sourceId == 2) {
            AppViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
               viewModel.trackAttributionSession(AttributionKeys.MY_SettingIconClick);
               DialogHelper.navigate(2131361937, null, EventBus.INSTANCE);
            }
         }
      } else {
         AppViewModel viewModel = this.mViewModel;
         if (viewModel != null) {
            viewModel.trackAttributionSession(AttributionKeys.MY_AlertIconClick);
            DialogHelper.navigate(2131361932, null, EventBus.INSTANCE);
         }
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      MyPageViewModel viewModel = this.mViewModel;
      AppViewModel itemViewModel = this.mItemViewModel;
      // 0x13 is bits 1, 2 and 16: page data, the view model, or a full rebind.
      long pageDirty = dirtyFlags & 0x13L;
      boolean hasAccessToken = false;
      int notificationVisibility;
      if (pageDirty != 0L) {
         androidx.lifecycle.LiveData myPageData;
         if (viewModel != null) {
            myPageData = viewModel.getLiveEvent();
         } else {
            myPageData = null;
         }
         this.updateLiveDataRegistration(0, myPageData);
         MyPageModel value;
         if (myPageData != null) {
            value = (MyPageModel) myPageData.getValue();
         } else {
            value = null;
         }
         Summary.RS.Payload member;
         // Each step of the member, summary and notification chain treats null as absent, so any
         // missing link ends at false.
         if (value != null) {
            member = value.getMember();
         } else {
            member = null;
         }
         MemberServiceSummaryTemplate serviceSummary;
         if (member != null) {
            serviceSummary = member.getServiceSummary();
         } else {
            serviceSummary = null;
         }
         boolean latestNotification;
         if (serviceSummary != null) {
            latestNotification = serviceSummary.getLatestNotification();
         } else {
            latestNotification = false;
         }
         if (pageDirty != 0L) {
            // Local-only bits noting the branch taken; they never reach mDirtyFlags.
            dirtyFlags |= latestNotification ? 64L : 32L;
         }
         // 8 is View.GONE and 0 is View.VISIBLE, so latestNotification true gives 0 and the marker
         // shows.
         if (!latestNotification) {
            notificationVisibility = 8;
         } else {
            notificationVisibility = 0;
         }
      } else {
         notificationVisibility = 0;
      }
      // 0x18 is bits 8 and 16. The login state comes from a plain getter, so it is re-read only
      // when the item view model is replaced or everything is invalidated.
      long loginDirty = 0x18L & dirtyFlags;
      if (loginDirty != 0L) {
         LoginRequiredState state;
         if (itemViewModel != null) {
            state = itemViewModel.loginRequiredState();
         } else {
            state = null;
         }
         // A null item view model or state leaves hasAccessToken false, which hides the section.
         if (state != null) {
            hasAccessToken = state.getHasAccessToken();
         }
      }
      // Bit 16 comes only from invalidateAll, so click listeners are attached on the first pass
      // and after each full invalidation.
      if ((0x10L & dirtyFlags) != 0L) {
         ViewExtensionsKt.setOnClick(this.headerIcon, this.mCallback14, null, null);
         ViewExtensionsKt.setOnClick(this.actionIconOne, this.mCallback15, null, null);
      }
      if (loginDirty != 0L) {
         ViewExtensionsKt.setVisible(this.mboundView1, hasAccessToken);
      }
      if ((dirtyFlags & 0x13L) != 0L) {
         this.mboundView3.setVisibility(notificationVisibility);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // 16 alone passes every mask in executeBindings (0x13, 0x18, 0x10).
         this.mDirtyFlags = 16L;
      }
      this.requestRebind();
   }
}
