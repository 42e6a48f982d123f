/*
 * Binds a scrolling text view to a DeveloperHtmlTextViewViewModel: the model's text and the model
 * itself go to setHtmlTextWithLinks. Bit 0 marks a model set through setVariable(53) and bit 3
 * marks invalidateAll. Nothing is observed, so changes inside the model show only after the
 * variable is set again or the binding is invalidated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import html.DeveloperHtmlTextViewViewModel;
import app.core.TextViewExtensionsKt;
import app.explore.MainRootViewModel;
import app.main.MainViewModel;

public final class ScrollTextBinding extends BaseBinding {

    // view id to binding field map for this layout
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Fills slot 2 of the three-slot array; slots 0 and 1 hold the NestedScrollView root and
        // the text view.
        VIEW_IDS.put(2131362941, 2);
    }

    public final TextView textView;

    // bitmask tracking which bindings need to re-execute
    public long mDirtyFlags = -1L;

    public ScrollTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private ScrollTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The model field that executeBindings reads and setVariable writes is inherited from
        // BaseBinding.
        super(0, root, bindingComponent);
        LinearLayoutCompat layout = (LinearLayoutCompat) bindings[2];

        NestedScrollView scrollView = (NestedScrollView) bindings[0];
        scrollView.setTag(null);

        TextView textView = (TextView) bindings[1];
        this.textView = textView;
        textView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 3 (8) lies inside mask 9, so a full rebind re-applies the text.
            mDirtyFlags = 1L << 3L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered for observation, so there is no field callback to handle.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        DeveloperHtmlTextViewViewModel model = (DeveloperHtmlTextViewViewModel) this.model;

        String componentText = null;

        // Mask 9 covers bits 0 and 3. For example, after setVariable(53) only bit 0 is set, and 1
        // & 9 = 1, so the text is re-read; a null model passes null text along.
        if ((dirtyFlags & 9L) != 0) {
            if (model != null) {
                componentText = model.getText();
            }
        }

        if ((dirtyFlags & 9L) != 0) {
            TextViewExtensionsKt.setHtmlTextWithLinks(this.textView, componentText, model);
        }

    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (53 == variableId) {
            DeveloperHtmlTextViewViewModel m = (DeveloperHtmlTextViewViewModel) variable;
            this.model = m;
            synchronized (this) {
                mDirtyFlags |= 1L << 0L;
            }
            notifyPropertyChanged(53);
            super.requestRebind();
        } else if (49 == variableId) {
            MainViewModel mvm = (MainViewModel) variable;
        } else if (67 == variableId) {
            MainRootViewModel mrvm = (MainRootViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
