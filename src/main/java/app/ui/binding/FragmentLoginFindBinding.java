/*
 * Abstract data-binding base for a form with tabs. It holds public final references to two
 * buttons, three containers, four edit texts, six labels, a card, a scroll view, a tab layout and
 * a divider, plus a FindViewModel holder. setViewModel is abstract, so any instance comes from a
 * subclass that implements it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.login.find.FindViewModel;

public abstract class FragmentLoginFindBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Plain public field; assigning it directly raises no dirty flag and requests no rebind.
     */
    public FindViewModel viewModelHolder;

    public final Button firstButton;
    public final Button secondButton;
    public final ConstraintLayout firstContainer;
    public final ConstraintLayout secondContainer;
    public final ConstraintLayout thirdContainer;
    public final AppCompatEditText firstInput;
    public final AppCompatEditText secondInput;
    public final AppCompatEditText thirdInput;
    public final AppCompatEditText fourthInput;
    public final com.google.android.material.card.MaterialCardView formCard;
    public final android.widget.ScrollView formScroll;
    public final com.google.android.material.tabs.TabLayout formTabs;
    public final AppCompatTextView firstLabel;
    public final AppCompatTextView secondLabel;
    public final AppCompatTextView thirdLabel;
    public final AppCompatTextView fourthLabel;
    public final AppCompatTextView fifthLabel;
    public final AppCompatTextView sixthLabel;
    public final View divider;

    /**
     * Arguments are positional and stored in order: two buttons, three constraint layouts, four
     * edit texts, the card, the scroll view, the tab layout, six text views and a trailing View.
     * For example, the sixth view argument becomes firstInput and the last becomes divider.
     */
    public FragmentLoginFindBinding(DataBindingComponent component, View view, Button button, Button button2, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, AppCompatEditText appCompatEditText, AppCompatEditText appCompatEditText2, AppCompatEditText appCompatEditText3, AppCompatEditText appCompatEditText4, com.google.android.material.card.MaterialCardView materialCardView, android.widget.ScrollView scrollView, com.google.android.material.tabs.TabLayout tabLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, View view2) {
        // Sixteen is the local field count passed to ViewDataBinding, the number of observable
        // slots a subclass can register.
        super(component, view, 16);
        this.firstButton = button;
        this.secondButton = button2;
        this.firstContainer = constraintLayout;
        this.secondContainer = constraintLayout2;
        this.thirdContainer = constraintLayout3;
        this.firstInput = appCompatEditText;
        this.secondInput = appCompatEditText2;
        this.thirdInput = appCompatEditText3;
        this.fourthInput = appCompatEditText4;
        this.formCard = materialCardView;
        this.formScroll = scrollView;
        this.formTabs = tabLayout;
        this.firstLabel = appCompatTextView;
        this.secondLabel = appCompatTextView2;
        this.thirdLabel = appCompatTextView3;
        this.fourthLabel = appCompatTextView4;
        this.fifthLabel = appCompatTextView5;
        this.sixthLabel = appCompatTextView6;
        this.divider = view2;
    }

    public abstract void setViewModel(FindViewModel viewModel);
}
