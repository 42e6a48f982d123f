/*
 * Binds a card layout made of a clickable label, a frame container, a divider and twelve
 * loading-indicator views. Only the label is wired: the first binding pass attaches clickListener5
 * to it. Each click then goes through handleClick to whichever OnClickListener was most recently
 * set through variable 43. Because the listener is looked up at click time, replacing it needs no
 * rewiring of the view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import callback.ClickListener;
import jalvitro.mobile.R;

public final class ItemCardBinding extends AbstractFrameBinding implements ClickHandler {
   @Nullable
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   static {
      // These views have no binding tag, so they are found by id and placed at indexes 2 to 14 of
      // the bindings array; index 0 is the root frame and index 1 the label.
      sViewsWithIds.put(R.id.loading_indicator_1, 2);
      sViewsWithIds.put(R.id.loading_indicator_left_1, 3);
      sViewsWithIds.put(R.id.loading_indicator_right_1, 4);
      sViewsWithIds.put(R.id.loading_indicator_2, 5);
      sViewsWithIds.put(R.id.loading_indicator_left_2, 6);
      sViewsWithIds.put(R.id.loading_indicator_right_2, 7);
      sViewsWithIds.put(R.id.loading_indicator_3, 8);
      sViewsWithIds.put(R.id.loading_indicator_left_3, 9);
      sViewsWithIds.put(R.id.loading_indicator_right_3, 10);
      sViewsWithIds.put(R.id.loading_indicator_4, 11);
      sViewsWithIds.put(R.id.loading_indicator_left_4, 12);
      sViewsWithIds.put(R.id.loading_indicator_right_4, 13);
      sViewsWithIds.put(R.id.divider, 14);
   }

   public long dirtyFlags = -1L;
   @NonNull
   public final TextView label;
   @Nullable
   public final ClickListener clickListener5;

   public ItemCardBinding(DataBindingComponent component, View view) {
      // 15 slots: the highest index, 14, plus one.
      this(component, view, ViewDataBinding.mapBindings(component, view, 15, null, sViewsWithIds));
   }

   private ItemCardBinding(DataBindingComponent component, View view, Object[] bindings) {
      // The root frame at index 0 becomes container, and index 14 becomes the divider.
      super(component, view, (FrameLayout) bindings[0], (View) bindings[14]);
      FrameLayout container = (FrameLayout) bindings[0];
      AppCompatImageView indicatorRight1 = (AppCompatImageView) bindings[4];
      AppCompatImageView indicatorRight2 = (AppCompatImageView) bindings[7];
      AppCompatImageView indicatorRight3 = (AppCompatImageView) bindings[10];
      AppCompatImageView indicatorRight4 = (AppCompatImageView) bindings[13];
      AppCompatTextView indicatorLeft1 = (AppCompatTextView) bindings[3];
      AppCompatTextView indicatorLeft2 = (AppCompatTextView) bindings[6];
      AppCompatTextView indicatorLeft3 = (AppCompatTextView) bindings[9];
      AppCompatTextView indicatorLeft4 = (AppCompatTextView) bindings[12];
      AppCompatTextView indicator1 = (AppCompatTextView) bindings[2];
      AppCompatTextView indicator2 = (AppCompatTextView) bindings[5];
      AppCompatTextView indicator3 = (AppCompatTextView) bindings[8];
      AppCompatTextView indicator4 = (AppCompatTextView) bindings[11];
      this.container.setTag(null);
      // The label at index 1 is the only tagged child view, and its tag is cleared once it is
      // mapped.
      this.label = (TextView) bindings[1];
      this.label.setTag(null);
      this.setRootTag(view);
      // Built with this binding as its handler and source id 1; executeBindings sets it on the
      // label.
      this.clickListener5 = new ClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so a field change never requires a rebind.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      if (52 == variableId) {
         String viewModel = (String) value;
      } else if (43 == variableId) {
         // Sets bit 2, but executeBindings tests only bit 8. The new listener therefore takes
         // effect through handleClick at the next click rather than through a rebind.
         this.clickListener = (View.OnClickListener) value;
         synchronized (this) {
            this.dirtyFlags |= 2L;
         }
         this.notifyPropertyChanged(43);
         this.requestRebind();
      } else {
         if (13 != variableId) {
            return false;
         }
         String text = (String) value;
      }
      return true;
   }

   @Override
   public final void handleClick(int sourceId, View view) {
      View.OnClickListener listener = this.clickListener;
      // With no listener set, the click does nothing.
      if (listener != null) {
         listener.onClick(view);
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      // Bit 8 is set only by invalidateAll, so the label's listener is attached on the first pass
      // and again after any full invalidation.
      if ((dirtyFlags & 8L) != 0L) {
         this.label.setOnClickListener(this.clickListener5);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Replaces any pending bits with 8, so the next pass reattaches the label listener.
         this.dirtyFlags = 8L;
      }
      this.requestRebind();
   }
}
