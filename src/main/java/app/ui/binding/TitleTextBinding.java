/*
 * Binds one string, variable 77, into titleText. setVariable routes through setText, which stores
 * the value in the parent's text field, marks 0x1 and requests a rebind. executeBindings writes
 * the stored text when 0x1 or the full-rebind bit 0x2 is set, and invalidateAll sets 0x2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.core.TextViewExtensionsKt;

public final class TitleTextBinding extends TextValueBinding {

    /**
     * Slot 2 is filled from this id and only read into a local in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set so a pass is pending before the constructor's invalidateAll
     * narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    public final AppCompatTextView titleText;

    static {
        sViewsWithIds.put(2131362815, 2);
    }

    public TitleTextBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: the root layout, titleText and the id-mapped image.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TitleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        AppCompatImageView guideImage = (AppCompatImageView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (77 == variableId) {
            // Routing through setText means a variable update and a direct call both set the flag
            // and notify id 77 the same way.
            setText((String) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            // OR keeps a pending 0x2 from construction.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under one lock keeps a bit set during the pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String text = this.text;
        // Either bit writes the text; a null text is passed on to the helper as it is.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewExtensionsKt.setText(this.titleText, text);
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
            // Assigns 0x2 outright, since that bit alone makes executeBindings write the title.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
