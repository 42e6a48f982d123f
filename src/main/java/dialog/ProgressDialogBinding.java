package dialog;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the progress dialog layouts (progress_dialog, unclosable_progress_dialog), written out as
 * data binding generates it for a layout with no variables: it only holds the root view, so
 * FullScreenDialog can inflate either layout through DataBindingUtil.
 */
public final class ProgressDialogBinding extends ViewDataBinding {
    public ProgressDialogBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
