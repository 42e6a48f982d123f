/*
 * Drives a six-dot entry screen. The six icons switch between two drawables by the length of the
 * entered text, a switch mirrors an agree-checked LiveData and reports toggles back, a text view
 * shows a description, and an included appbar and a list are fed from the view model. setVariable
 * stores the PasswordViewModel as bit 8, and observed LiveData changes arrive through
 * onFieldChange as bits 1, 2 and 4. invalidateAll sets bit 64. executeBindings snapshots and
 * clears those bits, re-reads only the sources whose bits are set, applies them, then flushes the
 * include.
 */
package app.ui.binding;

import app.binding.adapters.ViewExtensionsKt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.ViewExtensionsKt;
import app.binding.adapters.RecyclerViewUtils;
import app.list.ItemListController;
import app.core.TextViewExtensionsKt;
import app.callback.CheckedChangeListener;
import app.callback.OnCheckedChangeListener;
import androidx.databinding.ViewDataBinding;
import app.explore.MainRootViewModel;
import app.main.MainViewModel;
import app.card.ui.AccountVerificationStep;
import app.card.ui.PasswordViewModel;
import jalvitro.mobile.model.component.TitleBarModel;

public final class AccountSettingsBinding extends PageLayoutBinding implements OnCheckedChangeListener {
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
   public static final SparseIntArray sViewsWithIds;
   /**
    * Starts at -1 until the constructor's invalidateAll replaces it with 64. Bit 1 is
    * agree-checked, 2 is input text, 4 is description, 8 is the view model and 64 is a full
    * rebind.
    */
   public long mDirtyFlags = -1L;
   public final AppbarMyBinding mboundView12;
   /**
    * Routes the switch's checked changes into onCheckedChanged with source id 1. It is attached
    * only on passes where bit 64 is set.
    */
   public final CheckedChangeListener mCallback13;

   static {
      String[] layouts = {"appbar_my"};
      // The appbar_my include sits inside the view at slot 1, and its binding fills slot 12, which
      // the constructor reads into mboundView12.
      sIncludes.setIncludes(1, layouts, new int[]{12}, new int[]{2131558436});
      sViewsWithIds = new SparseIntArray();
      // These ids give views slots 13 to 15 of the mapped array.
      sViewsWithIds.put(2131364018, 13);
      sViewsWithIds.put(2131363888, 14);
      sViewsWithIds.put(2131363887, 15);
   }

   public AccountSettingsBinding(DataBindingComponent component, View view) {
      // mapBindings walks the view tree once and fills a 16-entry array indexed by slot, which the
      // private constructor casts to each view type.
      this(component, view, ViewDataBinding.mapBindings(component, view, 16, sIncludes, sViewsWithIds));
   }

