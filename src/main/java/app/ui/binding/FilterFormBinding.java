/*
 * Abstract binding that holds the consent form's views as final fields and declares the item
 * setter. It reserves one observed-field slot, which ConsentFormBinding uses at local id 0 for the
 * allChecked StateFlow.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.signup.SignUpTermsViewModel;

/**
 * Base for the consent form: a select-all button, six checkboxes and four label views, plus the
 * SignUpTermsViewModel item. Set item through setItem. In ConsentFormBinding, assigning the field
 * directly skips the dirty bit and the rebind.
 */
public abstract class FilterFormBinding extends ViewDataBinding {

    /**
     * Stays null until setItem runs. ConsentFormBinding's click and binding code read it fresh
     * each time and skip their work when it is null.
     */
    public SignUpTermsViewModel item;

    /**
     * The parameters are positional, and ConsentFormBinding passes its mapped slots in exactly
     * this order. Because the six checkboxes share one type and the four labels share another,
     * reordering them here would assign views to the wrong fields with no compile error.
     */
    public FilterFormBinding(DataBindingComponent bindingComponent, View root,
                             Button selectAllButton, AppCompatCheckBox firstCheckBox,
                             AppCompatCheckBox secondCheckBox, AppCompatCheckBox thirdCheckBox,
                             AppCompatCheckBox fourthCheckBox, AppCompatCheckBox fifthCheckBox,
                             AppCompatCheckBox sixthCheckBox, AppCompatTextView firstLabel,
                             AppCompatTextView secondLabel, AppCompatTextView thirdLabel,
                             AppCompatTextView fourthLabel) {
        // The observed-field count is one, so subclasses have local id 0 as their only
        // registration slot.
        super(bindingComponent, root, 1);
        this.selectAllButton = selectAllButton;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.fourthCheckBox = fourthCheckBox;
        this.fifthCheckBox = fifthCheckBox;
        this.sixthCheckBox = sixthCheckBox;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }

    public final Button selectAllButton;

    public final AppCompatCheckBox firstCheckBox;

    public final AppCompatCheckBox secondCheckBox;

    public final AppCompatCheckBox thirdCheckBox;

    public final AppCompatCheckBox fourthCheckBox;

    public final AppCompatCheckBox fifthCheckBox;

    public final AppCompatCheckBox sixthCheckBox;

    public final AppCompatTextView firstLabel;

    public final AppCompatTextView secondLabel;

    public final AppCompatTextView thirdLabel;

    public final AppCompatTextView fourthLabel;

    // property tag: 71
    public abstract void setItem(SignUpTermsViewModel item);
}
