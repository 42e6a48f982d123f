/*
 * Binds a layout of a title, a message, a description and two text buttons to seven values that
 * setVariable receives by id. Each value is stored, sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose bits
 * were set, with bit 128 from invalidateAll standing for a full bind. Button clicks come back
 * through handleClick, which forwards them to whichever listener is stored at the moment of the
 * click.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import callback.ClickListener;
import app.core.TextViewExtensionsKt;
import app.binding.adapters.ViewExtensionsKt;

public final class ConsultationActionBinding extends ViewDataBinding implements ClickHandler {
   public static final int VERSION;
   public View.OnClickListener secondButtonClick;
   public View.OnClickListener firstButtonClick;
   public String titleText;
   public String messageText;
   public String descriptionText;
   public String secondButtonText;
   public String firstButtonText;
   public final FrameLayout rootLayout;
   /**
    * Pending-change bits: 1 message, 2 second click, 4 first click, 8 title, 16 description, 32
    * first button text, 64 second button text, 128 full bind. Bits 256 to 8192 are only added to a
    * local copy during executeBindings.
    */
   public long mDirtyFlags;
   public final TextView titleView;
   public final TextView messageView;
   public final TextView descriptionView;
   public final TextView firstButton;
   public final TextView secondButton;
   public final ClickListener firstButtonCallback;
   public final ClickListener secondButtonCallback;

   static {
      VERSION = 0;
   }

   public ConsultationActionBinding(DataBindingComponent component, View view) {
      // mapBindings fills six slots from the layout: the root frame at 0 and the five text views
      // at 1 to 5, which the private constructor casts in that order.
      this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, null));
   }

   private ConsultationActionBinding(DataBindingComponent component, View view, Object[] views) {
      super(component, view, 0);
      FrameLayout layout = (FrameLayout)views[0];
      this.rootLayout = layout;
      // -1 sets every bit, but invalidateAll at the end of the constructor replaces it with 128.
      this.mDirtyFlags = -1L;
      // Clearing each tag removes the marker the layout used to locate the view for binding.
      this.rootLayout.setTag(null);
      this.titleView = (TextView)views[1];
      this.titleView.setTag(null);
      this.messageView = (TextView)views[2];
      this.messageView.setTag(null);
      this.descriptionView = (TextView)views[3];
      this.descriptionView.setTag(null);
      this.firstButton = (TextView)views[4];
      this.firstButton.setTag(null);
      this.secondButton = (TextView)views[5];
      this.secondButton.setTag(null);
      this.setRootTag(view);
      // Source ids 1 and 2 are the values handleClick switches on, so the first button maps to
      // firstButtonClick and the second to secondButtonClick.
      this.firstButtonCallback = new ClickListener(this, 1);
      this.secondButtonCallback = new ClickListener(this, 2);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      if(52 == variableId) {
         this.messageText = (String)variable;
         synchronized(this) {
            // The bit is set under the same lock executeBindings uses to take and clear the flags,
            // so a change made while a bind runs is kept for the next bind.
            this.mDirtyFlags |= 1L;
         }

         this.notifyPropertyChanged(52);
         this.requestRebind();
      } else if(44 == variableId) {
         this.secondButtonClick = (View.OnClickListener)variable;
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         this.notifyPropertyChanged(44);
         this.requestRebind();
      } else if(45 == variableId) {
         this.firstButtonClick = (View.OnClickListener)variable;
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         this.notifyPropertyChanged(45);
         this.requestRebind();
      } else if(74 == variableId) {
         this.titleText = (String)variable;
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }

         this.notifyPropertyChanged(74);
         this.requestRebind();
      } else if(21 == variableId) {
         this.descriptionText = (String)variable;
         synchronized(this) {
            this.mDirtyFlags |= 16L;
         }

         this.notifyPropertyChanged(21);
         this.requestRebind();
      } else if(14 == variableId) {
         this.firstButtonText = (String)variable;
         synchronized(this) {
            this.mDirtyFlags |= 32L;
         }

         this.notifyPropertyChanged(14);
         this.requestRebind();
      } else {
         // An id matching none of the seven variables returns false, so the caller knows this
         // layout does not declare it.
         if(13 != variableId) {
            return false;
         }

         this.secondButtonText = (String)variable;
         synchronized(this) {
            this.mDirtyFlags |= 64L;
         }

         this.notifyPropertyChanged(13);
         this.requestRebind();
      }

      return true;
   }

   @Override
   public final void handleClick(int sourceId, View view) {
      // Ids other than 1 and 2 do nothing, and a null listener is skipped. Because the listener
      // field is read here rather than bound to the view, storing a new click listener needs no
      // view update.
      if(sourceId != 1) {
         if(sourceId == 2) {
            View.OnClickListener listener = this.secondButtonClick;
            if(listener != null) {
               listener.onClick(view);
            }
         }
      } else {
         View.OnClickListener listener = this.firstButtonClick;
         if(listener != null) {
            listener.onClick(view);
         }
      }

   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // The flags are copied and cleared in one locked step, so bits set after this point
         // trigger another pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      String messageText = this.messageText;
      String titleText = this.titleText;
      String descriptionText = this.descriptionText;
      String firstButtonText = this.firstButtonText;
      String secondButtonText = this.secondButtonText;
      // 136 is 128 plus 8, so the title is re-evaluated on a full bind or after titleText was set.
      long titleDirty = dirtyFlags & 136L;
      int hasTitle;
      int messageColor;
      if(titleDirty != 0L) {
         if(titleText != null) {
            hasTitle = 1;
         } else {
            hasTitle = 0;
         }

         if(titleDirty != 0L) {
            // 8704 is 8192 plus 512 and 4352 is 4096 plus 256. Only bit 512, the non-null title
            // case, is read below, where it enables the empty-string check.
            dirtyFlags |= hasTitle != 0 ? 8704L : 4352L;
         }

         // The message color is one of two color resources, picked by whether the title is null.
         messageColor = ViewDataBinding.getColorFromResource(this.messageView, hasTitle != 0 ? 2131099766 : 2131100684);
      } else {
         messageColor = 0;
         hasTitle = 0;
      }

      // 144 is 128 plus 16. Bit 2048 marks a non-null description and gates the empty-string check
      // below.
      long descriptionDirty = dirtyFlags & 144L;
      int hasDescription;
      if(descriptionDirty != 0L) {
         if(descriptionText != null) {
            hasDescription = 1;
         } else {
            hasDescription = 0;
         }

         if(descriptionDirty != 0L) {
            if(hasDescription != 0) {
               dirtyFlags |= 2048L;
            } else {
               dirtyFlags |= 1024L;
            }
         }
      } else {
         hasDescription = 0;
      }

      long firstButtonTextDirty = dirtyFlags & 160L;
      long secondButtonTextDirty = dirtyFlags & 192L;
      // For a non-null title, visible means not empty: "" gives false and "Hi" gives true. A null
      // title skips the check.
      boolean titleVisible = (dirtyFlags & 512L) != 0L ? !(titleText != null ? titleText.isEmpty() : false) : false;
      boolean descriptionNotEmpty = (dirtyFlags & 2048L) != 0L ? !(descriptionText != null ? descriptionText.isEmpty() : false) : false;
      long titleBindFlags = 136L & dirtyFlags;
      // Together with the check above, the title shows only for a non-null, non-empty string.
      if(titleBindFlags == 0L || hasTitle == 0) {
         titleVisible = false;
      }

      long descriptionBindFlags = dirtyFlags & 144L;
      // The description follows the same rule: it is shown only when it is non-null and non-empty.
      boolean descriptionVisible = descriptionBindFlags != 0L && hasDescription != 0 ? descriptionNotEmpty : false;
      if(titleBindFlags != 0L) {
         ViewExtensionsKt.setVisibleOrGone(this.titleView, titleVisible);
         TextViewExtensionsKt.setTextValue(this.titleView, titleText);
         // The message color depends on the title, so it is applied with the title rather than
         // with the message text.
         this.messageView.setTextColor(messageColor);
      }

      // 129 is 128 plus 1, so the message text is rebound on a full bind or after messageText
      // changed.
      if((129L & dirtyFlags) != 0L) {
         TextViewExtensionsKt.setTextValue(this.messageView, messageText);
      }

      if(descriptionBindFlags != 0L) {
         ViewExtensionsKt.setVisibleOrGone(this.descriptionView, descriptionVisible);
         TextViewExtensionsKt.setTextValue(this.descriptionView, descriptionText);
      }

      // Listeners are attached only on a full bind, normally once after construction, since they
      // delegate to handleClick.
      if((dirtyFlags & 128L) != 0L) {
         this.firstButton.setOnClickListener(this.firstButtonCallback);
         this.secondButton.setOnClickListener(this.secondButtonCallback);
      }

      // 160 is 128 plus 32 and 192 is 128 plus 64, so each button's text updates independently of
      // the other.
      if(firstButtonTextDirty != 0L) {
         TextViewExtensionsKt.setTextValue(this.firstButton, firstButtonText);
      }

      if(secondButtonTextDirty != 0L) {
         TextViewExtensionsKt.setTextValue(this.secondButton, secondButtonText);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // Any set bit, including one left by a change that arrived during a bind, means work is
         // pending.
         if(this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // 128 is part of every mask tested in executeBindings, so the next bind updates every
         // view and attaches the click listeners.
         this.mDirtyFlags = 128L;
      }

      this.requestRebind();
   }
}
