package ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * One binding class shared by the data binding layouts that bind no expression (spacers, titles,
 * containers, the antonio module's resource_parameters...). {@code layoutKind} tells which layout it was
 * built for: 0 for resource_parameters, 1 through 25 for the app's layouts, as the mappers pass it.
 * No evidence of variables beyond the mappers: setVariable accepts none, so a list adapter's item
 * variable is left unset on these layouts.
 */
public final class ComponentLayoutBinding extends ViewDataBinding {

    public final int layoutKind;
    public long dirtyFlags = -1L;

    public ComponentLayoutBinding(DataBindingComponent component, View root, int layoutKind) {
        super(component, root, 0);
        this.layoutKind = layoutKind;
        // The layout's root tag ("layout/<name>_0") has been read by the mapper; the binding takes
        // its place.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (AnalysisLayouts.bind(layoutKind, getRoot(), variable)) return true;
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
