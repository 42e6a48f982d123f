package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

/**
 * Holds two button views for subclasses. It binds no variables itself.
 */
public abstract class TwoButtonBinding extends p_2 {
    public final Button leftButton;
    public final Button rightButton;

    public TwoButtonBinding(DataBindingComponent bindingComponent, View root, Button leftButton,
            Button rightButton) {
        super(0, root, bindingComponent);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }
}
