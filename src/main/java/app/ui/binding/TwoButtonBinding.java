/*
 * Abstract binding base that keeps direct references to a left and a right button, passed in by a
 * subclass, and observes no fields itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonBinding extends ViewDataBinding {
    public final Button leftButton;
    public final Button rightButton;

    public TwoButtonBinding(DataBindingComponent bindingComponent, View root, Button leftButton,
            Button rightButton) {
        super(bindingComponent, root, 0);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }
}
