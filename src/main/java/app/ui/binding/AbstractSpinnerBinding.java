/*
 * Base binding for a dialog with a PowerSpinnerView and cancel and confirm buttons. It has no data
 * variable and only stores the three views passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skydoves.powerspinner.PowerSpinnerView;

public abstract class AbstractSpinnerBinding extends ViewDataBinding {
    public final Button cancelButton;

    public final Button confirmButton;

    public final PowerSpinnerView spinner;

    /**
     * A public compile-time constant of 0, so code that reads it gets the value inlined.
     */
    public static final int DEFAULT_INDEX = 0;

    public AbstractSpinnerBinding(DataBindingComponent _bindingComponent, View _root, Button cancelButton, Button confirmButton, PowerSpinnerView spinner) {
        // ViewDataBinding is told there are no observable local fields.
        super(_bindingComponent, _root, 0);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.spinner = spinner;
    }
}
