package app.ui.binding;

import android.view.View;

import androidx.databinding.p_2;

/**
 * Adds nothing and passes its three arguments straight to the superclass.
 */
public abstract class BaseBinding2 extends p_2 {

    public BaseBinding2(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
