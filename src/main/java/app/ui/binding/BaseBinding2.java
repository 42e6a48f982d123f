package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Adds nothing and passes its three arguments straight to the superclass.
 */
public abstract class BaseBinding2 extends ViewDataBinding {

    public BaseBinding2(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
