/*
 * Binds a login list layout, made of a LinearLayout root, a RecyclerView and a DesignButton, to a
 * LoginViewModel. setVariable or setItem stores the model, sets dirty bit 0x1 and asks for a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the
 * lock, then hands the model's adapter, or null when there is no model, to the RecyclerView.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.identify.method.LoginViewModel;
import jalvitro.mobile.R;
import app.list.DiffListManager;
import app.binding.adapters.RecyclerViewUtils;
import jalvitro.mobile.designsystem.button.DesignButton;

public final class ButtonListBinding extends AbstractButtonListBinding {

    /**
     * Maps R.id.login_close to slot 2, so mapBindings puts the close button at bindings[2] by its
     * id.
     */
    public static final android.util.SparseIntArray viewsWithIds;
    /**
     * Holds -1 only until the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.login_close, 2);
    }

    public ButtonListBinding(DataBindingComponent component, View view) {
        // Three slots are mapped: 0 is the root LinearLayout, 1 the RecyclerView and 2 the button
        // found through viewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewsWithIds));
    }

    private ButtonListBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view,
                (DesignButton) bindings[2],
                (RecyclerView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.loginRecyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything and is kept apart from bit 0x1 for item;
            // executeBindings tests 0x3, so either bit rebinds the list.
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 81 (item) is accepted; any other id returns false so the caller knows
        // it was not handled.
        if (81 == variableId) {
            setItem((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(@Nullable LoginViewModel Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setItem during this pass sets a
        // new bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginViewModel item = this.item;
        DiffListManager vmAdapterView = null;

        // Example: after setItem(null) the flags are 0x1, 0x1 & 0x3 is nonzero, vmAdapterView
        // stays null and null is passed to bindList.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                vmAdapterView = item.adapter;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            RecyclerViewUtils.bindList(this.loginRecyclerView, vmAdapterView);
        }
    }

}
