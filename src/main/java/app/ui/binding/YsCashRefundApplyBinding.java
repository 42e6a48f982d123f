/*
 * Binds a cash-refund apply screen to a RefundViewModel, whose five StateFlows supply an account
 * label, expected refund, refund amount, loading state and fee. The view model also supplies a
 * title bar model for the included app bar and a list for the RecyclerView. Each flow is a local
 * field whose emission sets one dirty bit, while setting the view model sets 0x40 and
 * invalidateAll sets 0x200. executeBindings swaps out the bits, re-reads only the matching flows,
 * writes the views, then runs the app bar's bindings. Four ClickListener instances route taps to
 * handleClick, which records attribution and then navigates or opens a confirmation dialog.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.ViewExtensionsKt;
import callback.ClickHandler;
import callback.ClickListener;
import app.common.LocalizedStringResolver;
import app.explore.MainRootViewModel;
import kotlinx.coroutines.flow.StateFlow;
import app.list.DiffListManager;
import app.binding.adapters.RecyclerViewUtils;
import app.main.MainViewModel;
import refund.RefundConfirmAction;
import app.refund.RefundViewModel;
import app.core.TextViewExtensionsKt;
import app.ui.AppViewModel;

import jalvitro.mobile.domain.attribution.AttributionKeys;
import jalvitro.mobile.model.component.TitleBarModel;

public final class YsCashRefundApplyBinding extends ProfileHeaderBinding implements ClickHandler {
   public static final IncludedLayouts INCLUDES;
   public static final SparseIntArray viewIdMap;
   /**
    * Bits are 0x1 for the app bar, 0x2 to 0x20 for flow fields 1 to 5, 0x40 for the view model and
    * 0x200 for a full rebind. The flags start at -1, but the constructor's invalidateAll replaces
    * that with 0x200.
    */
   public long dirtyFlags = -1L;
   public final AppCompatImageView imageView;
   /**
    * The ids 1 to 4 given to these listeners are the cases handleClick switches on; the listeners
    * are attached only on a full rebind.
    */
   public final ClickListener clickListener4;
   public final ClickListener clickListener3;
   public final ClickListener clickListener2;
   public final ClickListener clickListener1;

   static {
      // There are 18 bound slots: the appbar_my layout is included at slot 9 inside the root at
      // slot 0, and slots 10 to 17 are looked up by resource id through viewIdMap.
      IncludedLayouts includes = new IncludedLayouts(18);
      INCLUDES = includes;
      String[] layouts = new String[]{"appbar_my"};
      includes.setIncludes(0, layouts, new int[]{9}, new int[]{2131558436});
      SparseIntArray ids = new SparseIntArray();
      viewIdMap = ids;
      ids.put(2131362690, 10);
      viewIdMap.put(2131362688, 11);
      viewIdMap.put(2131363946, 12);
      viewIdMap.put(2131363994, 13);
      viewIdMap.put(2131363853, 14);
      viewIdMap.put(2131363857, 15);
      viewIdMap.put(2131363855, 16);
      viewIdMap.put(2131363859, 17);
   }

   public YsCashRefundApplyBinding(DataBindingComponent component, View view) {
      this(component, view, mapBindings(component, view, 18, INCLUDES, viewIdMap));
   }

   // The included appbar_my binding (AppbarMyBinding per the mapper) is kept in appbar, since
   // the base's app-bar slot (avatarImage) is typed AppBarBinding; that slot stays null here.
   public final AppbarMyBinding appbar;

   private YsCashRefundApplyBinding(DataBindingComponent component, View view, Object[] bindings) {
      // The base-class fields receive these views, and the rest of this class casts them back to
      // the same view types; bindings[13] is only passed on.
      super(component, view, (AppBarBinding) null, (AppCompatTextView)bindings[1], (Button)bindings[8], (RecyclerView)bindings[7], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[5], (View)bindings[13]);
      this.appbar = (AppbarMyBinding)bindings[9];
      // The included app bar is registered as part of this binding, which matches the forwarding
      // in setLifecycleOwner, hasPendingBindings and invalidateAll.
      setContainedBinding(this.appbar);

      ((AppCompatTextView)this.bioText).setTag(null);
      ((Button)this.coverImage).setTag(null);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.imageView = (AppCompatImageView)bindings[3];
      this.imageView.setTag(null);
      ((RecyclerView)this.nameBinding).setTag(null);
      ((AppCompatTextView)this.locationText).setTag(null);
      ((AppCompatTextView)this.followButton).setTag(null);
      ((AppCompatTextView)this.statsBinding).setTag(null);
      ((AppCompatTextView)this.nameText).setTag(null);
      this.setRootTag(view);
      this.clickListener4 = new ClickListener(this, 4);
      this.clickListener3 = new ClickListener(this, 3);
      this.clickListener2 = new ClickListener(this, 2);
      this.clickListener1 = new ClickListener(this, 1);
      this.invalidateAll();
   }

   // Field 0 is the included app bar, fields 1 to 5 are the view model's observed states.
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field n sets the bit 1 << n, so field 4, the loading flow, sets 0x10. Only fieldId 0
      // marks a change; any other property id returns false.
      boolean changed = false;
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               if (localFieldId != 3) {
                  if (localFieldId != 4) {
                     if (localFieldId != 5) {
                        return false;
                     }

                     StateFlow field = (StateFlow)object;
                     if (fieldId == 0) {
                        synchronized(this) {
                           this.dirtyFlags |= 0x20L;
                           changed = true;
                        }
                     }
                     return changed;
                  }

                  StateFlow field = (StateFlow)object;
                  if (fieldId == 0) {
                     synchronized(this) {
                        this.dirtyFlags |= 0x10L;
                        changed = true;
                     }
                  }
                  return changed;
               }

               StateFlow field = (StateFlow)object;
               if (fieldId == 0) {
                  synchronized(this) {
                     this.dirtyFlags |= 8L;
                     changed = true;
                  }
               }
               return changed;
            }

            StateFlow field = (StateFlow)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.dirtyFlags |= 4L;
                  changed = true;
               }
            }
            return changed;
         }

         StateFlow field = (StateFlow)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      }

      AppbarMyBinding appbar = (AppbarMyBinding)object;
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      // The owner is forwarded so the included app bar observes with the same lifecycle.
      this.appbar.setLifecycleOwner(owner);
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Variable 53 is the refund view model, and 0x40 lies in every flow mask, so all flows are
      // re-registered on the new model in the next pass.
      if (53 == variableId) {
         this.bindingData = (RefundViewModel)variable;
         synchronized(this) {
            this.dirtyFlags |= 0x40L;
         }
         this.notifyPropertyChanged(53);
         this.requestRebind();
      } else if (49 == variableId) {
         // Accepted but not bound here.
         MainViewModel mainViewModel = (MainViewModel)variable;
      } else {
         if (67 != variableId) {
            return false;
         }

         // Variable 67 is likewise cast and dropped while still returning true.
         MainRootViewModel mainRootViewModel = (MainRootViewModel)variable;
      }

      return true;
   }

   @Override
   public final void handleClick(int id, View view) {
      RefundViewModel viewModel;
      // Each branch reads bindingData at tap time and does nothing when no view model is set. Id 1
      // navigates with false and records no attribution, while ids 2 and 3 both record the same
      // attribution key and navigate with true.
      if (id != 1) {
         if (id != 2) {
            if (id != 3) {
               if (id == 4) {
                  viewModel = (RefundViewModel)this.bindingData;
                  if (viewModel != null) {
                     viewModel.trackAttributionSession(AttributionKeys.PURCHASE_YsCashRefundApplyClick);
                     // When the expected cash is zero, a two-button dialog built from string
                     // resources is shown with a RefundConfirmAction on the view model as its
                     // action; otherwise the view model's own confirm dialog opens. Attribution is
                     // recorded before either one.
                     if (viewModel.isExpectedCashZero().getValue()) {
                        LocalizedStringResolver resources = viewModel.getResourceManager();
                        AppViewModel.showTwoButtonDialog(viewModel, null, null, resources.getString(2132017397), null, resources.getString(2132017436), resources.getString(2132017534), new RefundConfirmAction(viewModel, 0), null, 139);
                     } else {
                        viewModel.showConfirmDialog();
                     }
                  }
               }
            } else {
               viewModel = (RefundViewModel)this.bindingData;
               if (viewModel != null) {
                  viewModel.trackAttributionSession(AttributionKeys.PURCHASE_FillOutYsCashRefundInfoClick);
                  viewModel.navigateToBankAccount(true);
               }
            }
         } else {
            viewModel = (RefundViewModel)this.bindingData;
            if (viewModel != null) {
               viewModel.trackAttributionSession(AttributionKeys.PURCHASE_FillOutYsCashRefundInfoClick);
               viewModel.navigateToBankAccount(true);
            }
         }
      } else {
         viewModel = (RefundViewModel)this.bindingData;
         if (viewModel != null) {
            viewModel.navigateToBankAccount(false);
         }
      }
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         // Taking and clearing the bits together leaves any emission that arrives during this pass
         // for the next one.
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      RefundViewModel viewModel = (RefundViewModel)this.bindingData;
      String accountLabel;
      String refundExpected;
      String refundAmount;
      Boolean loadingValue;
      TitleBarModel titleBarModel;
      DiffListManager listItems;
      String refundFee;
      boolean buttonEnabled;
      boolean imageShown;
      // The 0x27e mask covers the full-rebind, view-model and five flow bits. The app-bar bit 0x1
      // lies outside it, so an app-bar change alone reads nothing here and only reaches
      // executeBindingsOn below.
      if ((0x27eL & dirty) != 0L) {
         // Each flow uses its own bit plus 0x240. For example, when the loading flow emits it sets
         // 0x10, and 0x250 matches, so only loading is reread and only the 0x250 block writes
         // views.
         if ((dirty & 0x242L) != 0L) {
            StateFlow accountLabelHolder;
            if (viewModel != null) {
               accountLabelHolder = viewModel.getAccountLabel();
            } else {
               accountLabelHolder = null;
            }

            // Local field 1 is pointed at the current account-label flow so its emissions set 0x2
            // through onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, accountLabelHolder);
            if (accountLabelHolder != null) {
               accountLabel = (String)accountLabelHolder.getValue();
            } else {
               accountLabel = null;
            }
         } else {
            accountLabel = null;
         }

         if ((dirty & 0x244L) != 0L) {
            StateFlow refundExpectedHolder;
            if (viewModel != null) {
               refundExpectedHolder = viewModel.getRefundExpectedFlow();
            } else {
               refundExpectedHolder = null;
            }

            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, refundExpectedHolder);
            if (refundExpectedHolder != null) {
               refundExpected = (String)refundExpectedHolder.getValue();
            } else {
               refundExpected = null;
            }
         } else {
            refundExpected = null;
         }

         if ((dirty & 0x248L) != 0L) {
            StateFlow refundAmountHolder;
            if (viewModel != null) {
               refundAmountHolder = viewModel.getRefundAmountFlow();
            } else {
               refundAmountHolder = null;
            }

            ViewDataBindingKtx.updateStateFlowRegistration(this, 3, refundAmountHolder);
            if (refundAmountHolder != null) {
               refundAmount = (String)refundAmountHolder.getValue();
            } else {
               refundAmount = null;
            }
         } else {
            refundAmount = null;
         }

         if ((dirty & 0x250L) != 0L) {
            StateFlow loadingHolder;
            if (viewModel != null) {
               loadingHolder = viewModel.getLoading();
            } else {
               loadingHolder = null;
            }

            ViewDataBindingKtx.updateStateFlowRegistration(this, 4, loadingHolder);
            if (loadingHolder != null) {
               loadingValue = (Boolean)loadingHolder.getValue();
            } else {
               loadingValue = null;
            }

            // A null loading value unboxes to false. With loading true the button is enabled and
            // imageView is hidden; with false or null the button is disabled and imageView is
            // shown, while bioText visibility follows the raw Boolean.
            buttonEnabled = safeUnbox(loadingValue);
            imageShown = !buttonEnabled;
         } else {
            buttonEnabled = false;
            imageShown = false;
            loadingValue = null;
         }

         // The title bar model and the list come from plain getters, not flows, so they are read
         // only on a new view model or a full rebind and are not observed.
         if ((dirty & 0x240L) != 0L && viewModel != null) {
            titleBarModel = viewModel.getTitleBarModel();
            listItems = viewModel.getAccountItems();
         } else {
            titleBarModel = null;
            listItems = null;
         }

         if ((dirty & 0x260L) != 0L) {
            StateFlow refundFeeHolder;
            if (viewModel != null) {
               refundFeeHolder = viewModel.getRefundFeeFlow();
            } else {
               refundFeeHolder = null;
            }

            ViewDataBindingKtx.updateStateFlowRegistration(this, 5, refundFeeHolder);
            if (refundFeeHolder != null) {
               refundFee = (String)refundFeeHolder.getValue();
            } else {
               refundFee = null;
            }
         } else {
            refundFee = null;
         }
      } else {
         buttonEnabled = false;
         imageShown = false;
         refundFee = null;
         accountLabel = null;
         titleBarModel = null;
         refundExpected = null;
         listItems = null;
         refundAmount = null;
         loadingValue = null;
      }

      // The title bar model goes to the included app bar, and executeBindingsOn at the end lets
      // the app bar apply it in this same pass.
      if ((0x240L & dirty) != 0L) {
         this.appbar.setTitleBarModel(titleBarModel);
         RecyclerViewUtils.bindItems((RecyclerView)this.nameBinding, listItems);
      }

      if ((0x250L & dirty) != 0L) {
         ViewExtensionsKt.setVisibleOrGone((AppCompatTextView)this.bioText, loadingValue);
         ((Button)this.coverImage).setEnabled(buttonEnabled);
         ViewExtensionsKt.setVisibleOrGone(this.imageView, imageShown);
      }

      // Listeners are attached only on a full rebind; they read the view model at tap time, so a
      // later view model needs no rebinding of clicks.
      if ((0x200L & dirty) != 0L) {
         ViewExtensionsKt.bindClickWithLoginCheck((AppCompatTextView)this.bioText, this.clickListener1, null, null);
         ViewExtensionsKt.bindClickWithLoginCheck((Button)this.coverImage, this.clickListener4, null, null);
         ViewExtensionsKt.bindClickWithLoginCheck(this.imageView, this.clickListener3, null, null);
         ViewExtensionsKt.bindClickWithLoginCheck((AppCompatTextView)this.locationText, this.clickListener2, null, null);
      }

      if ((dirty & 0x242L) != 0L) {
         TextViewExtensionsKt.setTextValue((AppCompatTextView)this.locationText, accountLabel);
      }

      if ((0x248L & dirty) != 0L) {
         TextViewExtensionsKt.setTextValue((AppCompatTextView)this.followButton, refundAmount);
      }

      if ((0x244L & dirty) != 0L) {
         TextViewExtensionsKt.setTextValue((AppCompatTextView)this.statsBinding, refundExpected);
      }

      if ((dirty & 0x260L) != 0L) {
         TextViewExtensionsKt.setTextValue((AppCompatTextView)this.nameText, refundFee);
      }

      // This runs after setTitleBarModel above so the app bar applies the new model in this pass.
      executeBindingsOn(this.appbar);
   }

   @Override
   public final boolean hasPendingBindings() {
      // Bindings are pending if this binding or the included app bar has work left.
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      if (this.appbar.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // The flags are set to 0x200, which every mask shares, and the app bar is then
         // invalidated so both rebind fully.
         this.dirtyFlags = 512L;
      }

      this.appbar.invalidateAll();
      this.requestRebind();
   }
}
