/*
 * Decides whether the card entry form is ready to submit, or clears a combined flag, depending on
 * the kind chosen at construction. With kind 0, invoke reads the view model's LiveData inputs in a
 * fixed order: card number, expiry, password, then business number or personal id. It returns a
 * Boolean and stops at the first missing or wrong-length value. Any other kind sets the owner's
 * combinedState to false and returns Unit, so callers must cast the Object result according to the
 * kind they built.
 */
package app.card.ui;

import androidx.lifecycle.LiveData;

import jalvitro.mobile.domain.constants.Constants;
import jalvitro.mobile.model.component.InputModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;

public final class CardFormValidator implements Function0 {
    /**
     * Selects the branch of invoke: 0 runs the form check, and every other value runs the reset
     * branch.
     */
    public final int kind;
    public final CardViewModel owner;

    public CardFormValidator(CardViewModel cardViewModel, int i) {
        this.kind = i;
        this.owner = cardViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CardViewModel cardViewModel = this.owner;
                // A null payment type is treated like any non-zero type, so it falls into the
                // business-number branch below.
                Integer paymentType = cardViewModel.paymentType.getValue();
                LiveData passwordInput = cardViewModel.passwordInput;
                LiveData expiryInput = cardViewModel.expiryInput;
                LiveData cardNumberInput = cardViewModel.cardNumberInput;
                boolean valid = false;
                // Any payment type other than 0 needs a 12-character business number,
                // type 0 needs a completed 10-character personal id.
                if (paymentType == null || paymentType.intValue() != 0) {
                    // IntRange is inclusive at both ends, so only card numbers of 18 or 19
                    // characters pass; a 17- or 20-character string returns false here.
                    IntRange lengthRange = new IntRange(18, 19);
                    InputModel cardNumber = (InputModel) cardNumberInput.getValue();
                    Integer cardNumberLength = null;
                    if (cardNumber != null) {
                        String cardNumberData = cardNumber.getData();
                        cardNumberLength = cardNumberData != null ? Integer.valueOf(cardNumberData.length()) : null;
                    }
                    // An input model that is absent or holds null data yields a null length, which
                    // fails the same way as an out-of-range length.
                    if (cardNumberLength == null || !lengthRange.contains(cardNumberLength)) {
                        return false;
                    }
                    InputModel expiry = (InputModel) expiryInput.getValue();
                    if (expiry != null) {
                        String expiryData = expiry.getData();
                        // Expiry must be exactly 5 characters and password exactly 2; any other
                        // length leaves valid false.
                        if (expiryData != null && expiryData.length() == 5) {
                            InputModel password = (InputModel) passwordInput.getValue();
                            if (password != null) {
                                String passwordData = password.getData();
                                if (passwordData != null && passwordData.length() == 2) {
                                    InputModel businessNumber = cardViewModel.businessNumberInput.getValue();
                                    if (businessNumber != null) {
                                        String businessNumberData = businessNumber.getData();
                                        if (businessNumberData != null && businessNumberData.length() == 12) {
                                            valid = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    IntRange lengthRange = new IntRange(18, 19);
                    InputModel cardNumber = (InputModel) cardNumberInput.getValue();
                    String cardNumberData;
                    // Same length rule as the other branch, written as a single expression: a null
                    // model or null data gives a null length.
                    Integer cardNumberLength = (cardNumber != null && (cardNumberData = cardNumber.getData()) != null) ? Integer.valueOf(cardNumberData.length()) : null;
                    if (cardNumberLength == null || !lengthRange.contains(cardNumberLength)) {
                        return false;
                    }
                    InputModel expiry = (InputModel) expiryInput.getValue();
                    if (expiry != null) {
                        String expiryData = expiry.getData();
                        if (expiryData != null && expiryData.length() == 5) {
                            InputModel password = (InputModel) passwordInput.getValue();
                            if (password != null) {
                                String passwordData = password.getData();
                                if (passwordData != null && passwordData.length() == 2) {
                                    LiveData personalIdInput = cardViewModel.personalIdInput;
                                    InputModel personalId = (InputModel) personalIdInput.getValue();
                                    if (personalId != null) {
                                        String personalIdData = personalId.getData();
                                        if (personalIdData != null && personalIdData.length() == 10) {
                                            // Reads the personal id LiveData again to check its
                                            // state; a 10-character id still fails unless that
                                            // state is COMPLETE.
                                            InputModel personalIdState = (InputModel) personalIdInput.getValue();
                                            if ((personalIdState != null ? personalIdState.getState() : null) == Constants.FilterState.COMPLETE) {
                                                valid = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Boxed so both kinds return an Object; kind 0 always yields a Boolean.
                return Boolean.valueOf(valid);
            default:
                // Any kind other than 0 lands here, including negative values.
                this.owner.combinedState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
