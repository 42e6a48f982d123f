/*
 * Abstract binding base with no views of its own; it passes its root, component and local field
 * count straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogDisabledNetworkBinding extends ViewDataBinding {

    public DialogDisabledNetworkBinding(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
