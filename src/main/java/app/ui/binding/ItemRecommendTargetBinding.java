/*
 * Binding for a list item with an icon and a text. It declares no variables and observes no
 * fields, so its work is the root setup and the dirty-flag bookkeeping the base class needs. The
 * icon and text are read from the bindings array into locals and are not kept in fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

public final class ItemRecommendTargetBinding extends RawBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      // Maps two view ids to bindings slots 1 and 2, which the constructor reads as the icon and
      // the text; slot 0 is the root.
      sViewsWithIds.put(2131362875, 1);
      sViewsWithIds.put(2131363913, 2);
   }

   public ItemRecommendTargetBinding(DataBindingComponent component, View view) {
      this(component, view, mapBindings(component, view, 3, null, sViewsWithIds));
   }

   private ItemRecommendTargetBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(0, view, component);
      AppCompatImageView icon = (AppCompatImageView) bindings[1];
      AppCompatTextView text = (AppCompatTextView) bindings[2];
      ((LinearLayoutCompat) bindings[0]).setTag(null);
      setRootTag(view);
      invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Returns true for any variable id, and nothing is stored.
      return true;
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         // There are no expressions to evaluate, so clearing the flags is all that is needed;
         // after this hasPendingBindings returns false.
         mDirtyFlags = 0L;
         return;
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
         // Only needs to be nonzero so that hasPendingBindings reports work until the next
         // executeBindings.
         mDirtyFlags = 1L;
      }
      requestRebind();
   }
}
