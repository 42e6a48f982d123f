package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.explore.MainRootViewModel;
import app.ui.actions.MyPageViewModel;

/**
 * Abstract holder for a list screen's views. The constructor sets only the five view references.
 */
public abstract class ListLayoutBinding extends ViewDataBinding {
    public final AppCompatImageView actionIconOne;
    public final AppCompatImageView actionIconTwo;
    public final AppCompatImageView headerIcon;
    public final RecyclerView itemList;
    /**
     * itemViewModel and viewModel are left null by the constructor and stay assignable afterwards.
     */
    public MainRootViewModel itemViewModel;
    public final ConstraintLayout rootLayout;
    public MyPageViewModel viewModel;
    /** The variables as the generated subclass reads them (view model 53, item view model 67). */
    public MyPageViewModel mViewModel;
    public MainRootViewModel mItemViewModel;

    public ListLayoutBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView headerIcon, ConstraintLayout rootLayout, AppCompatImageView actionIconOne, AppCompatImageView actionIconTwo, RecyclerView itemList) {
        super(bindingComponent, root, 1);
        this.headerIcon = headerIcon;
        this.rootLayout = rootLayout;
        this.actionIconOne = actionIconOne;
        this.actionIconTwo = actionIconTwo;
        this.itemList = itemList;
    }

    /** The My page menu list (fragment_main_my): the item list. */
    public RecyclerView getRvMyHome() {
        return itemList;
    }

    /** The help icon of the My page header: the second action icon, clicked from the screen's code. */
    public AppCompatImageView getIvZendeskHelp() {
        return actionIconTwo;
    }
}
