/*
 * Abstract data-binding holder for a form layout with a confirm button, one text input, five text
 * rows, two dividers and an included app bar, bound to a RefundAccountViewModel held in viewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import refund.account.RefundAccountViewModel;

public abstract class CheckoutFormBinding extends ViewDataBinding {

    public RefundAccountViewModel viewModel;

    public final Button confirmButton;

    public final AppCompatEditText inputField;

    /**
     * Binding of the included app bar layout, so the app bar's own views are reached through this
     * object rather than as fields here.
     */
    public final AppBarBinding headerBinding;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView priceText;

    public final AppCompatTextView dateText;

    public final AppCompatTextView statusText;

    public final View topDivider;

    public final View bottomDivider;

    public CheckoutFormBinding(DataBindingComponent component, View view, Button confirmButton, AppCompatEditText inputField, AppBarBinding headerBinding, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView priceText, AppCompatTextView dateText, AppCompatTextView statusText, View topDivider, View bottomDivider) {
        // Eight observable local fields are reserved in the base class for this layout's
        // expressions.
        super(component, view, 8);
        this.confirmButton = confirmButton;
        this.inputField = inputField;
        this.headerBinding = headerBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

}
