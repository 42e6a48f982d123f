/*
 * Abstract binding base for a form layout that holds two filter includes, a filter panel include,
 * a button container and a nested scroll container, plus a public InterestViewModel slot. The
 * constructor stores the views as given and tells ViewDataBinding to reserve ten local fields for
 * observation.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.status.InterestViewModel;

public abstract class ListFormBinding extends ViewDataBinding {

    public final FilterBinding firstInclude;
    public final FilterBinding secondInclude;
    public final FilterPanelBinding thirdInclude;
    public final LinearLayoutCompat buttonContainer;
    public final NestedScrollView scrollContainer;

    /**
     * The constructor does not assign this field, so it is null until set.
     */
    public InterestViewModel listViewModel;

    public ListFormBinding(DataBindingComponent bindingComponent, View root,
                          FilterBinding firstInclude, FilterBinding secondInclude,
                          FilterPanelBinding thirdInclude, LinearLayoutCompat buttonContainer,
                          NestedScrollView scrollContainer) {
        super(bindingComponent, root, 10);
        this.firstInclude = firstInclude;
        this.secondInclude = secondInclude;
        this.thirdInclude = thirdInclude;
        this.buttonContainer = buttonContainer;
        this.scrollContainer = scrollContainer;
    }

}
