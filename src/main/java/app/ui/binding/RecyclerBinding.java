package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem;
import app.listsheet.ListBottomSheetViewModel;

/**
 * Wraps a lone RecyclerView and has no expressions to apply.
 */
public final class RecyclerBinding extends p_2 {
    public final RecyclerView list;
    public long dirtyFlags;

    public RecyclerBinding(final DataBindingComponent component, final View view) {
        // One slot is requested, and index 0 is the RecyclerView itself.
        this(component, view, (RecyclerView) p_2.y(component, view, 1, null, null)[0]);
    }

    private RecyclerBinding(final DataBindingComponent component, final View view, final RecyclerView list) {
        super(0, view, component);
        this.list = list;
        dirtyFlags = -1L;
        this.list.setTag(null);
        K(view);
        u();
    }

    @Override
    public final boolean A(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final boolean M(final int variableId, final Object variable) {
        // Variable ids 81 and 38 are reported as handled; any other id returns false.
        if (81 == variableId) {
            ListBottomSheetViewModel viewModel = (ListBottomSheetViewModel) variable;
        } else {
            if (38 != variableId) {
                return false;
            }
            ListBottomSheetItem item = (ListBottomSheetItem) variable;
        }
        return true;
    }

    @Override
    public final void k() {
        // k only clears the flags.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean r() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void u() {
        synchronized (this) {
            // 4 is the single full-rebind bit, so r stays true until k runs.
            dirtyFlags = 4L;
        }
        this.D();
    }
}
