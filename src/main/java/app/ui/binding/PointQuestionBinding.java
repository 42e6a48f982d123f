/*
 * Binds a point question sheet in which an included labels layout shows a fixed highlighted
 * subtitle and a title taken from the view model's point model. A new view model, an emission from
 * its point-model StateFlow, a change in the labels binding and a full invalidation each set their
 * own bit in dirtyFlags. executeBindings takes and clears those bits under the lock and updates
 * only the parts whose bits are set. It then runs the included binding's pending work, and the
 * included binding also receives this binding's lifecycle owner and invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import app.bottomsheet.InfoBottomSheetViewModel;
import androidx.databinding.ObservableField;
import kotlinx.coroutines.flow.StateFlow;

import jalvitro.mobile.domain.model.ui.point.PointModel;
import jalvitro.mobile.ui.component.bottomsheet.InfoBottomSheetItem;

public final class PointQuestionBinding extends BaseDataBinding {
   public static final IncludedLayouts INCLUDES;
   public static final SparseIntArray viewIdMap;
   /**
    * Pending-update bits are 1 for a labels binding change, 2 for a point-model emission, 4 for a
    * new view model and 16 for a full rebind; outside the constructor they are read and written
    * inside synchronized(this).
    */
   public long dirtyFlags;

   static {
      // There are four bound slots in total: slot 2 is filled by the included layout named below,
      // which is mounted inside the view at slot 1, and slot 3 is found by its resource id through
      // viewIdMap.
      IncludedLayouts includes = new IncludedLayouts(4);
      INCLUDES = includes;
      String[] layouts = new String[]{"layout_treatment_question_info_item"};
      includes.setIncludes(1, layouts, new int[]{2}, new int[]{2131559485});
      SparseIntArray ids = new SparseIntArray();
      viewIdMap = ids;
      ids.put(2131363704, 3);
   }

   public PointQuestionBinding(DataBindingComponent component, View view) {
      this(component, view, mapBindings(component, view, 4, INCLUDES, viewIdMap));
   }

   /**
    * bindings[2] is the included labels binding handed to the base class and registered through
    * setContainedBinding. The title view at bindings[3] is only cast here and kept in no field.
    */
   private PointQuestionBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, (TextLabelsBinding)bindings[2]);
      AppCompatTextView titleView = (AppCompatTextView)bindings[3];
      this.dirtyFlags = -1L;
      setContainedBinding((TextLabelsBinding)this.textLabels);

      ((NestedScrollView)bindings[0]).setTag(null);
      ((ConstraintLayout)bindings[1]).setTag(null);
      this.setRootTag(view);
      // This replaces the -1 set above with 16, so the first executeBindings applies the fixed
      // subtitle and highlight and also reads the point model, because 16 lies inside the 0x16
      // mask.
      this.invalidateAll();
   }

   // Field 0 is the included labels layout, field 1 the view model's point model state.
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only fieldId 0, a change of the whole observed object, marks the binding dirty; any other
      // property id, and any unknown local field id, returns false.
      boolean changed = false;
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false;
         }

         kotlinx.coroutines.flow.StateFlow field = (kotlinx.coroutines.flow.StateFlow)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      }

      TextLabelsBinding labels = (TextLabelsBinding)object;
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
      // The owner is passed on to the included labels binding so its own observers follow the same
      // lifecycle.
      super.setLifecycleOwner(owner);
      ((TextLabelsBinding)this.textLabels).setLifecycleOwner(owner);
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Variable 81 is stored as the view model and sets bit 4, which is part of the 0x16 mask, so
      // the next pass re-reads its point model and the title.
      if (81 == variableId) {
         this.presentationData = (InfoBottomSheetViewModel)variable;
         synchronized(this) {
            this.dirtyFlags |= 4L;
         }
         this.notifyPropertyChanged(81);
         this.requestRebind();
      } else {
         if (38 != variableId) {
            return false;
         }

         // Accepted but not bound here.
         InfoBottomSheetItem item = (InfoBottomSheetItem)variable;
      }

      return true;
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      InfoBottomSheetViewModel viewModel = (InfoBottomSheetViewModel)this.presentationData;
      // The 0x16 mask joins bits 16, 4 and 2, meaning a full rebind, a new view model or a new
      // point-model value. For example, dirty = 4 gives 0x16 & 4 = 4, so the title is recomputed
      // while the subtitle block, which needs bit 16, is skipped.
      long pointDirty = 0x16L & dirty;
      String questionPoint = null;
      if (pointDirty != 0L) {
         StateFlow pointModelHolder;
         if (viewModel != null) {
            pointModelHolder = viewModel.getPointModel();
         } else {
            pointModelHolder = null;
         }

         // Local field 1 is pointed at the current flow, or at none when the view model is null,
         // so later emissions set bit 2 through onFieldChange.
         ViewDataBindingKtx.updateStateFlowRegistration(this, 1, pointModelHolder);
         PointModel pointModel;
         if (pointModelHolder != null) {
            pointModel = (PointModel)pointModelHolder.getValue();
         } else {
            pointModel = null;
         }

         // A null view model, flow or value leaves questionPoint null, and that null is still
         // written as the title.
         if (pointModel != null) {
            questionPoint = pointModel.getSalesEventQuestionPoint();
         }
      }

      // The highlight and subtitle are constants, so they are set only on a full rebind (bit 16)
      // and not on each title change.
      if ((dirty & 0x10L) != 0L) {
         ((TextLabelsBinding)this.textLabels).setHighlighted(Boolean.TRUE);
         ((TextLabelsBinding)this.textLabels).setSubtitleText(this.getRoot().getResources().getString(2132019281));
      }

      if (pointDirty != 0L) {
         ((TextLabelsBinding)this.textLabels).setTitleText(questionPoint);
      }

      // This runs after the setters above so the included binding applies the new title and
      // subtitle in the same pass.
      executeBindingsOn((TextLabelsBinding)this.textLabels);
   }

   @Override
   public final boolean hasPendingBindings() {
      // Bindings are pending if this binding has dirty bits or the included labels binding has its
      // own pending work.
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      if (((TextLabelsBinding)this.textLabels).hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // The flags are assigned rather than OR-ed, because 16 alone selects every branch in
         // executeBindings, through the 0x10 check and the 0x16 mask.
         this.dirtyFlags = 16L;
      }

      ((TextLabelsBinding)this.textLabels).invalidateAll();
      this.requestRebind();
   }
}
