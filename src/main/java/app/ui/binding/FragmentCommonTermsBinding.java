/*
 * Declares the views a terms binding exposes: an included title-bar binding, a design button, a
 * select-all checkbox, a terms RecyclerView and two TextViews. Each view is also stored under a
 * second name, and the constructor fills both sets of fields from the same arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.list2.TermsViewModel;
import jalvitro.mobile.designsystem.button.DesignButton;

public abstract class FragmentCommonTermsBinding extends androidx.databinding.ViewDataBinding {
    public final AppbarTitleBarBinding includedLayout;
    public final DesignButton nextButton;
    public final AppCompatCheckBox selectAllCheckbox;
    public final RecyclerView termsList;
    public final TextView termsRequiredMessage;
    public final TextView titleAllAgree;
    public TermsViewModel viewModel;
    // The names the terms binding (FragmentCommonTermsBindingImpl) uses for the same views: the included title
    // bar, the action button, the terms list, the title and the description text.
    public final AppbarTitleBarBinding mboundView5;
    public final DesignButton mboundView2;
    public final RecyclerView recyclerView;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public TermsViewModel mViewModel;

    public FragmentCommonTermsBinding(DataBindingComponent dataBindingComponent, View view, AppbarTitleBarBinding titleBarBinding8, DesignButton designButton, AppCompatCheckBox appCompatCheckBox, RecyclerView recyclerView, TextView textView, TextView textView2) {
        // The 5 is the number of observed local slots, 0 to 4, that FragmentCommonTermsBindingImpl
        // handles in onFieldChange.
        super(dataBindingComponent, view, 5);
        this.includedLayout = titleBarBinding8;
        this.nextButton = designButton;
        this.selectAllCheckbox = appCompatCheckBox;
        this.termsList = recyclerView;
        this.termsRequiredMessage = textView;
        this.titleAllAgree = textView2;
        this.mboundView5 = titleBarBinding8;
        this.mboundView2 = designButton;
        this.recyclerView = recyclerView;
        // The pairs cross: mboundView3 gets textView2, the same view as titleAllAgree, and
        // mboundView4 gets textView, the same view as termsRequiredMessage.
        this.mboundView3 = textView2;
        this.mboundView4 = textView;
    }
}
