/*
 * Data binding for a layout whose root is a NestedScrollView and which binds no values. It keeps a
 * dirty flag so the runtime's pending and execute cycle still works, and it accepts three
 * variables without storing them. The public constructor maps the view tree into a two-slot array.
 * The private one clears the root's tag, records the binding on the root and invalidates. After
 * that, executeBindings only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.explore.MainRootViewModel;
import app.main.MainViewModel;
import border.BorderViewModel;

public final class FragmentDeveloperDsBorderBinding extends RawBinding {

    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        // Puts the view with this id at slot 1 of the two-slot array that mapBindings fills; slot
        // 0 is the root.
        sparseIntArray.put(2131363945, 1);
    }

    public FragmentDeveloperDsBorderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIndexes));
    }

    private FragmentDeveloperDsBorderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        // All bits are set during construction, and invalidateAll below replaces them with 8.
        this.dirtyFlags = -1L;
        ((NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No views are bound, so executing only clears the flag that hasPendingBindings
            // reports.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // These variables are accepted but not bound in this layout.
        if (53 == variableId) {
            // Each cast throws ClassCastException for a value of the wrong type, even though the
            // value is then discarded; ids other than 53, 49 and 67 return false.
            BorderViewModel state = (BorderViewModel) variable;
            return true;
        }
        if (49 == variableId) {
            MainViewModel viewModel = (MainViewModel) variable;
            return true;
        }
        if (67 != variableId) {
            return false;
        }
        MainRootViewModel rootViewModel = (MainRootViewModel) variable;
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
