/*
 * Binds a title bar layout to a TitleBarModel whose six LiveData values drive back and close
 * button visibility, title text and visibility, and a progress bar's visibility, value and
 * maximum. Each LiveData is a local field whose emission sets its own dirty bit through
 * onFieldChange, while setModel sets 0x40 and invalidateAll sets 0x80. executeBindings swaps the
 * bits out under the lock, then re-registers and reads only the LiveData whose masks match before
 * writing the affected views. Taps on the two buttons reach handleClick through two ClickListener
 * instances created with ids 1 and 2.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewExtensionsKt;
import callback.ClickHandler;
import callback.ClickListener;
import app.core.TextViewExtensionsKt;

import jalvitro.mobile.model.component.TitleBarModel;

public final class TitleBarBinding extends ViewDataBinding implements ClickHandler {
   public TitleBarModel model;
   public final AppCompatImageView backButton;
   public final AppCompatImageView closeButton;
   /**
    * Bits 0x1 to 0x20 stand for LiveData fields 0 to 5, 0x40 for a new model and 0x80 for a full
    * rebind; outside the constructor they are accessed under synchronized(this).
    */
   public long dirtyFlags;
   public final TextView titleText;
   public final ProgressBar progressBar;
   /**
    * These listeners are wired to the buttons only on a full rebind, and their ids select the
    * branch taken in handleClick.
    */
   public final ClickListener backClickListener;
   public final ClickListener closeClickListener;

   public TitleBarBinding(DataBindingComponent component, View view) {
      this(component, view, mapBindings(component, view, 5, null, null));
  }

  private TitleBarBinding(DataBindingComponent component, View view, Object[] bindings) {
      // Five views are mapped, but six local fields are reserved, one for each LiveData of the
      // model that is observed.
      super(component, view, 6);
      AppCompatImageView backButton = (AppCompatImageView)bindings[1];
      AppCompatImageView closeButton = (AppCompatImageView)bindings[2];
      this.backButton = backButton;
      this.closeButton = closeButton;
      this.dirtyFlags = -1L;
      this.backButton.setTag(null);
      this.closeButton.setTag(null);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.titleText = (TextView)bindings[3];
      this.titleText.setTag(null);
      this.progressBar = (ProgressBar)bindings[4];
      this.progressBar.setTag(null);
      this.setRootTag(view);
      this.backClickListener = new ClickListener(this, 1);
      this.closeClickListener = new ClickListener(this, 2);
      // This replaces the -1 set above with 128, so the first executeBindings runs every block,
      // because 0x80 lies in each mask.
      this.invalidateAll();
   }

   // Fields 0 to 5 are the title bar model's live data: back, progress, close, title, isProgress, progressMax.
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Each local field maps to the bit 1 shifted left by the field id, so field 3 sets 8. Only
      // fieldId 0 counts; any other property id leaves the flags unchanged and returns false.
      boolean changed = false;
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               if (localFieldId != 3) {
                  if (localFieldId != 4) {
                     if (localFieldId != 5) {
                        return false;
                     }

                     androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData)object;
                     if (fieldId == 0) {
                        synchronized(this) {
                           this.dirtyFlags |= 0x20L;
                           changed = true;
                        }
                     }
                     return changed;
                  }

                  androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData)object;
                  if (fieldId == 0) {
                     synchronized(this) {
                        this.dirtyFlags |= 0x10L;
                        changed = true;
                     }
                  }
                  return changed;
               }

               androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData)object;
               if (fieldId == 0) {
                  synchronized(this) {
                     this.dirtyFlags |= 8L;
                     changed = true;
                  }
               }
               return changed;
            }

            androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.dirtyFlags |= 4L;
                  changed = true;
               }
            }
            return changed;
         }

         androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      }

      androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData)object;
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Only variable 53 is known here; any other id returns false to report it as unhandled.
      if (53 == variableId) {
         this.setModel((TitleBarModel)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   /**
    * The model is stored before 0x40 is set, so the pass triggered by requestRebind reads the new
    * one. Because 0x40 is in every LiveData mask, all six values are re-registered against the new
    * model.
    */
   public final void setModel(TitleBarModel model) {
      this.model = model;
      synchronized(this) {
         this.dirtyFlags |= 0x40L;
      }

      this.notifyPropertyChanged(53);
      this.requestRebind();
   }

   @Override
   public final void handleClick(int id, View view) {
      // The model is read at tap time, so with no model set a tap does nothing.
      if (id != 1) {
         if (id == 2) {
            TitleBarModel model = this.model;
            if (model != null) {
               model.onBackPressed(view);
            }
         }
      } else {
         TitleBarModel model = this.model;
         if (model != null) {
            model.onBackPressed(view);
         }
      }
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         // Taking and clearing the flags in one locked step means a change that arrives during
         // this pass leaves fresh bits for the next one.
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      TitleBarModel model = this.model;
      Boolean backVisible;
      int progress;
      Boolean closeVisible;
      String title;
      boolean titleVisible;
      Boolean progressVisible;
      int progressMax;
      // The 0xff mask covers every bit. When none is set, all values fall back to null, false or
      // 0, and no write below runs either, because each write needs a bit from this range.
      if ((0xffL & dirty) != 0L) {
         // Each block uses its field bit plus 0xc0, which stands for a new model or a full rebind.
         // For example, when back emits it sets 1, and 0xc1 & 1 is non-zero, so only the back
         // value is reread.
         if ((dirty & 0xc1L) != 0L) {
            androidx.lifecycle.LiveData back;
            if (model != null) {
               back = model.getBack();
            } else {
               back = null;
            }

            // Local field 0 is pointed at the current back LiveData so its next emission sets bit
            // 1.
            this.updateLiveDataRegistration(0, back);
            if (back != null) {
               backVisible = (Boolean)back.getValue();
            } else {
               backVisible = null;
            }
         } else {
            backVisible = null;
         }

         if ((dirty & 0xc2L) != 0L) {
            androidx.lifecycle.LiveData progressData;
            if (model != null) {
               progressData = model.getProgress();
            } else {
               progressData = null;
            }

            this.updateLiveDataRegistration(1, progressData);
            // safeUnbox turns a null Integer into 0, so a missing progress value moves the bar to
            // 0.
            progress = safeUnbox(progressData != null ? (Integer)progressData.getValue() : null);
         } else {
            progress = 0;
         }

         if ((dirty & 0xc4L) != 0L) {
            androidx.lifecycle.LiveData close;
            if (model != null) {
               close = model.getClose();
            } else {
               close = null;
            }

            this.updateLiveDataRegistration(2, close);
            if (close != null) {
               closeVisible = (Boolean)close.getValue();
            } else {
               closeVisible = null;
            }
         } else {
            closeVisible = null;
         }

         if ((dirty & 0xc8L) != 0L) {
            androidx.lifecycle.LiveData titleData;
            if (model != null) {
               titleData = model.getTitle();
            } else {
               titleData = null;
            }

            this.updateLiveDataRegistration(3, titleData);
            if (titleData != null) {
               title = (String)titleData.getValue();
            } else {
               title = null;
            }

            // The title is visible unless it is the empty string; a null title gives !false, which
            // is true.
            titleVisible = !(title != null ? title.isEmpty() : false);
         } else {
            title = null;
            titleVisible = false;
         }

         if ((dirty & 0xd0L) != 0L) {
            androidx.lifecycle.LiveData inProgress;
            if (model != null) {
               inProgress = model.isProgress();
            } else {
               inProgress = null;
            }

            this.updateLiveDataRegistration(4, inProgress);
            if (inProgress != null) {
               progressVisible = (Boolean)inProgress.getValue();
            } else {
               progressVisible = null;
            }
         } else {
            progressVisible = null;
         }

         if ((dirty & 0xe0L) != 0L) {
            androidx.lifecycle.LiveData progressMaxData;
            if (model != null) {
               progressMaxData = model.getProgressMax();
            } else {
               progressMaxData = null;
            }

            this.updateLiveDataRegistration(5, progressMaxData);
            // A null maximum also unboxes to 0.
            progressMax = safeUnbox(progressMaxData != null ? (Integer)progressMaxData.getValue() : null);
         } else {
            progressMax = 0;
         }
      } else {
         backVisible = null;
         title = null;
         progressVisible = null;
         closeVisible = null;
         progressMax = 0;
         titleVisible = false;
         progress = 0;
      }

      if ((dirty & 0xc1L) != 0L) {
         ViewExtensionsKt.setVisibleOrGone(this.backButton, backVisible);
      }

      // Click handlers are bound only on a full rebind, because the listeners are final and do not
      // depend on the model.
      if ((dirty & 0x80L) != 0L) {
         ViewExtensionsKt.bindClickWithLoginCheck(this.backButton, this.backClickListener, null, null);
         ViewExtensionsKt.bindClickWithLoginCheck(this.closeButton, this.closeClickListener, null, null);
      }

      if ((dirty & 0xc4L) != 0L) {
         ViewExtensionsKt.setVisibleOrGone(this.closeButton, closeVisible);
      }

      if ((0xc8L & dirty) != 0L) {
         ViewExtensionsKt.setVisibleOrGone(this.titleText, titleVisible);
         TextViewExtensionsKt.setTextValue(this.titleText, title);
      }

      if ((dirty & 0xd0L) != 0L) {
         ViewExtensionsKt.setVisibleOrGone(this.progressBar, progressVisible);
      }

      // The maximum is set before the progress in the same pass, so ProgressBar clamps the new
      // progress against the new range.
      if ((0xe0L & dirty) != 0L) {
         this.progressBar.setMax(progressMax);
      }

      if ((dirty & 0xc2L) != 0L) {
         this.progressBar.setProgress(progress);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      // This binding has no included bindings, so only its own flags count.
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // The flags are assigned rather than OR-ed, because 0x80 alone already selects every
         // block in executeBindings.
         this.dirtyFlags = 128L;
      }

      this.requestRebind();
   }
}
