/*
 * Binds the second step of a reservation card to a ReservationMakeStep2Card: three included input
 * boxes, a request-type list, a hint text and two action cards. setVariable stores the card, and
 * executeBindings reads its reservationRequest and isShowCtaButton state flows. From them it sets
 * the texts, input models, list items, the memo box's visibility and the submit card's enabled
 * state. Flow emissions arrive through onFieldChange, which sets one dirty bit per source, so the
 * next pass redoes only the views that depend on that source. Clicks on the two cards come back
 * through handleListener and call the card's callbacks.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.ViewDataBinding;
import app.core.TextViewExtensionsKt;
import app.binding.adapters.ViewExtensionsKt;
import callback.ClickHandlerListener;
import callback.ClickListener;
import jalvitro.mobile.domain.model.enums.ReservationRequestType;
import jalvitro.mobile.model.component.InputChangedModel;
import app.list.DiffListManager;
import app.binding.adapters.RecyclerViewUtils;
import reservation.ReservationRequestUiState;
import ui.reservation.ReservationMakeStep2Card;

public final class CardMakeReservationStep2Binding extends AbstractRecyclerBinding implements ClickHandlerListener {
    /**
     * Eleven binding slots; the included-layout table tells mapBindings which of them hold child
     * bindings rather than plain views.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray idViews;

    // Three included input field layouts at binding indexes 7, 8 and 9
    static {
        String[] layouts = {"layout_max_length_input_box", "layout_max_length_input_box", "layout_max_length_input_box"};
        // Registers the three input-box includes under slot 1, so mapBindings fills slots 7, 8 and
        // 9 with their child bindings.
        includedLayouts.setIncludes(1, layouts, new int[]{7, 8, 9}, new int[]{2131559478, 2131559478, 2131559478});
        idViews = new SparseIntArray();
        // The one view found by id rather than by tag goes to slot 10, the NestedScrollView read
        // in the constructor.
        idViews.put(2131363200, 10);
    }

    public final TextView textView;
    public final MaterialCardView leftCard;
    public final MaterialCardView rightCard;
    public final ClickListener firstClickListener;
    public final ClickListener secondClickListener;

    /**
     * One bit per dirty source: 1, 2 and 4 for the input boxes, 8 for reservationRequest, 16 for
     * isShowCtaButton, 32 for the data variable and 64 for a full invalidate; the constructor's
     * invalidateAll replaces the initial all-ones value with 64.
     */
    public long dirtyFlags = -1L;

    // The base's slots with the types this layout gives them (its constructor for the input-box
    // form): the three included input boxes, the CTA container and the request-type list.
    private final InputFieldBinding firstView;
    private final InputFieldBinding secondView;
    private final InputFieldBinding thirdView;
    private final LinearLayout fourthView;
    private final RecyclerView fifthView;

    public CardMakeReservationStep2Binding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, idViews));
    }

    private CardMakeReservationStep2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base gets the same slot order as the fields below: slot 9 first, then 7 and 8, so
        // firstView is the included box in slot 9.
        super(bindingComponent, root, (InputFieldBinding) bindings[9], (InputFieldBinding) bindings[7],
                (InputFieldBinding) bindings[8], (LinearLayout) bindings[4], (RecyclerView) bindings[3]);
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[10];
        this.firstView = (InputFieldBinding) bindings[9];
        this.secondView = (InputFieldBinding) bindings[7];
        this.thirdView = (InputFieldBinding) bindings[8];
        this.fourthView = (LinearLayout) bindings[4];
        this.fifthView = (RecyclerView) bindings[3];

        // Marking each included binding as contained routes a rebind it requests through this
        // parent binding.
        setContainedBinding(firstView);

        setContainedBinding(secondView);

        setContainedBinding(thirdView);

        // Clears the tags that mapBindings used to find these views.
        fourthView.setTag(null);
        ConstraintLayout cLToolbar = (ConstraintLayout) bindings[0];
        cLToolbar.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.textView = textView;
        textView.setTag(null);
        MaterialCardView leftCardView = (MaterialCardView) bindings[5];
        this.leftCard = leftCardView;
        leftCardView.setTag(null);
        MaterialCardView rightCardView = (MaterialCardView) bindings[6];
        this.rightCard = rightCardView;
        rightCardView.setTag(null);
        fifthView.setTag(null);
        setRootView(root);
        // Listener ids 1 and 2 are the sourceId values handleListener switches on; executeBindings
        // gives leftCard id 1 and rightCard id 2.
        firstClickListener = new ClickListener(this, 1);
        secondClickListener = new ClickListener(this, 2);
        // Leaves only bit 64 set, so the first pass fills every view, including the one-time text
        // and click setup.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // localFieldId is the slot given at registration: 3 and 4 come from the
        // updateStateFlowRegistration calls in executeBindings, and 0 to 2 are the input boxes.
        // Only fieldId 0, a change of the whole value, marks a bit; any other id returns false and
        // requests no rebind.
        if (localFieldId == 0) {
            InputFieldBinding binding = (InputFieldBinding) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
            return false;
        } else if (localFieldId == 1) {
            InputFieldBinding binding = (InputFieldBinding) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
            return false;
        } else if (localFieldId == 2) {
            InputFieldBinding binding = (InputFieldBinding) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
            }
            return false;
        } else if (localFieldId == 3) {
            kotlinx.coroutines.flow.StateFlow reservationRequest = (kotlinx.coroutines.flow.StateFlow) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                return true;
            }
            return false;
        } else if (localFieldId == 4) {
            MutableStateFlow isShowCtaButton = (MutableStateFlow) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 16L;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings keep their own observers, so they get the same owner as the
        // parent.
        secondView.setLifecycleOwner(lifecycleOwner);
        thirdView.setLifecycleOwner(lifecycleOwner);
        firstView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 53 is bound here; any other id returns false and leaves the state
        // unchanged.
        if (53 != variableId) {
            return false;
        }
        data = (ReservationMakeStep2Card) variable;
        synchronized (this) {
            // Bit 32 makes the next pass reread every field of the card, not just the two flows.
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(53);
        requestRebind();
        return true;
    }

    @Override
    public final void handleListener(int sourceId, View view) {
        // Both branches read data at click time and do nothing while no card is set.
        if (sourceId == 1) {
            ReservationMakeStep2Card reservationMakeStep2Card = (ReservationMakeStep2Card) this.data;
            if (reservationMakeStep2Card != null) {
                reservationMakeStep2Card.onClickSkipExtrasReservation.invoke();
            }
        } else if (sourceId == 2) {
            ReservationMakeStep2Card reservationMakeStep2Card = (ReservationMakeStep2Card) this.data;
            if (reservationMakeStep2Card != null) {
                reservationMakeStep2Card.onClickSubmitReservation.invoke();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        InputChangedModel recentTreatmentInput;
        InputChangedModel memoEtcInput;
        InputChangedModel interestedTreatmentInput;
        DiffListManager recyclerState;
        String recentTreatment;
        String etcMemo;
        String interestedTreatment;
        boolean hasEtcRequest;
        boolean canSubmit;
        Boolean showCtaButton;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that lands during this
            // pass sets a fresh bit and schedules another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ReservationMakeStep2Card reservationMakeStep2Card = (ReservationMakeStep2Card) this.data;
        // 0x78 is any of bits 8, 16, 32 or 64; when only input-box bits 1, 2 or 4 are set, every
        // value stays null and only the child bindings run below.
        if ((flags & 0x78L) != 0L) {
            // Input models and list state are read only for a new card or a full invalidate
            // (0x60); after a bare flow emission they stay null, and the 0x60 block below is
            // skipped too.
            if ((flags & 0x60L) == 0L || reservationMakeStep2Card == null) {
                memoEtcInput = null;
                interestedTreatmentInput = null;
                recyclerState = null;
                recentTreatmentInput = null;
            } else {
                memoEtcInput = reservationMakeStep2Card.memoEtcInput;
                interestedTreatmentInput = reservationMakeStep2Card.interestedTreatmentInput;
                recyclerState = reservationMakeStep2Card.reservationRequestRecyclerState;
                recentTreatmentInput = reservationMakeStep2Card.recentTreatmentInput;
            }
            ReservationRequestUiState reservationRequestUiState = null;
            if ((flags & 0x68L) != 0L) {
                StateFlow reservationRequest;
                if (reservationMakeStep2Card != null) {
                    reservationRequest = reservationMakeStep2Card.reservationRequest;
                } else {
                    reservationRequest = null;
                }
                // Re-registers local field 3 on the current card's flow, so a swapped card's old
                // flow stops marking bits and the new flow's emissions set bit 8.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, reservationRequest);
                if (reservationRequest != null) {
                    reservationRequestUiState = (ReservationRequestUiState) reservationRequest.getValue();
                }
            }
            if (reservationRequestUiState != null) {
                recentTreatment = reservationRequestUiState.recentTreatment;
                hasEtcRequest = reservationRequestUiState.checkedRequestTypes.contains(ReservationRequestType.ETC);
                // Submitting needs a checked request type or some entered treatment text
                if (reservationRequestUiState.checkedRequestTypes.isEmpty()) {
                    String recent = reservationRequestUiState.recentTreatment;
                    // Example: no types checked, recentTreatment empty, interestedTreatment "abc":
                    // the empty string fails length > 0 and the interested text passes, so
                    // canSubmit is true; if both are null or empty it is false.
                    if (recent != null && recent.length() > 0) {
                        canSubmit = true;
                    } else {
                        String interested = reservationRequestUiState.interestedTreatment;
                        canSubmit = interested != null && interested.length() > 0;
                    }
                } else {
                    canSubmit = true;
                }
                interestedTreatment = reservationRequestUiState.interestedTreatment;
                etcMemo = reservationRequestUiState.etcMemo;
            } else {
                // With no card or no state yet, the texts clear, the memo box hides and the submit
                // card is disabled.
                interestedTreatment = null;
                etcMemo = null;
                canSubmit = false;
                recentTreatment = null;
                hasEtcRequest = false;
            }
            // 0x70 is bit 16, 32 or 64: the CTA flow is re-registered and read only when it
            // emitted or the card changed; otherwise showCtaButton stays null and the visibility
            // block below is skipped.
            if ((flags & 0x70L) != 0L) {
                MutableStateFlow isShowCtaButton;
                if (reservationMakeStep2Card != null) {
                    isShowCtaButton = reservationMakeStep2Card.isShowCtaButton;
                } else {
                    isShowCtaButton = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, isShowCtaButton);
                if (isShowCtaButton != null) {
                    showCtaButton = (Boolean) isShowCtaButton.getValue();
                } else {
                    showCtaButton = null;
                }
            } else {
                showCtaButton = null;
            }
        } else {
            showCtaButton = null;
            interestedTreatment = null;
            etcMemo = null;
            memoEtcInput = null;
            canSubmit = false;
            recyclerState = null;
            recentTreatment = null;
            hasEtcRequest = false;
            recentTreatmentInput = null;
            interestedTreatmentInput = null;
        }
        // Example: reservationRequest emits, so flags is 8; only this block runs, setting the
        // three texts, showing the memo box only if ETC is checked and enabling rightCard by
        // canSubmit.
        if ((flags & 0x68L) != 0L) {
            this.firstView.setInputText(recentTreatment);
            ViewExtensionsKt.setVisibleOrGone(this.secondView.getRoot(), hasEtcRequest);
            this.secondView.setInputText(etcMemo);
            this.thirdView.setInputText(interestedTreatment);
            this.rightCard.setEnabled(canSubmit);
        }
        if ((flags & 0x60L) != 0L) {
            this.firstView.setInputModel(recentTreatmentInput);
            this.secondView.setInputModel(memoEtcInput);
            this.thirdView.setInputModel(interestedTreatmentInput);
            // The list items come from the card's DiffListManager and are replaced only for a new
            // card or a full invalidate.
            RecyclerViewUtils.setItems(this.fifthView, recyclerState);
        }
        if ((flags & 0x70L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.fourthView, showCtaButton);
        }
        // Bit 64 is set only by invalidateAll, so the hint text and login-checked clicks are bound
        // once; the listeners read data when clicked, so a new card needs no rebinding here.
        if ((flags & 0x40L) != 0L) {
            TextView textView = this.textView;
            String string = textView.getResources().getString(2132018689);
            TextViewExtensionsKt.setHtmlTextWithLinks(textView, string, null);
            ViewExtensionsKt.bindClickWithLoginCheck(this.leftCard, this.firstClickListener, null, null);
            ViewExtensionsKt.bindClickWithLoginCheck(this.rightCard, this.secondClickListener, null, null);
        }
        // The children run after this binding has set their text and models, so their pass sees
        // the new values; their own changes, bits 1, 2 and 4 here, take effect in these calls.
        ViewDataBinding.executeBindingsOn(this.secondView);
        ViewDataBinding.executeBindingsOn(this.thirdView);
        ViewDataBinding.executeBindingsOn(this.firstView);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Work is pending if the parent has bits set or any of the three included bindings does.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.secondView.hasPendingBindings()) {
            return true;
        }
        if (this.thirdView.hasPendingBindings()) {
            return true;
        }
        if (this.firstView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 falls inside every mask in executeBindings, so the next pass redoes all views;
            // the children are invalidated as well.
            this.dirtyFlags = 64L;
        }
        this.secondView.invalidateAll();
        this.thirdView.invalidateAll();
        this.firstView.invalidateAll();
        requestRebind();
    }
}
