package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import jalvitro.mobile.designsystem.button.DesignButton;
import callback.ClickHandler;
import callback.ClickListener;
import ixvinix.epoxy.EmptyAnalysesCard;

/**
 * Binds an EmptyAnalysesCardModel to a single DesignButton and also acts as that button's click
 * handler.
 */
public final class DesignButtonBinding extends BaseBinding implements ClickHandler {
   // layout view ids mapped to their index in the bindings array
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Starts with every bit set, but the constructor's call to invalidateAll() overwrites it with 2.
    */
   public long pendingFlags = -1L;
   public final DesignButton actionButton;
   public final ClickListener clickListener;

   static {
      viewIdMap.put(2131362331, 2);
      viewIdMap.put(2131363924, 3);
      viewIdMap.put(2131363925, 4);
      viewIdMap.put(2131362973, 5);
      viewIdMap.put(2131362974, 6);
   }

   public DesignButtonBinding(DataBindingComponent component, View view) {
      super(0, view, component);
      // The count 7 is one more than the highest index read below (6).
      Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(component, view, 7, null, viewIdMap);
      ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
      LottieAnimationView animationView5 = (LottieAnimationView) bindings[5];
      LottieAnimationView animationView6 = (LottieAnimationView) bindings[6];
      AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
      AppCompatTextView textView4 = (AppCompatTextView) bindings[4];
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.actionButton = (DesignButton) bindings[1];
      this.actionButton.setTag(null);
      this.setRootTag(view);
      // Created once and reused across rebinds. onClick never reads the 1 passed here and treats
      // every source alike.
      this.clickListener = new ClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int fieldId, Object object, int propertyId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      boolean handled;
      if (53 == variableId) {
         this.model = (EmptyAnalysesCard) value;
         synchronized (this) {
            // Bit 1 marks a model change, but executeBindings() ignores it. onClick reads model at click time,
            // so a new model takes effect without reattaching the listener.
            this.pendingFlags |= 1L;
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
   public final void handleClick(int sourceId, View view) {
      EmptyAnalysesCard cardModel = (EmptyAnalysesCard) this.model;
      if (cardModel != null) {
         cardModel.getOnClickFaceAnalyses().invoke();
      }

   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.pendingFlags;
         // Flags are read and cleared under the lock, so a change that arrives while executeBindings() runs
         // stays pending for the next pass.
         this.pendingFlags = 0L;
      }

      // the click listener is only attached on a full rebind
      if ((flags & 2L) != 0L) {
         this.actionButton.setOnClickListener(this.clickListener);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.pendingFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.pendingFlags = 2L;
      }

      this.requestRebind();
   }
}
