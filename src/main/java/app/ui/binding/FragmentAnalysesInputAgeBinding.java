/*
 * Abstract data-binding base holding two edit fields, an included title bar binding and a scroll
 * container, plus the AgeInputViewModel a subclass binds to them.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ai.analysis.inputage.AgeInputViewModel;

public abstract class FragmentAnalysesInputAgeBinding extends ViewDataBinding {

    public final AppCompatEditText editTen;
    public final AppCompatEditText editUnit;
    public final AppbarTitleBarBinding footerInclude;
    public final NestedScrollView scrollContainer;

    public AgeInputViewModel viewModel;

    public FragmentAnalysesInputAgeBinding(DataBindingComponent bindingComponent, View root,
                           AppCompatEditText titleEdit, AppCompatEditText bodyEdit,
                           AppbarTitleBarBinding footerInclude, NestedScrollView scrollContainer) {
        // The 2 reserves two observable local fields for the subclass's change tracking.
        super(bindingComponent, root, 2);
        // The first edit argument is stored as editTen and the second as editUnit, so callers must
        // pass them in that order.
        this.editTen = titleEdit;
        this.editUnit = bodyEdit;
        this.footerInclude = footerInclude;
        this.scrollContainer = scrollContainer;
    }

}
