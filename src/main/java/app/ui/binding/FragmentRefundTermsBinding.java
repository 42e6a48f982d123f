/*
 * Declares the binding contract for a refund-terms screen. It holds an included title bar binding,
 * a submit button, three checkboxes, title, description and footer text, and a
 * RefundTermsViewModel reference that subclasses bind; the constructor only stores the views it is
 * handed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import refund.account.RefundTermsViewModel;

public abstract class FragmentRefundTermsBinding extends ViewDataBinding
{
    public FragmentRefundTermsBinding(final DataBindingComponent dataBindingComponent, final View view, final AppbarTitleBarBinding container, final Button submitButton, final AppCompatCheckBox firstCheckBox, final AppCompatCheckBox secondCheckBox, final AppCompatCheckBox thirdCheckBox, final AppCompatTextView titleText, final AppCompatTextView descriptionText, final TextView footerText) {
        // The 4 tells the data-binding base class how many observable slots to allocate for this
        // layout's observed fields.
        super(dataBindingComponent, view, 4);
        this.container = container;
        this.submitButton = submitButton;
        // The same Button instance is stored under both names, so any change made through one is
        // visible through the other.
        this.btnFind = submitButton;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
    }
    
    public final AppbarTitleBarBinding container;
    public final AppCompatTextView descriptionText;
    public final AppCompatCheckBox firstCheckBox;
    public final TextView footerText;
    public final AppCompatCheckBox secondCheckBox;
    public final Button submitButton;
    /** The submit button under the name the refund terms binding reads. */
    public final Button btnFind;
    public final AppCompatCheckBox thirdCheckBox;
    public final AppCompatTextView titleText;
    public RefundTermsViewModel viewModel;
}
