/*
 * Holds a form's edit text, included input field, receipt image area, scroll view, radio group,
 * five text views, an optional included app bar and a LanleVexViewModel field. The shorter
 * constructor passes null for the app bar, so appBar may be null and readers must check it. The
 * getters give the receipt form's names for the same views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jalvitro.mobile.ui.screen.review.receipt.LanleVexViewModel;

public abstract class SearchFormBinding extends ViewDataBinding {

    public final AppCompatEditText searchEdit;

    public final InputFieldBinding searchInput;

    public LanleVexViewModel viewModel;
    public SearchFormBinding(DataBindingComponent dataBindingComponent, View view, AppCompatEditText appCompatEditText, InputFieldBinding inputFieldBinding, FrameLayout resultContainer, ImageView clearImage, NestedScrollView scrollView, RadioGroup radioGroup, AppCompatTextView labelText, AppCompatTextView helperText, AppCompatTextView errorText, AppCompatTextView counterText, AppCompatTextView actionText) {
        // Forwards every argument unchanged and adds a null app bar.
        this(dataBindingComponent, view, appCompatEditText, inputFieldBinding, resultContainer, clearImage, scrollView, radioGroup, labelText, helperText, errorText, counterText, actionText, null);
    }

    /** Same, with the included app bar (the receipt form's title bar). */
    public SearchFormBinding(DataBindingComponent dataBindingComponent, View view, AppCompatEditText appCompatEditText, InputFieldBinding inputFieldBinding, FrameLayout resultContainer, ImageView clearImage, NestedScrollView scrollView, RadioGroup radioGroup, AppCompatTextView labelText, AppCompatTextView helperText, AppCompatTextView errorText, AppCompatTextView counterText, AppCompatTextView actionText, AppbarMyBinding appBar) {
        // Nine local-field slots are reserved for observable registrations.
        super(dataBindingComponent, view, 9);
        this.appBar = appBar;
        this.searchEdit = appCompatEditText;
        this.searchInput = inputFieldBinding;
        // Fields are assigned by name, so the argument order (resultContainer before clearImage,
        // scrollView before radioGroup) does not change which view lands where.
        this.clearImage = clearImage;
        this.resultContainer = resultContainer;
        this.radioGroup = radioGroup;
        this.scrollView = scrollView;
        this.labelText = labelText;
        this.helperText = helperText;
        this.errorText = errorText;
        this.counterText = counterText;
        this.actionText = actionText;
    }

    public final FrameLayout resultContainer;

    public final ImageView clearImage;

    public final NestedScrollView scrollView;

    public final RadioGroup radioGroup;

    public final AppCompatTextView labelText;

    public final AppCompatTextView helperText;

    public final AppCompatTextView errorText;

    public final AppCompatTextView counterText;

    public final AppCompatTextView actionText;

    /**
     * Null when the shorter constructor was used.
     */
    public final AppbarMyBinding appBar;

    // The receipt form's names for the views above, as its Kotlin binding (FragmentReceiptWriteBinding) reads them.
    public final AppCompatEditText getPriceInput() { return searchEdit; }
    /**
     * getMaxLengthInput returns the included input field binding, not a view.
     */
    public final InputFieldBinding getMaxLengthInput() { return searchInput; }
    public final FrameLayout getReceiptImageContainer() { return resultContainer; }
    /**
     * Returns clearImage, the image view passed as the sixth argument.
     */
    public final ImageView getReceiptImageView() { return clearImage; }
    /**
     * The five text getters follow argument order: labelText, helperText, errorText, counterText,
     * actionText.
     */
    public final AppCompatTextView getPaymentDateView() { return labelText; }
    public final AppCompatTextView getHospitalNameView() { return helperText; }
    public final AppCompatTextView getConsentText() { return errorText; }
    public final AppCompatTextView getSalesEventNameView() { return counterText; }
    public final AppCompatTextView getSalesProductView() { return actionText; }
}
