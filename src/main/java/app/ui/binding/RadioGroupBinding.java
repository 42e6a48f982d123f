/*
 * Abstract binding for the language setting dialog: it keeps a button, a radio group and a
 * language selection view model, reserves one observed local field, and leaves setViewModel to a
 * subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.language.LanguageSelectionViewModel;
import jalvitro.mobile.R;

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

    /** Inflates dialog_language_setting and binds it. */
    public static RadioGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and casts the result, so the layout must bind to a
        // RadioGroupBinding subtype; root and attachToRoot behave as in LayoutInflater.inflate.
        return (RadioGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_language_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
