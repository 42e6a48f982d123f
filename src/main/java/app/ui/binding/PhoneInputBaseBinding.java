/*
 * Holds references to the views of a phone input layout: a card, a constraint layout, a progress
 * overlay, an edit text, a scroll container, a country list and an error text. Subclasses inherit
 * these fields and do the binding work.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.report.ReportContentViewModel;

public abstract class PhoneInputBaseBinding extends ViewDataBinding {
    public final MaterialCardView cardContainer;
    public final ConstraintLayout phoneInputLayout;
    public final FrameLayout progressOverlay;
    public final EditText phoneEditText;
    public final NestedScrollView scrollContainer;
    public final TextView errorText;
    /**
     * This field is not final and the constructor does not set it, so it stays null until other
     * code assigns it.
     */
    public ReportContentViewModel phoneCountryPicker;
    public final RecyclerView countryList;

    public PhoneInputBaseBinding(DataBindingComponent dataBindingComponent, View view, MaterialCardView card_container, ConstraintLayout phone_input_layout, EditText phoneEditText, FrameLayout progress_overlay, NestedScrollView scroll_container, RecyclerView country_list, TextView error_text) {
        // The 3 tells ViewDataBinding how many observable slots to allocate for subclasses to
        // register into.
        super(dataBindingComponent, view, 3);
        this.cardContainer = card_container;
        this.phoneInputLayout = phone_input_layout;
        this.phoneEditText = phoneEditText;
        this.progressOverlay= progress_overlay;
        this.scrollContainer = scroll_container;
        this.countryList = country_list;
        this.errorText = error_text;
    }
}
