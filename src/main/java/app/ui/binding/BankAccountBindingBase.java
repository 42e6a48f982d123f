package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import refund.account.RefundAccountViewModel;

/**
 * Base of the refund bank account binding: the confirm button, the account number field, the
 * included app bar, the five labels and the two views it maps, and the bound view model. Eight
 * observed fields (local field ids 0 to 7). No evidence beyond BankAccountBinding.
 */
public abstract class BankAccountBindingBase extends ViewDataBinding {
    public final Button confirmButton;
    public final AppCompatEditText nameField;
    public final AppbarMyBinding appbar;
    public final AppCompatTextView clubNameLabel;
    public final AppCompatTextView subclubNameLabel;
    public final AppCompatTextView issuedDateLabel;
    public final AppCompatTextView expireDateLabel;
    public final AppCompatTextView statusLabel;
    public final View dividerView;
    public final View bottomLineView;
    @Nullable
    public RefundAccountViewModel viewModel;

    public BankAccountBindingBase(DataBindingComponent component, View root, Button confirmButton,
            AppCompatEditText nameField, AppbarMyBinding appbar, AppCompatTextView clubNameLabel,
            AppCompatTextView subclubNameLabel, AppCompatTextView issuedDateLabel,
            AppCompatTextView expireDateLabel, AppCompatTextView statusLabel, View dividerView,
            View bottomLineView) {
        super(component, root, 8);
        this.confirmButton = confirmButton;
        this.nameField = nameField;
        this.appbar = appbar;
        this.clubNameLabel = clubNameLabel;
        this.subclubNameLabel = subclubNameLabel;
        this.issuedDateLabel = issuedDateLabel;
        this.expireDateLabel = expireDateLabel;
        this.statusLabel = statusLabel;
        this.dividerView = dividerView;
        this.bottomLineView = bottomLineView;
    }
}
