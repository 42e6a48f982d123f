/*
 * Binds a scrolling screen of nine RecyclerViews to a ListViewModel, handing each of the model's
 * nine DiffListManager lists to its own RecyclerView. setVariable stores the model and sets a
 * dirty bit before requesting a rebind. The base class later runs executeBindings, which takes and
 * clears the bits under the object's lock and pushes all nine lists through
 * RecyclerViewUtils.setItems. invalidateAll sets the full-rebind bit, so the first pass after
 * construction runs even before a model is set, passing null to each list.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.explore.MainRootViewModel;
import app.main.MainViewModel;
import app.list.DiffListManager;
import app.binding.adapters.RecyclerViewUtils;
import app.section.ListViewModel;

public final class ListSectionBinding extends ProfileHeaderBinding {
   // layout view ids mapped to their index in the bindings array
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Starts with every bit set, but the constructor's call to invalidateAll() overwrites it with 8, the
    * full-rebind bit that executeBindings() tests.
    */
   public long pendingFlags = -1L;

   static {
      // Maps layout view ids to slots 10 to 19 of the array mapBindings returns. Slots 0 to 9 have
      // no entry here and are matched through their binding tags, which the constructor then
      // clears.
      viewIdMap.put(2131363945, 10);
      viewIdMap.put(2131363936, 11);
      viewIdMap.put(2131363944, 12);
      viewIdMap.put(2131363930, 13);
      viewIdMap.put(2131363947, 14);
      viewIdMap.put(2131363937, 15);
      viewIdMap.put(2131363949, 16);
      viewIdMap.put(2131363932, 17);
      viewIdMap.put(2131362812, 18);
      viewIdMap.put(2131363935, 19);
   }

   /**
    * Java requires the superclass call first, so the view array is built in the this(...) argument
    * and shared with the private constructor.
    */
   public ListSectionBinding(DataBindingComponent component, View view) {
      this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 20, null, viewIdMap));
   }

   private ListSectionBinding(DataBindingComponent component, View view, Object[] bindings) {
      // Slots go to the superclass in its parameter order, not index order (slot 4 first, slot 1
      // seventh), so renumbering the layout changes which field each list lands in.
      super(component, view, (RecyclerView) bindings[4], (RecyclerView) bindings[8], (RecyclerView) bindings[9], (RecyclerView) bindings[2], (RecyclerView) bindings[6], (RecyclerView) bindings[3], (RecyclerView) bindings[1], (RecyclerView) bindings[5], (RecyclerView) bindings[7]);
      // Each cast checks the view type at construction, so a changed layout fails here with
      // ClassCastException rather than later.
      AppCompatImageView imageView18 = (AppCompatImageView) bindings[18];
      AppCompatTextView textView13 = (AppCompatTextView) bindings[13];
      AppCompatTextView textView17 = (AppCompatTextView) bindings[17];
      AppCompatTextView textView19 = (AppCompatTextView) bindings[19];
      AppCompatTextView textView11 = (AppCompatTextView) bindings[11];
      AppCompatTextView textView15 = (AppCompatTextView) bindings[15];
      AppCompatTextView textView12 = (AppCompatTextView) bindings[12];
      AppCompatTextView textView10 = (AppCompatTextView) bindings[10];
      AppCompatTextView textView14 = (AppCompatTextView) bindings[14];
      AppCompatTextView textView16 = (AppCompatTextView) bindings[16];
      ((NestedScrollView) bindings[0]).setTag(null);
      ((RecyclerView) this.avatarImage).setTag(null);
      ((RecyclerView) this.coverImage).setTag(null);
      ((RecyclerView) this.nameBinding).setTag(null);
      ((RecyclerView) this.statsBinding).setTag(null);
      ((RecyclerView) this.nameText).setTag(null);
      ((RecyclerView) this.bioText).setTag(null);
      ((RecyclerView) this.locationText).setTag(null);
      ((RecyclerView) this.followButton).setTag(null);
      ((RecyclerView) this.divider).setTag(null);
      // Marks the root so the binding can later be found from its view.
      this.setRootTag(view);
      // Runs last because the rebind it requests reads the RecyclerView fields set above.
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
         // The cast accepts null and throws ClassCastException for any other type.
         this.bindingData = (ListViewModel) value;
         synchronized (this) {
            // Bit 1 marks a data change and is one of the two bits executeBindings() tests, so a new model
            // triggers the list update.
            this.pendingFlags |= 1L;
         }

         this.notifyPropertyChanged(53);
         this.requestRebind();
         handled = true;
      } else if (49 == variableId) {
         MainViewModel viewModel = (MainViewModel) value;
         handled = true;
      } else if (67 == variableId) {
         MainRootViewModel activityViewModel = (MainRootViewModel) value;
         handled = true;
      } else {
         handled = false;
      }

      return handled;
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

      DiffListManager bioTextList;
      DiffListManager followButtonList;
      DiffListManager dividerList;
      DiffListManager statsBindingList;
      DiffListManager coverImageList;
      DiffListManager locationTextList;
      DiffListManager nameTextList;
      DiffListManager nameBindingList;
      DiffListManager avatarImageList;

      // Read outside the lock: a model set after the flag snapshot is used now, and the bit it set
      // stays pending for another pass.
      ListViewModel data = (ListViewModel) this.bindingData;
      // bit 0: data changed, bit 3: full rebind
      long changed = flags & 9L;
      if (changed != 0L && data != null) {
         bioTextList = data.bioTextList;
         followButtonList = data.followButtonList;
         dividerList = data.dividerList;
         statsBindingList = data.statsBindingList;
         coverImageList = data.coverImageList;
         locationTextList = data.locationTextList;
         nameTextList = data.nameTextList;
         nameBindingList = data.nameBindingList;
         avatarImageList = data.avatarImageList;
      } else {
         // Reached when bits are set but the model is null; each RecyclerView is then passed null.
         bioTextList = null;
         followButtonList = null;
         dividerList = null;
         avatarImageList = null;
         statsBindingList = null;
         coverImageList = null;
         locationTextList = null;
         nameTextList = null;
         nameBindingList = null;
      }

      // All nine lists are pushed together; there is no per-list bit, so one changed list updates
      // every RecyclerView.
      if (changed != 0L) {
         RecyclerViewUtils.setItems((RecyclerView) this.avatarImage, avatarImageList);
         RecyclerViewUtils.setItems((RecyclerView) this.coverImage, coverImageList);
         RecyclerViewUtils.setItems((RecyclerView) this.nameBinding, nameBindingList);
         RecyclerViewUtils.setItems((RecyclerView) this.statsBinding, statsBindingList);
         RecyclerViewUtils.setItems((RecyclerView) this.nameText, nameTextList);
         RecyclerViewUtils.setItems((RecyclerView) this.bioText, bioTextList);
         RecyclerViewUtils.setItems((RecyclerView) this.locationText, locationTextList);
         RecyclerViewUtils.setItems((RecyclerView) this.followButton, followButtonList);
         RecyclerViewUtils.setItems((RecyclerView) this.divider, dividerList);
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
         // Assignment rather than OR drops any pending bits. Bit 8 alone covers them because
         // executeBindings treats it like a data change.
         this.pendingFlags = 8L;
      }

      this.requestRebind();
   }
}
