/*
 * Binds the base class's recycler view to the catalog list of a DrawableIconCatalog held in the
 * base's data field. Setting variable 53 stores the catalog, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then passes the catalog's list to RecyclerViewUtils.setItems, or null
 * when no catalog is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.explore.MainRootViewModel;
import app.icons.DrawableIconCatalog;
import app.list.DiffListManager;
import app.main.MainViewModel;
import jalvitro.mobile.R;
import app.binding.adapters.RecyclerViewUtils;

public final class RecyclerSectionBinding extends BaseDataBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Maps the items title view's id to slot 2 of the three-slot array.
        sViewsWithIds.put(R.id.recyclerViewItemsTitle, 2);
    }

    public RecyclerSectionBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private RecyclerSectionBinding(DataBindingComponent component, View root, Object[] os) {
        // The recycler at slot 1 becomes the base's recyclerView, and the root layout is slot 0.
        super(component, root, (RecyclerView) os[1]);
        AppCompatTextView itemsTitle = (AppCompatTextView) os[2];
        ConstraintLayout constraintLayout = (ConstraintLayout) os[0];
        constraintLayout.setTag(null);
        ((View) recyclerView).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (53 == variableId) {
            data = (DrawableIconCatalog) value;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(53);
            requestRebind();
            return true;
        } else if (49 == variableId) {
            MainViewModel mainVm = (MainViewModel) value;
            return true;
        } else if (67 == variableId) {
            MainRootViewModel rootViewModel = (MainRootViewModel) value;
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        DiffListManager items = null;

        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        DrawableIconCatalog vm = (DrawableIconCatalog) data;

        // Mask 0x9 means new catalog (0x1) or invalidation (0x8). For example, the first pass
        // before any catalog is set passes null items to setItems.
        if ((flags & 0x9L) != 0) {
            if (vm != null) {
                items = vm.catalog;
            }
        }
        if ((flags & 0x9L) != 0) {
            RecyclerViewUtils.setItems((View) recyclerView, items);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Invalidation uses bit 0x8 here. It is part of the 0x9 mask, so the first pass sets
            // the items even without a catalog.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
