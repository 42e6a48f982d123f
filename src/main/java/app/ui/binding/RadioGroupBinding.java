package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import app.language.LanguageSelectionViewModel;

/**
 * Base for the language picker. Subclasses implement setViewModel, and the button and radio group
 * are passed in from the layout.
 */
public abstract class RadioGroupBinding extends p_2 {
    public static final int DEFAULT_TYPE = 0;
    public final Button button;
    public final RadioGroup radioGroup;
    public LanguageSelectionViewModel viewModel;

    public abstract void setViewModel(LanguageSelectionViewModel viewModel);

    public RadioGroupBinding(DataBindingComponent _bindingComponent, View _root, Button button, RadioGroup radioGroup) {
        super(1, _root, _bindingComponent);
        this.button = button;
        this.radioGroup = radioGroup;
    }
}
