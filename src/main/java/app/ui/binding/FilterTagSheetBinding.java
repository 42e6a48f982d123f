/*
 * Binds a filter tag bottom sheet whose only view binding is a click handler on its card. The
 * FilterTagBottomSheetViewModel arrives through setVariable or setCardModel and is stored in
 * cardModel. executeBindings attaches the card listener on a full bind, and handleClick then reads
 * the view model's list state at click time. On click it gathers the checked state of every tag
 * cell for a log call, then sets the current sheet items, or an empty list when there are none, on
 * the view model's tags LiveData.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import jalvitro.mobile.ui.bottomsheet.filter.FilterTagBottomSheetItem;
import jalvitro.mobile.ui.component.common.FilterTagCell;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import callback.ClickHandler;
import callback.ClickListener;
import filtertag.FilterTagBottomSheetViewModel;
import filtertag.OnClickConfirm;
import app.logging.Logger2;
import app.pool2.PoolRegistry;

public final class FilterTagSheetBinding extends CardListBaseBinding implements ClickHandler {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;
   public final ClickListener mClickCallback;

   static {
      // Three view ids without bound values get slots 2 to 4, so the constructor can cast them and
      // pass slots 3 and 4 to the superclass.
      sViewsWithIds.put(2131363923, 2);
      sViewsWithIds.put(2131364029, 3);
      sViewsWithIds.put(2131363371, 4);
   }

   public FilterTagSheetBinding(DataBindingComponent bindingComponent, View view) {
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
  }

  private FilterTagSheetBinding(DataBindingComponent bindingComponent, View view, Object[] viewArray) {
      // Slot 1 is the card, 4 the list and 3 a plain view, while slot 2, the title text view, is
      // only read into a local.
      super(bindingComponent, view, (MaterialCardView) viewArray[1], (RecyclerView) viewArray[4], (View) viewArray[3]);
      MaterialCardView card = (MaterialCardView) viewArray[1];
      RecyclerView recyclerView = (RecyclerView) viewArray[4];
      AppCompatTextView titleView = (AppCompatTextView) viewArray[2];
      ((ConstraintLayout) viewArray[0]).setTag(null);
      this.cardView.setTag(null);
      this.setRootTag(view);
      this.mClickCallback = new ClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      if(81 == variableId) {
         // Routing through the setter means both paths set bit 1 and notify the same property.
         this.setCardModel((FilterTagBottomSheetViewModel) variable);
      } else {
         if(38 != variableId) {
            return false;
         }

         FilterTagBottomSheetItem bottomSheetItem = (FilterTagBottomSheetItem) variable;
      }

      return true;
   }

   @Override
   public final void setCardModel(FilterTagBottomSheetViewModel model) {
      this.cardModel = model;
      synchronized(this) {
         // Bit 1 is set, but executeBindings tests only bit 4, since handleClick reads cardModel
         // when the card is clicked.
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(81);
      this.requestRebind();
   }

   @Override
   public final void handleClick(int sourceId, View view) {
      FilterTagBottomSheetViewModel viewModel = this.cardModel;
      if(viewModel != null) {
         Logger2 logger = PoolRegistry.pool;
         androidx.lifecycle.LiveData listState = viewModel.getBottomSheetListState();
         List value = (List) listState.getValue();
         // Checked state of every tag cell, grouped by sheet item
         ArrayList checkedStates;
         if(value != null) {
            Iterable items = (Iterable) value;
            // collectionSizeOrDefault gives the collection's size, or 10 when the value is not a
            // Collection, as the initial capacity.
            checkedStates = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
            for(FilterTagBottomSheetItem item : (Iterable<FilterTagBottomSheetItem>) items) {
               Iterable cells = (Iterable) item.getTagStates().currentList();
               ArrayList cellStates = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(cells, 10));
               for(FilterTagCell cell : (Iterable<FilterTagCell>) cells) {
                  // This builds one inner list per sheet item: two items with three and one cells
                  // give [[true, false, true], [false]].
                  cellStates.add(Boolean.valueOf(cell.getChecked()));
               }
               checkedStates.add(cellStates);
            }
         } else {
            checkedStates = null;
         }

         Objects.toString(checkedStates);
         Object[] args = new Object[0];
         logger.getClass();
         Logger2.log(args);
         // setValue below is LiveData's main-thread setter, so this handler must run on the main
         // thread.
         List currentItems;
         // The list state is read again here and posted wrapped in OnClickConfirm. A null value
         // becomes Ve.N_2.a rather than null.
         // (tagsLiveData holds the list itself, so the list is posted unwrapped; Ve.N_2.a is the empty list.)
         viewModel.getTagsLiveData().setValue((currentItems = (List) listState.getValue()) == null ? kotlin.collections.CollectionsKt.emptyList() : currentItems);
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Bit 4 comes only from invalidateAll, so the listener is attached on a full bind and stays
      // for later clicks.
      if((dirtyFlags & 4L) != 0L) {
         this.cardView.setOnClickListener(this.mClickCallback);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // 4 is the only bit executeBindings reacts to, so a full invalidation reattaches the card
         // listener.
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }
}
