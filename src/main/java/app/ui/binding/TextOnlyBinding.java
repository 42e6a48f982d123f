package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import jalvitro.mobile.R;

/**
 * Binding with no variables: the text view is only looked up by id, and each pass just clears the
 * dirty bits.
 */
public final class TextOnlyBinding extends RawBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_only_text, 1);
    }

    public TextOnlyBinding(DataBindingComponent component, View root) {
        Object[] objects = p_2.y(component, root, 2, null, sViewsWithIds);
        TextView textView = (TextView) objects[1];

        super(0, root, component);
        this.dirtyFlags = -1L;
        ((LinearLayout) objects[0]).setTag(null);
        K(root);
        u();
    }

    @Override
    public final boolean A(int fieldId, int index, Object object) {
        return false;
    }

    @Override
    public final boolean M(int fieldId, Object value) {
        return true;
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean r() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void u() {
        synchronized (this) {
            // The single bit 1 marks the initial bind. k() clears it without touching any view.
            this.dirtyFlags = 1L;
        }

        this.D();
    }


}
