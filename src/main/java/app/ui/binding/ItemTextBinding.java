/*
 * Shows the info text of a ByeInfoCell in a text view. Setting variable 53 stores the cell in the
 * inherited cachedTag field and sets bit 1, and invalidateAll sets bit 2. When either bit is
 * present, executeBindings rewrites the text, using null when no cell is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.my.card.ByeInfoCell;
import app.core.TextViewExtensionsKt;
import jalvitro.mobile.R;

public final class ItemTextBinding extends BaseDataBinding {
   @Nullable
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   static {
      // The icon has no binding tag, so it is found by id at index 2; the text view at index 1
      // becomes the inherited target.
      sViewsWithIds.put(R.id.icon, 2);
   }

   public long dirtyFlags = -1L;

   public ItemTextBinding(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
   }

   private ItemTextBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, (AppCompatTextView) bindings[1]);
      AppCompatImageView icon = (AppCompatImageView) bindings[2];
      ((ConstraintLayout) bindings[0]).setTag(null);
      ((AppCompatTextView) this.target).setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      boolean handled;
      // 53 carries the cell; any other id is reported as unhandled.
      if (53 == variableId) {
         this.cachedTag = (ByeInfoCell) value;
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }
         this.notifyPropertyChanged(53);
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
         dirtyFlags = this.dirtyFlags;
         // Zeroing the flags under the lock lets a cell set during this pass trigger a fresh pass.
         this.dirtyFlags = 0L;
      }
      ByeInfoCell cell = (ByeInfoCell) this.cachedTag;
      // Mask 3 covers both bits. Example: right after construction dirtyFlags is 2, so 2 & 3 = 2,
      // and the text is set from the cell, or to null if no cell has been set yet.
      long changedFlags = dirtyFlags & 3L;
      // getInfo is called only when something changed and a cell is present.
      String info = changedFlags != 0L && cell != null ? cell.getInfo() : null;
      if (changedFlags != 0L) {
         TextViewExtensionsKt.setText((AppCompatTextView) this.target, info);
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
         // Replaces pending bits with 2, which mask 3 includes, so the next pass rewrites the
         // text.
         this.dirtyFlags = 2L;
      }
      this.requestRebind();
   }
}
