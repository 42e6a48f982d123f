/*
 * Binds a FilterBottomSheetViewModel's title StateFlow into the subtitle text view, and applies a
 * dimension to the recycler view on full rebinds. setModel sets bit 2, emissions from the flow
 * reach onFieldChange and set bit 1, and invalidateAll sets bit 8. executeBindings snapshots and
 * clears these flags under the lock, then updates only the views whose mask matches. An item
 * variable (id 38) is accepted but ignored.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import dimension.DimensionBindings;
import app.filter.FilterBottomSheetViewModel;
import androidx.databinding.ObservableField;
import kotlinx.coroutines.flow.StateFlow;
import jalvitro.mobile.ui.bottomsheet.filter.FilterTagBottomSheetItem;
import app.core.TextViewExtensionsKt;

public final class FilterTagItemBinding extends SearchSection {

    /**
     * Maps one extra view id to binding slot 3, the plain view handed to the superclass
     * constructor.
     */
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131364029, 3);
    }

    public FilterTagItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    private FilterTagItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2], (AppCompatTextView) bindings[1], (View) bindings[3]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        String title = null;
        StateFlow titleHolder;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FilterBottomSheetViewModel filterBottomSheetViewModel = this.model;
        // Mask 11 covers bits 1, 2 and 8. For example, a setModel alone gives flags 2, which
        // passes here but fails the bit-8 test below, so the title is refreshed without reapplying
        // the dimension.
        if ((flags & 11) != 0) {
            if (filterBottomSheetViewModel != null) {
                titleHolder = filterBottomSheetViewModel.getTitle();
            } else {
                titleHolder = null;
            }
            // Registers the flow as local field 0, so a later emission calls onFieldChange with id
            // 0. A null model leaves the title null, and the subtitle is bound with null.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, titleHolder);
            if (titleHolder != null) {
                title = (String) titleHolder.getValue();
            }
        }
        if ((flags & 8) != 0) {
            RecyclerView recyclerView = this.recyclerView;
            DimensionBindings.applyDimension(recyclerView, 2131165450, recyclerView, 0.0F);
        }
        if ((flags & 11) != 0) {
            TextViewExtensionsKt.bindText(this.subtitleText, title);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the only bit that reapplies the recycler view dimension.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (81 == variableId) {
            setModel((FilterBottomSheetViewModel) variable);
            return true;
        }
        if (38 != variableId) {
            return false;
        }
        // Accepted but not bound in this layout.
        FilterTagBottomSheetItem item = (FilterTagBottomSheetItem) variable;
        return true;
    }

    @Override
    public void setModel(FilterBottomSheetViewModel filterBottomSheetViewModel) {
        this.model = filterBottomSheetViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title flow registered in executeBindings; other ids are not
        // observed here.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeModelTitle((kotlinx.coroutines.flow.StateFlow) object, fieldId);
    }

    private boolean onChangeModelTitle(kotlinx.coroutines.flow.StateFlow localField, int fieldId) {
        // Only field id 0 counts as a change; it sets bit 1, and returning true lets the framework
        // schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
