/*
 * Abstract binding that exposes one LinearLayoutCompat container and passes 0 to ViewDataBinding
 * because it observes no local fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LinearBindingBase extends ViewDataBinding {
    public final LinearLayoutCompat container;

    public LinearBindingBase(DataBindingComponent dataBindingComponent, View view, LinearLayoutCompat linearLayoutCompat) {
        super(dataBindingComponent, view, 0);
        this.container = linearLayoutCompat;
    }
}
