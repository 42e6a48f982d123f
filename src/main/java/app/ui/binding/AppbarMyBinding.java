/*
 * Binds a title bar layout to a TitleBarModel. The model's title LiveData fills the title text and
 * decides whether the notification button and its word are shown. The back and notification
 * buttons pass their clicks to the model. Setting the model, or a change in the observed title,
 * sets bits in mDirtyFlags and requests a rebind. executeBindings then reads and clears those bits
 * under the lock and updates only the views those bits cover: bit 1 is the title LiveData, bit 2
 * the model, and bit 4 the one-time listener setup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewExtensionsKt;
import callback.ClickHandler;
import callback.ClickListener;
import jalvitro.mobile.model.component.TitleBarModel;

public final class AppbarMyBinding extends ViewDataBinding implements ClickHandler {
   public TitleBarModel titleBarModel;
   public final AppCompatImageView backButton;
   public final AppCompatImageView notificationButton;
   // The notification button's word (appbar_my), shown and hidden with it.
   public final TextView notificationWord;
   /**
    * Pending-update bits, touched only inside synchronized(this). The starting value of -1 sets
    * every bit until the constructor's invalidateAll replaces it with 4.
    */
   public long mDirtyFlags;
   public final TextView titleText;
   public final ClickListener notificationClickListener;
   public final ClickListener backClickListener;

   public AppbarMyBinding(DataBindingComponent component, View view) {
      // Asks mapBindings for 4 slots: 0 is the root ConstraintLayout, 1 the title text, 2 the back
      // button and 3 the notification button.
      this(component, view, mapBindings(component, view, 4, null, null));
   }

   private AppbarMyBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 1);
      backButton = (AppCompatImageView) bindings[2];
      notificationButton = (AppCompatImageView) bindings[3];
      mDirtyFlags = -1L;
      backButton.setTag(null);
      notificationButton.setTag(null);
      // This view is found by id on the root view, not taken from the bindings array.
      notificationWord = view.findViewById(jalvitro.mobile.R.id.appbar_my_notification_setting_word);
      ((ConstraintLayout) bindings[0]).setTag(null);
      titleText = (TextView) bindings[1];
      titleText.setTag(null);
      setRootTag(view);
      // Source ids 2 and 1 are the values that handleClick switches on.
      notificationClickListener = new ClickListener(this, 2);
      backClickListener = new ClickListener(this, 1);
      invalidateAll();
   }

   // Marks the title as dirty when the observed value changes.
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Only local field 0 is observed, which is the title LiveData registered in executeBindings;
      // any other field reports no change.
      if (localFieldId != 0) {
         return false;
      }
      androidx.lifecycle.LiveData title = (androidx.lifecycle.LiveData) object;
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
      boolean handled;
      // Id 75 is the one setTitleBarModel announces through notifyPropertyChanged. Other ids
      // report false so the caller knows the variable was not taken.
      if (75 == variableId) {
         setTitleBarModel((TitleBarModel) variable);
         handled = true;
      } else {
         handled = false;
      }
      return handled;
   }

   public final void setTitleBarModel(TitleBarModel titleBarModel) {
      this.titleBarModel = titleBarModel;
      synchronized (this) {
         mDirtyFlags |= 2L;
      }
      notifyPropertyChanged(75);
      requestRebind();
   }

   @Override
   public final void handleClick(int sourceId, View view) {
      // Source 1 passes the clicked view to onBackPressed, and source 2 calls
      // onClickNotificationSetting. With a null model a click does nothing.
      if (sourceId != 1) {
         if (sourceId == 2) {
            TitleBarModel model = titleBarModel;
            if (model != null) {
               model.onClickNotificationSetting();
            }
         }
      } else {
         TitleBarModel model = titleBarModel;
         if (model != null) {
            model.onBackPressed(view);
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
      TitleBarModel model = titleBarModel;
      // Mask 7 covers bits 1, 2 and 4, so the title block runs on a title change, a new model or a
      // full invalidate. For example, flags 2 give titleDirty 2.
      long titleDirty = 7L & dirtyFlags;
      boolean notificationVisible = false;
      String title;
      if (titleDirty != 0L) {
         androidx.lifecycle.LiveData titleLiveData;
         if (model != null) {
            titleLiveData = model.getTitle();
         } else {
            titleLiveData = null;
         }
         // Registers local field 0 with the current model's LiveData, or null, so onFieldChange
         // follows the title of whichever model is set now.
         updateLiveDataRegistration(0, titleLiveData);
         if (titleLiveData != null) {
            title = (String) titleLiveData.getValue();
         } else {
            title = null;
         }
         // The notification button is shown only for the title held in this string resource.
         if (notificationButton.getResources().getString(2132018306).equals(title)) {
            // A null title never reaches this line, because equals is called on the resource
            // string, so the button then stays hidden.
            notificationVisible = true;
         }
      } else {
         title = null;
      }
      if ((dirtyFlags & 4L) != 0L) {
         // Only invalidateAll sets bit 4, so the listeners are attached once; the listener objects
         // are final and never need rebinding.
         ViewExtensionsKt.setOnClick(backButton, backClickListener, null, null);
         ViewExtensionsKt.setOnClick(notificationButton, notificationClickListener, null, null);
      }
      if (titleDirty != 0L) {
         // The button and its word always get the same visibility.
         ViewExtensionsKt.setVisible(notificationButton, notificationVisible);
         ViewExtensionsKt.setVisible(notificationWord, notificationVisible);
         app.core.TextViewExtensionsKt.setText(titleText, title);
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
         // Assigns rather than ORs, dropping other pending bits. Mask 7 includes 4, so every block
         // still runs on the next executeBindings.
         mDirtyFlags = 4L;
      }
      requestRebind();
   }
}
