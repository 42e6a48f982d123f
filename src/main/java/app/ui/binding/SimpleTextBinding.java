/*
 * Binds one string variable to a single TextView inside a LinearLayout root. setVariable with id
 * 27, or a direct setBoundText call, stores the string, marks bit 1 and requests a rebind.
 * executeBindings then writes the stored string through TextViewExtensionsKt.setText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.TextViewExtensionsKt;

public final class SimpleTextBinding extends ViewDataBinding {

    public String boundText;
    /**
     * Bit 1 means the text was set, and bit 2 means an initial full rebind from invalidateAll(). executeBindings() acts when
     * either is set (mask 3).
     */
    public long dirtyFlags;
    public final LinearLayout root;
    public final TextView textView;

    public SimpleTextBinding(DataBindingComponent dataBindingComponent, View view) {
        // The layout has two bound views, the root at index 0 and the text at index 1, and none
        // looked up by id.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private SimpleTextBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.root = linearLayout;
        this.dirtyFlags = -1L;
        this.root.setTag(null);
        TextView textView2 = (TextView) objArr[1];
        this.textView = textView2;
        textView2.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    /**
     * Nothing observable is registered (0 local fields), so this always returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object o, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object o) {
        if (27 != variableId) {
            return false;
        }
        setBoundText((String) o);
        return true;
    }

    /**
     * A null string is stored as it is and passed to setText on the next pass. The bit is set
     * under the lock executeBindings snapshots with, so a concurrent pass cannot clear it unseen.
     */
    public final void setBoundText(String str) {
        this.boundText = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(27);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str = this.boundText;
        if ((flags & 3) != 0) {
            TextViewExtensionsKt.setText(this.textView, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, and mask 3 in executeBindings still fires on this bit.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }
}
