/*
 * Shows the title of an info bottom-sheet item in a label, taking it from a LiveData exposed by
 * the view model. A new view model (through setViewModel, setItem or variable 81) marks bit 2, a
 * LiveData change reaches onFieldChange and marks bit 1, and invalidateAll sets bit 4.
 * executeBindings treats all of these the same way: it re-registers the LiveData in slot 0, reads
 * the current item and writes its title, or null, to the label.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bottomsheet.InfoBottomSheetViewModel;
import jalvitro.mobile.ui.component.bottomsheet.InfoBottomSheetItem;
import app.core.TextViewExtensionsKt;

public final class InfoBottomSheetBinding extends AbstractLinearBinding {
    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray idToIndex = new SparseIntArray();
    // Bit 1: observed item changed, bit 2: view model set, bit 4: full rebind.
    public long dirtyFlags = -1L;

    static {
        // Ids fill slots 2 to 4. Slot 0 is the root, and slot 1, the label, has no entry here.
        idToIndex.put(2131362690, 2);
        idToIndex.put(2131362688, 3);
        idToIndex.put(2131362950, 4);
    }

    public InfoBottomSheetBinding(final DataBindingComponent component, final View view) {
        // Five slots: root, label, two guidelines and the linear layout.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, idToIndex));
    }

    private InfoBottomSheetBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        // Slot 4 goes to the base class as the linear layout and slot 1 as the label. The label
        // field used below is the base class's.
        super(component, view, (LinearLayoutCompat) bindings[4], (AppCompatTextView) bindings[1]);
        Guideline firstGuideline = (Guideline) bindings[3];
        Guideline secondGuideline = (Guideline) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the placeholder tag that mapBindings used to find the label.
        label.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        // Slot 0 is the only observed field. Its fieldId 0 sets bit 1.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData observed = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean handled;
        if (81 == variableId) {
            setViewModel((InfoBottomSheetViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /** The base class's setter for the same variable (81). */
    @Override
    public final void setItem(final InfoBottomSheetViewModel item) {
        setViewModel(item);
    }

    @Override
    public final void setViewModel(final InfoBottomSheetViewModel item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(81);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final InfoBottomSheetViewModel item = this.item;
        // 7 = 4|2|1 covers every bit this binding sets, so any dirty state rebuilds the title.
        // There is no finer split because one view depends on one source.
        long changed = dirtyFlags & 7L;
        String title = null;
        if (changed != 0L) {
            LiveData bottomSheetItem;
            if (item != null) {
                bottomSheetItem = item.getBottomSheetItem();
            } else {
                bottomSheetItem = null;
            }
            // Moves the slot-0 observer to the current model's LiveData, or removes it when there
            // is no model.
            this.updateLiveDataRegistration(0, bottomSheetItem);
            InfoBottomSheetItem value;
            if (bottomSheetItem != null) {
                value = (InfoBottomSheetItem) bottomSheetItem.getValue();
            } else {
                value = null;
            }
            // A null model, a null LiveData or a null value all leave title null, and that null is
            // still written to the label.
            if (value != null) {
                title = value.getTitle();
            }
        }
        if (changed != 0L) {
            TextViewExtensionsKt.setText(this.label, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 lies within the 7 mask, so a full invalidation rewrites the label.
            dirtyFlags = 4L;
        }
        this.requestRebind();
    }
}
