/*
 * Binding for a layout that holds a YeoshinWebView inside a ConstraintLayout. It has no binding
 * expressions, so it only passes the web view to the parent binding, accepts two variable ids and
 * keeps the dirty-flag bookkeeping.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.main.MainViewModel;
import app.receipt.upload.WebViewModel;
import jalvitro.mobile.ui.component.webview.YeoshinWebView;

public final class YeoshinWebViewBinding2 extends YeoshinWebViewBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      // Maps one view id to slot 1, which the constructor passes to the parent as the web view;
      // slot 0 is the root.
      sViewsWithIds.put(2131364057, 1);
   }

   public YeoshinWebViewBinding2(DataBindingComponent component, View view) {
      this(component, view, mapBindings(component, view, 2, null, sViewsWithIds));
   }

   private YeoshinWebViewBinding2(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, (YeoshinWebView) bindings[1]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      setRootTag(view);
      invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Ids 53 and 49 return true and any other id returns false. Neither value changes the dirty
      // flags.
      if (53 == variableId) {
         WebViewModel webModel = (WebViewModel) variable;
      } else {
         if (49 != variableId) {
            return false;
         }
         MainViewModel mainViewModel = (MainViewModel) variable;
      }
      return true;
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         // There is nothing to refresh. Clearing the flags makes hasPendingBindings return false
         // until the next invalidateAll.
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
         // Any nonzero value works here: it only makes hasPendingBindings report pending work
         // until executeBindings clears it.
         mDirtyFlags = 4L;
      }
      requestRebind();
   }
}