   private AccountSettingsBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4],
            (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[7],
            (AppCompatImageView) bindings[8], (ConstraintLayout) bindings[9], (FrameLayout) bindings[1],
            (RecyclerView) bindings[11], (SwitchCompat) bindings[10], (TextView) bindings[2]);
      // The layout tags that mapBindings used to locate these views are cleared once they are
      // mapped.
      this.iconOne.setTag(null);
      this.iconTwo.setTag(null);
      this.iconThree.setTag(null);
      this.iconFour.setTag(null);
      this.iconFive.setTag(null);
      this.iconSix.setTag(null);
      this.contentLayout.setTag(null);
      this.frameContainer.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.mboundView12 = (AppbarMyBinding) bindings[12];
      if (this.mboundView12 != null) {
         setContainedBinding(this.mboundView12);
      }

      this.itemList.setTag(null);
      this.enableSwitch.setTag(null);
      this.titleText.setTag(null);
      this.setRootTag(view);
      this.mCallback13 = new CheckedChangeListener(this, 1);
      // Sets bit 64 and schedules the first executeBindings, so every view is filled once on
      // creation.
      this.invalidateAll();
   }

   /**
    * Each observed LiveData slot maps to its own bit: slot 0 to 1, slot 1 to 2, slot 2 to 4. Only
    * fieldId 0 counts, and returning true makes the framework schedule a rebind; unknown slots
    * return false.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               return false;
            }
            androidx.lifecycle.LiveData descriptionText = (androidx.lifecycle.LiveData) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 4L;
                  changed = true;
               }
            }
            return changed;
         }
         androidx.lifecycle.LiveData inputText = (androidx.lifecycle.LiveData) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      }
      androidx.lifecycle.LiveData agreeChecked = (androidx.lifecycle.LiveData) object;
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
      // The included appbar gets the same owner, so its own LiveData observers follow this
      // layout's lifecycle.
      this.mboundView12.setLifecycleOwner(owner);
   }

   /**
    * Id 53 stores the view model, marks bit 8 and requests a rebind. Ids 49 and 67 also return
    * true, any other id returns false, and a value of the wrong type makes the cast throw
    * ClassCastException.
    */
   @Override
   public final boolean setVariable(int variableId, Object value) {
      if (53 == variableId) {
         this.mViewModel = (PasswordViewModel) value;
         synchronized (this) {
            this.mDirtyFlags |= 8L;
         }
         notifyPropertyChanged(53);
         this.requestRebind();
      } else if (49 == variableId) {
         MainViewModel mainViewModel = (MainViewModel) value;
      } else {
         if (67 != variableId) {
            return false;
         }
         MainRootViewModel itemViewModel = (MainRootViewModel) value;
      }
      return true;
   }

   @Override
   public final void onCheckedChanged(int sourceId, CompoundButton button, boolean checked) {
      // Reads the field at call time, so a toggle made before a view model is set is dropped.
      PasswordViewModel viewModel = this.mViewModel;
      if (viewModel != null) {
         viewModel.onCheckedChanged(button, checked);
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits
         // and triggers a later pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      PasswordViewModel viewModel = this.mViewModel;
      String description = null;
      boolean agreeChecked;
      Drawable iconSixBackground;
      Drawable iconTwoBackground;
      Drawable iconThreeBackground;
      Drawable iconFourBackground;
      Drawable iconFiveBackground;
      Drawable iconOneBackground;
      ItemListController listController;
      TitleBarModel titleBarModel;
      AccountVerificationStep mode;
      boolean isCreate;
      // 0x4f is bits 1, 2, 4, 8 and 64, every view-model source. With none set, all outputs stay
      // null or false.
      if ((0x4fL & dirtyFlags) != 0L) {
         if ((dirtyFlags & 0x49L) != 0L) {
            androidx.lifecycle.LiveData agreeCheckedData;
            if (viewModel != null) {
               agreeCheckedData = viewModel.getAgreeChecked();
            } else {
               agreeCheckedData = null;
            }
            // Slot 0 now observes this LiveData, so its later changes come back through
            // onFieldChange as bit 1.
            this.updateLiveDataRegistration(0, agreeCheckedData);
            // safeUnbox turns a null Boolean into false, so a missing view model, LiveData or
            // value leaves the switch unchecked.
            agreeChecked = ViewDataBinding.safeUnbox(agreeCheckedData != null ? (Boolean) agreeCheckedData.getValue() : null);
         } else {
            agreeChecked = false;
         }
         // 0x4a is input text (2), view model (8) or full rebind (64).
         long inputDirty = dirtyFlags & 0x4aL;
         if (inputDirty != 0L) {
            androidx.lifecycle.LiveData inputTextData;
            if (viewModel != null) {
               inputTextData = viewModel.getInputText();
            } else {
               inputTextData = null;
            }
            this.updateLiveDataRegistration(1, inputTextData);
            String inputText;
            if (inputTextData != null) {
               inputText = (String) inputTextData.getValue();
            } else {
               inputText = null;
            }
            int length;
            if (inputText != null) {
               length = inputText.length();
            } else {
               // A null view model, LiveData or value counts as length 0, leaving every dot
               // unfilled.
               length = 0;
            }
            // One filled dot per entered character
            boolean filledSix = length > 5;
            boolean filledTwo = length > 1;
            boolean filledThree = length > 2;
            boolean filledFour = length > 3;
            boolean filledFive = length > 4;
            boolean filledOne = length > 0;
            // These bits go onto the local copy only, recording which drawable branch each dot
            // took; they never reach mDirtyFlags.
            if (inputDirty != 0L) {
               dirtyFlags |= filledSix ? 262144L : 131072L;
            }
            if ((dirtyFlags & 0x4aL) != 0L) {
               dirtyFlags |= filledTwo ? 1024L : 512L;
            }
            if ((dirtyFlags & 0x4aL) != 0L) {
               dirtyFlags |= filledThree ? 65536L : 32768L;
            }
            if ((dirtyFlags & 0x4aL) != 0L) {
               dirtyFlags |= filledFour ? 256L : 128L;
            }
            if ((dirtyFlags & 0x4aL) != 0L) {
               dirtyFlags |= filledFive ? 4096L : 2048L;
            }
            if ((dirtyFlags & 0x4aL) != 0L) {
               dirtyFlags |= filledOne ? 16384L : 8192L;
            }
            // Example: for input "abc", length 3 gives icons one to three resource 2131231307 and
            // icons four to six resource 2131231306. Characters past the sixth change nothing,
            // since 5 is the highest threshold.
            Context iconSixContext = this.iconSix.getContext();
            iconSixBackground = filledSix ? androidx.appcompat.content.res.AppCompatResources.getDrawable(iconSixContext, 2131231307)
                  : androidx.appcompat.content.res.AppCompatResources.getDrawable(iconSixContext, 2131231306);
            Context iconTwoContext = this.iconTwo.getContext();
            iconTwoBackground = filledTwo ? androidx.appcompat.content.res.AppCompatResources.getDrawable(iconTwoContext, 2131231307)
                  : androidx.appcompat.content.res.AppCompatResources.getDrawable(iconTwoContext, 2131231306);
            Context iconThreeContext = this.iconThree.getContext();
            iconThreeBackground = filledThree ? androidx.appcompat.content.res.AppCompatResources.getDrawable(iconThreeContext, 2131231307)
                  : androidx.appcompat.content.res.AppCompatResources.getDrawable(iconThreeContext, 2131231306);
            Context iconFourContext = this.iconFour.getContext();
            iconFourBackground = filledFour ? androidx.appcompat.content.res.AppCompatResources.getDrawable(iconFourContext, 2131231307)
                  : androidx.appcompat.content.res.AppCompatResources.getDrawable(iconFourContext, 2131231306);
            Context iconFiveContext = this.iconFive.getContext();
            iconFiveBackground = filledFive ? androidx.appcompat.content.res.AppCompatResources.getDrawable(iconFiveContext, 2131231307)
                  : androidx.appcompat.content.res.AppCompatResources.getDrawable(iconFiveContext, 2131231306);
            Context iconOneContext = this.iconOne.getContext();
            iconOneBackground = filledOne ? androidx.appcompat.content.res.AppCompatResources.getDrawable(iconOneContext, 2131231307)
                  : androidx.appcompat.content.res.AppCompatResources.getDrawable(iconOneContext, 2131231306);
         } else {
            iconThreeBackground = null;
            iconFourBackground = null;
            iconFiveBackground = null;
            iconOneBackground = null;
            iconSixBackground = null;
            iconTwoBackground = null;
         }
         // 0x48 is bit 8 or 64. The list controller, title bar model and step come from plain
         // getters rather than LiveData, so they are re-read only when the view model is replaced
         // or everything is invalidated.
         long modeDirty = dirtyFlags & 0x48L;
         if (modeDirty != 0L) {
            if (viewModel != null) {
               listController = viewModel.getSelectionAdapter();
               titleBarModel = viewModel.getTitleBarModel();
               mode = viewModel.getPasswordViewType();
            } else {
               mode = null;
               listController = null;
               titleBarModel = null;
            }
            // A null view model gives a null mode, which is not CREATE.
            isCreate = mode == AccountVerificationStep.CREATE;
            if (modeDirty != 0L) {
               if (isCreate) {
                  dirtyFlags |= 0x100000L;
               } else {
                  // Marks the non-CREATE branch; the verify-web test below checks this bit before
                  // comparing the mode.
                  dirtyFlags |= 0x80000L;
               }
            }
         } else {
            mode = null;
            listController = null;
            titleBarModel = null;
            isCreate = false;
         }
         // 0x4c is description (4), view model (8) or full rebind (64).
         if ((dirtyFlags & 0x4cL) != 0L) {
            androidx.lifecycle.LiveData descriptionData;
            if (viewModel != null) {
               descriptionData = viewModel.getDescriptionText();
            } else {
               descriptionData = null;
            }
            // Slot 2 observes the description, so its changes arrive as bit 4. A null LiveData
            // leaves description null.
            this.updateLiveDataRegistration(2, descriptionData);
            if (descriptionData != null) {
               description = (String) descriptionData.getValue();
            }
         }
      } else {
         description = null;
         iconThreeBackground = null;
         iconFourBackground = null;
         iconFiveBackground = null;
         iconOneBackground = null;
         iconSixBackground = null;
         mode = null;
         listController = null;
         iconTwoBackground = null;
         titleBarModel = null;
         agreeChecked = false;
         isCreate = false;
      }
      // True only when the mode section ran this pass, took the non-CREATE branch, and the mode is
      // VERIFY_WEB.
      boolean isVerifyWeb = (dirtyFlags & 0x80000L) != 0L && mode == AccountVerificationStep.VERIFY_WEB;
      long titleDirty = dirtyFlags & 0x48L;
      // Worked cases: CREATE shows the content layout, VERIFY_WEB shows it, and any other step or
      // a null mode hides it. The value is applied only under bit 8 or 64.
      boolean contentVisible = titleDirty != 0L ? isCreate ? true : isVerifyWeb : false;
      // All six backgrounds are set together, so a single new character redraws every dot.
      if ((dirtyFlags & 0x4aL) != 0L) {
         this.iconOne.setBackground(iconOneBackground);
         this.iconTwo.setBackground(iconTwoBackground);
         this.iconThree.setBackground(iconThreeBackground);
         this.iconFour.setBackground(iconFourBackground);
         this.iconFive.setBackground(iconFiveBackground);
         this.iconSix.setBackground(iconSixBackground);
      }
      if (titleDirty != 0L) {
         ViewExtensionsKt.setVisible(this.contentLayout, contentVisible);
         // The include receives the title bar model as its variable 75 and is brought up to date
         // by executeBindingsOn at the end of this method.
         this.mboundView12.setVariable(75, titleBarModel);
         RecyclerViewUtils.setItemListController(this.itemList, listController);
      }
      if ((0x49L & dirtyFlags) != 0L) {
         ViewExtensionsKt.setChecked(this.enableSwitch, agreeChecked);
      }
      // Bit 64 comes only from invalidateAll, so the listener is attached on the first pass and
      // after each full invalidation, not on every data change.
      if ((0x40L & dirtyFlags) != 0L) {
         this.enableSwitch.setOnCheckedChangeListener(this.mCallback13);
      }
      if ((dirtyFlags & 0x4cL) != 0L) {
         TextViewExtensionsKt.setText(this.titleText, description);
      }
      // Runs the included appbar's pending bindings in this same pass.
      executeBindingsOn(this.mboundView12);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }
      // Pending work in the included appbar also counts as pending for this binding.
      if (this.mboundView12.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Assigning 64 rather than OR-ing it is enough, because bit 64 alone passes every mask
         // tested in executeBindings (0x4f, 0x49, 0x4a, 0x48, 0x4c, 0x40).
         this.mDirtyFlags = 64L;
      }
      this.mboundView12.invalidateAll();
      this.requestRebind();
   }
}
