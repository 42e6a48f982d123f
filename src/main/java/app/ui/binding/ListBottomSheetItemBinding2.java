/*
 * Binding for a list bottom sheet item layout that comes in two variants, one whose single bound
 * view is a TextView and one whose bound view is a RecyclerView. The public three-argument
 * constructor maps that one view, normalises the variant to 1 or 0 and schedules a first pass.
 * executeBindings writes no views and only clears the flags, while setVariable decides by variant
 * which ids it accepts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem;

import app.listsheet.ListBottomSheetViewModel;

public final class ListBottomSheetItemBinding2 extends ViewDataBinding {

    // Layout variant served by this binding: 1 has a TextView root, 0 a RecyclerView root
    public int layoutType;
    public long mDirtyFlags;
    public final View rootView;

    public ListBottomSheetItemBinding2(DataBindingComponent component, View view, View rootView, int layoutType) {
        super(component, view, 0);
        this.layoutType = layoutType;
        this.rootView = rootView;
    }

    public ListBottomSheetItemBinding2(DataBindingComponent component, View view, int layoutType) {
        // Any layoutType other than 1 is stored as 0, while findRoot gets the raw value; both
        // treat every value except 1 as the RecyclerView variant.
        this(component, view, findRoot(component, view, layoutType), layoutType == 1 ? 1 : 0);
        mDirtyFlags = -1L;
        rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private static View findRoot(DataBindingComponent component, View view, int layoutType) {
        // Maps one slot with no includes and no id-only views; slot 0 is the root, cast to the
        // variant's view type.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
        if (layoutType == 1) {
            return (TextView) bindings[0];
        }
        return (RecyclerView) bindings[0];
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;

            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Variant 0 marks bit 4 and variant 1 marks bit 1; either way hasPendingBindings stays
            // true until executeBindings clears the flags.
            if (layoutType == 0)
                mDirtyFlags = 4L;
            else
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i1) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Variant 0 accepts ids 81 and 38 and casts the value to the view model or item type,
        // which throws ClassCastException on a mismatch; it rejects other ids. Every other variant
        // accepts any id.
        switch (layoutType) {
            case 0:
                if (i == 81)
                {
                    ListBottomSheetViewModel viewModel = (ListBottomSheetViewModel) obj;
                } else
                {
                    if (i != 38)
                        return false;
                    ListBottomSheetItem item = (ListBottomSheetItem) obj;
                }
                return true;
            default:
                return true;
        }
    }
}
