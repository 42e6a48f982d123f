package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.language.LanguageSelectionViewModel;

/**
 * Base for the language picker. Subclasses implement setViewModel, and the button and radio group
 * are passed in from the layout.
 */
public abstract class RadioGroupBinding extends ViewDataBinding {
    public static final int DEFAULT_TYPE = 0;
    public final Button button;
    public final RadioGroup radioGroup;
    public LanguageSelectionViewModel viewModel;

    public abstract void setViewModel(LanguageSelectionViewModel viewModel);

    public RadioGroupBinding(DataBindingComponent _bindingComponent, View _root, Button button, RadioGroup radioGroup) {
        super(_bindingComponent, _root, 1);
        this.button = button;
        this.radioGroup = radioGroup;
    }
}
