/*
 * Base class for bindings driven by a ShareContextsViewModel; subclasses must implement
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.share.ShareContextsViewModel;

public abstract class ItemBinding extends ViewDataBinding {

    public ShareContextsViewModel viewModel;

    public abstract void setViewModel(ShareContextsViewModel shareContextsViewModel);

    public ItemBinding(int localFieldCount, View view, Object obj) {
        // Reorders the arguments into ViewDataBinding's (component, root, local field count)
        // order.
        super(obj, view, localFieldCount);
    }
}
