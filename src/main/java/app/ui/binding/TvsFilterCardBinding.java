/*
 * Binds a sort filter chip to a TvsFilterCard kept in mTag. The card's rq LiveData supplies a sort
 * string resource for sortLabel. A click on the chip calls the card's onFilterClick with the card
 * id and SearchFilterClick.SORT. The dirty bits are 1 for an rq value change, 4 for a replaced
 * card and 8 for the full invalidate that also wires the click listener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import callback.ClickHandler;
import callback.ClickListener;
import app.tv.TvListViewModel;
import jalvitro.mobile.domain.model.enums.SearchFilterClick;
import jalvitro.mobile.domain.model.network.tv.TvList;
import jalvitro.mobile.ui.component.common.TvsFilterCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TvsFilterCardBinding extends TvsFilterBinding implements ClickHandler {
   public long mDirtyFlags = -1L;
   public final TextView sortLabel;
   public final ClickListener mCallback238;

   public TvsFilterCardBinding(DataBindingComponent component, View view) {
      this(component, view, mapBindings(component, view, 3, null, null));
   }

   private TvsFilterCardBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, (LinearLayout) bindings[1], false);
      ((LinearLayout) mboundView00).setTag(null);
      ((LinearLayout) bindings[0]).setTag(null);
      sortLabel = (TextView) bindings[2];
      sortLabel.setTag(null);
      setRootTag(view);
      // handleClick ignores the source id because this binding has a single click action.
      mCallback238 = new ClickListener(this, 1);
      invalidateAll();
   }

   // Marks the sort query as dirty when the observed value changes.
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Only local field 0 is observed, which is the rq LiveData registered in executeBindings;
      // other fields report no change.
      if (localFieldId != 0) {
         return false;
      }
      androidx.lifecycle.MutableLiveData rq = (androidx.lifecycle.MutableLiveData) object;
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Id 81 returns true without storing anything. Id 38 stores the card in mTag and sets bit 4
      // so the label is recomputed.
      if (81 == variableId) {
         TvListViewModel viewModel = (TvListViewModel) variable;
      } else {
         if (38 != variableId) {
            return false;
         }
         mTag = (TvsFilterCard) variable;
         synchronized (this) {
            mDirtyFlags |= 4L;
         }
         notifyPropertyChanged(38);
         requestRebind();
      }
      return true;
   }

   @Override
   public final void handleClick(int sourceId, View view) {
      // Reads mTag at click time. Nothing happens if there is no card or no callback, and the Unit
      // result is discarded.
      TvsFilterCard card = (TvsFilterCard) mTag;
      if (card != null) {
         Function2<Long, SearchFilterClick, Unit> onFilterClick = card.getOnFilterClick();
         if (onFilterClick != null) {
            Unit unit = onFilterClick.invoke(card.getId(), SearchFilterClick.SORT);
         }
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0L;
      }
      TvsFilterCard card = (TvsFilterCard) mTag;
      // 0xd is 8|4|1, so the label is recomputed on an rq change, a new card or a full invalidate.
      // For example, flags 4 give rqDirty 4.
      long rqDirty = 0xdL & dirtyFlags;
      int sortText = 0;
      if (rqDirty != 0L) {
         TvList.RQ rq = null;
         androidx.lifecycle.LiveData rqLiveData;
         if (card != null) {
            rqLiveData = card.getRq();
         } else {
            rqLiveData = null;
         }
         // Moves observation of local field 0 to the current card's LiveData, so later rq changes
         // set bit 1.
         updateLiveDataRegistration(0, rqLiveData);
         if (rqLiveData != null) {
            rq = (TvList.RQ) rqLiveData.getValue();
         }
         if (rq != null) {
            // The int is passed to setText(int), which treats it as a string resource id. 0 stands
            // for no value.
            sortText = rq.sortValue();
         }
      }
      if ((dirtyFlags & 8L) != 0L) {
         ((LinearLayout) mboundView00).setOnClickListener(mCallback238);
      }
      if (rqDirty != 0L) {
         // When there is no card, no LiveData or no rq value, sortText stays 0 and the label is
         // cleared. setText(0) would fail the resource lookup.
         if (sortText != 0) {
            sortLabel.setText(sortText);
         } else {
            sortLabel.setText((CharSequence) null);
         }
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // 8 lies in both the 0xd mask and the listener test, so a full invalidate refreshes the
         // label and attaches the click listener.
         mDirtyFlags = 8L;
      }
      requestRebind();
   }
}
