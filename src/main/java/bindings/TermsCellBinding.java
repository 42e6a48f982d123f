package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.targets.TermsCellModel;

/**
 * Binding of cell_terms: one line of a guide or terms list (TermsCellModel, e.g. the refund guide
 * items of RefundViewModel.accountItems). Variable 53 is the cell model; its value is the text.
 * Dirty bits: 0x1 model, 0x2 full rebind.
 */
public final class TermsCellBinding extends ViewDataBinding {
    public final AppCompatTextView textView;
    public TermsCellModel model;
    public long dirtyFlags;

    public TermsCellBinding(DataBindingComponent component, View view) {
        // Two slots: the root and the text tagged binding_1.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    private TermsCellBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        this.textView = (AppCompatTextView) bindings[1];
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (53 == variableId) {
            this.model = (TermsCellModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(53);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        TermsCellModel model = this.model;
        // A null model clears the text.
        if ((flags & 0x3L) != 0L) {
            textView.setText(model != null ? model.getValue() : null);
        }
    }
}
