/*
 * Binds one string, variable 74, into a single TextView inside a FrameLayout. The variant given at
 * construction picks a switch branch in every method, but the branches do the same work.
 * setVariable stores the text and marks 0x1, and invalidateAll sets 0x2; each then requests a
 * rebind. executeBindings writes the text to label when either bit is set, so what a caller sees
 * does not depend on the variant.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.core.TextViewExtensionsKt;

public final class LabelTextBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Holds the latest string from setVariable; executeBindings reads it once per pass.
     */
    public String Text;
    /**
     * Fixed at construction; any value other than 0 takes the default branch, which behaves the
     * same as branch 0.
     */
    public final int variant;
    /**
     * Declared without an initializer, so it is 0 until the constructor sets it.
     */
    public long mDirtyFlags;
    public final TextView label;

    public LabelTextBinding(DataBindingComponent bindingComponent, View root, int variant) {
        // mapBindings fills a two-slot array with no id map: slot 0 is the root FrameLayout and
        // slot 1 the label.
        this(bindingComponent, root, variant, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private LabelTextBinding(DataBindingComponent bindingComponent, View root, int variant, Object[] bindings) {
        // Passes 0 as the number of observed local fields, which matches onFieldChange returning
        // false in every branch.
        super(bindingComponent, root, 0);
        this.variant = variant;
        // There is no field initializer here, so flags start at -1L in the constructor. invalidateAll() then
        // replaces them with 0x2.
        mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        (this.label = (TextView) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // both variants bind the same layout in the same way
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no branch reports a change.
        switch (variant) {
        case 0:
            return false;
        default:
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variant) {
        case 0: {
            boolean variableSet;
            // Only id 74 is accepted; others return false without touching the text or the flags.
            if (74 == variableId) {
                this.Text = (String) variable;
                synchronized (this) {
                    // OR keeps a pending 0x2 from construction.
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(74);
                requestRebind();
                variableSet = true;
            } else {
                variableSet = false;
            }
            return variableSet;
        }
        default: {
            boolean variableSet;
            if (74 == variableId) {
                this.Text = (String) variable;
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(74);
                requestRebind();
                variableSet = true;
            } else {
                variableSet = false;
            }
            return variableSet;
        }
        }
    }

    @Override
    public final void executeBindings() {
        switch (variant) {
        case 0: {
            long dirtyFlags;
            synchronized (this) {
                dirtyFlags = mDirtyFlags;
                // Taking and clearing the flags under one lock keeps a bit set during the pass for
                // the next one.
                mDirtyFlags = 0L;
            }
            String Text = this.Text;
            // A new string (0x1) or a full rebind (0x2) writes the text; a null string is passed
            // on to the helper as it is.
            if ((dirtyFlags & 0x3L) != 0L) {
                TextViewExtensionsKt.setText(this.label, Text);
            }
            return;
        }
        default: {
            long dirtyFlags;
            synchronized (this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0L;
            }
            String Text = this.Text;
            if ((dirtyFlags & 0x3L) != 0L) {
                TextViewExtensionsKt.setText(this.label, Text);
            }
            return;
        }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        switch (variant) {
        case 0: {
            boolean pending;
            synchronized (this) {
                // Any remaining bit, including the constructor's -1, means a pass is owed.
                if (mDirtyFlags != 0L) {
                    pending = true;
                } else {
                    pending = false;
                }
            }
            return pending;
        }
        default: {
            boolean pending;
            synchronized (this) {
                if (mDirtyFlags != 0L) {
                    pending = true;
                } else {
                    pending = false;
                }
            }
            return pending;
        }
        }
    }

    @Override
    public final void invalidateAll() {
        switch (variant) {
        case 0:
            synchronized (this) {
                // Overwrites rather than ORs, because 0x2 alone already makes executeBindings
                // write the label.
                mDirtyFlags = 0x2L;
            }
            requestRebind();
            return;
        default:
            synchronized (this) {
                mDirtyFlags = 0x2L;
            }
            requestRebind();
            return;
        }
    }
}
