/*
 * Binds a hospital map bottom sheet layout to its view model. The view model's title LiveData is
 * shown in the subtitle view, and a click on the title view posts an APP_TO_APP event. Setting the
 * view model, or a change to the title, sets a dirty bit and requests a rebind. executeBindings
 * then clears the bits under the lock and does only the work those bits call for. Bit 1 marks a
 * title change, bit 2 a new view model, and bit 4 the full pass from invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.binding.adapters.ViewExtensionsKt;
import callback.ClickHandler;
import callback.ClickListener;
import app.core.TextViewExtensionsKt;
import jalvitro.mobile.R;
import hospitalmap.HospitalMapBottomsheetEvent;
import hospitalmap.HospitalMapBottomsheetEvent.HospitalMapBottomsheetEventEnum;
import hospitalmap.HospitalMapBottomsheetViewModel;

public final class ContainerFragmentBinding extends TextPairBinding implements ClickHandler {
   @Nullable
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   static {
      // The container has no binding tag, so it is found by id and placed at index 3 of the
      // four-slot bindings array.
      sViewsWithIds.put(R.id.container, 3);
   }

   @Nullable
   public final ClickListener clickListener;
   public long dirtyFlags = -1L;

   public ContainerFragmentBinding(DataBindingComponent component, View view) {
      // The four slots are: index 0 the root layout, 1 and 2 the two text views, and 3 the
      // container.
      this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
  }

  private ContainerFragmentBinding(DataBindingComponent component, View view, Object[] bindings) {
      // Index 2 goes to the superclass as the title view and index 1 as the subtitle view.
      super(component, view, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
      FragmentContainerView container = (FragmentContainerView) bindings[3];
      ((ConstraintLayout) bindings[0]).setTag(null);
      // The binding tags are cleared once the views are mapped, since they are needed only for
      // lookup.
      this.titleView.setTag(null);
      this.subtitleView.setTag(null);
      this.setRootTag(view);
      // Built with this binding as its handler and source id 1, and attached to the title view on
      // the first pass.
      this.clickListener = new ClickListener(this, 1);
      // Sets bit 4 so the first pass wires the click and reads the title.
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Only slot 0 is observed: the title LiveData registered in executeBindings. For that slot,
      // fieldId 0 means its value changed, and returning true tells the framework to schedule a
      // rebind.
      if (localFieldId != 0) {
         return false;
      }
      androidx.lifecycle.LiveData title = (androidx.lifecycle.LiveData) object;
      if (fieldId == 0) {
         synchronized (this) {
            dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      boolean handled;
      // 81 is the view model variable; any other id is reported as unhandled.
      if (81 == variableId) {
         this.setViewModel((HospitalMapBottomsheetViewModel) value);
         handled = true;
      } else {
         handled = false;
      }
      return handled;
   }

   @Override
   public final void setModel(HospitalMapBottomsheetViewModel model) {
      setViewModel(model);
   }

   public final void setViewModel(HospitalMapBottomsheetViewModel model) {
      this.model = model;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(81);
      // Bit 2 makes the next pass read the title from the new model and move the LiveData observer
      // onto it.
      this.requestRebind();
   }

   @Override
   public final void handleClick(int sourceId, View view) {
      HospitalMapBottomsheetViewModel model = this.model;
      // Without a view model the click is dropped. The event carries the template data's value as
      // it is at click time.
      if (model != null) {
         HospitalMapBottomsheetEvent event = new HospitalMapBottomsheetEvent(HospitalMapBottomsheetEventEnum.APP_TO_APP, model.getTemplateData().getValue());
         model.getEventData().setValue(event);
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Taking and zeroing the flags under the lock means a change that arrives during this pass
      // sets fresh bits and gets its own pass instead of being lost.
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      HospitalMapBottomsheetViewModel model = this.model;
      // Mask 7 covers bits 1, 2 and 4, so a title change, a new model or the first pass all
      // re-read the title. Example: after setViewModel alone, dirtyFlags is 2, so 7 & 2 = 2. The
      // subtitle is reset, while the click wiring, which is gated by bit 4, is left alone.
      long changedFlags = 7L & dirtyFlags;
      String titleText;
      if (changedFlags != 0L) {
         androidx.lifecycle.LiveData title;
         if (model != null) {
            title = model.getTitle();
         } else {
            title = null;
         }
         // Registering under slot 0 observes the new LiveData in place of the old one; passing
         // null drops the observation when the model or its title is missing.
         this.updateLiveDataRegistration(0, title);
         if (title != null) {
            titleText = (String) title.getValue();
         } else {
            titleText = null;
         }
      } else {
         titleText = null;
      }
      if ((dirtyFlags & 4L) != 0L) {
         // Done only on the bit-4 pass, because the listener object is created once and never
         // replaced.
         ViewExtensionsKt.bindClickWithLoginCheck(this.titleView, this.clickListener, null, null);
      }
      if (changedFlags != 0L) {
         // titleText is null when there is no model, no LiveData or no value yet, and that null is
         // passed on as the text.
         TextViewExtensionsKt.setText(this.subtitleView, titleText);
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
         // Replaces any pending bits with 4. Since mask 7 includes 4, the next pass still re-reads
         // the title as well as rewiring the click.
         this.dirtyFlags = 4L;
      }
      this.requestRebind();
   }
}
