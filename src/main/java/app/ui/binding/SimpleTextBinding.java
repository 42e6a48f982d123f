package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import app.ui.binding.text.TextBindingAdapters;

/**
 * Binds one String, variable id 27, to a single TextView. No observable fields are tracked.
 */
public final class SimpleTextBinding extends p_2 {

    public String boundText;
    /**
     * Bit 1 means the text was set, and bit 2 means an initial full rebind from u(). k() acts when
     * either is set (mask 3).
     */
    public long dirtyFlags;
    public final LinearLayout root;
    public final TextView textView;

    public SimpleTextBinding(DataBindingComponent dataBindingComponent, View view) {
        Object[] objArr = p_2.y(dataBindingComponent, view, 2, null, null);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        super(0, view, dataBindingComponent);
        this.root = linearLayout;
        this.dirtyFlags = -1L;
        this.root.setTag(null);
        TextView textView2 = (TextView) objArr[1];
        this.textView = textView2;
        textView2.setTag(null);
        this.K(view);
        u();
    }

    @Override
    public final boolean A(int localFieldId, int fieldId, Object o) {
        // No observed fields, so no outside change ever marks this binding dirty.
        return false;
    }

    @Override
    public final boolean M(int variableId, Object o) {
        // Any id other than 27 returns false and leaves the text unchanged.
        if (27 != variableId) {
            return false;
        }
        setBoundText((String) o);
        return true;
    }

    public final void setBoundText(String str) {
        this.boundText = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(27);
        this.D();
    }

    @Override
    public final void k() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str = this.boundText;
        // A null text is passed on as is. Nothing here substitutes a default.
        if ((flags & 3) != 0) {
            TextBindingAdapters.setText(this.textView, str);
        }
    }

    @Override
    public final boolean r() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void u() {
        synchronized (this) {
            // Assigns rather than ORs, dropping a pending bit 1. Bit 2 alone still rebinds the
            // current text.
            this.dirtyFlags = 2;
        }
        this.D();
    }
}
