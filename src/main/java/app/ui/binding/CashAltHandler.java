package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import jalvitro.mobile.custom.InputView;

/**
 * Base of the card-entry screen binding (FilterInputsBinding, fragment_create_card): the personal
 * and business type tabs, the five card inputs, and the bound CardViewModel (variable 53). Twelve
 * local fields are observed (the inputs' live data, their InputModels, the combined state and the
 * payment type). It is the card form's FragmentCreateCardBinding (its two layouts and five inputs, in the
 * view model's order: card number, expiry, password, birthdate, business number), which the
 * birthdate check (ActionCallback kind 14) writes the checked date into.
 */
public abstract class CashAltHandler extends FragmentCreateCardBinding {
    public final LinearLayout businessTypeTab;
    public final LinearLayout personalTypeTab;
    public final InputView personalIdInput;
    public final InputView businessNumberInput;
    public final InputView expiryInput;
    public final InputView cardNumberInput;
    public final InputView passwordInput;

    public CashAltHandler(DataBindingComponent component, View root, LinearLayout businessTypeTab,
            LinearLayout personalTypeTab, InputView personalIdInput, InputView businessNumberInput,
            InputView expiryInput, InputView cardNumberInput, InputView passwordInput) {
        super(component, root, businessTypeTab, personalTypeTab, businessNumberInput, cardNumberInput,
                personalIdInput, expiryInput, passwordInput);
        this.businessTypeTab = businessTypeTab;
        this.personalTypeTab = personalTypeTab;
        this.personalIdInput = personalIdInput;
        this.businessNumberInput = businessNumberInput;
        this.expiryInput = expiryInput;
        this.cardNumberInput = cardNumberInput;
        this.passwordInput = passwordInput;
    }

}
