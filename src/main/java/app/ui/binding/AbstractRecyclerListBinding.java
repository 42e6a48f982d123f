/*
 * Base binding holding a title text view, a RecyclerView and a MyQuestionViewModel. It stores the
 * views given by a subclass and leaves viewModel for the subclass to set.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.mypage.MyQuestionViewModel;

public abstract class AbstractRecyclerListBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;

    public final RecyclerView recyclerView;

    public MyQuestionViewModel viewModel;

    /**
     * Parameter order differs from the other bases: root comes first and the binding component
     * third. Zero local fields are passed on.
     */
    public AbstractRecyclerListBinding(View _root, AppCompatTextView titleText, DataBindingComponent _bindingComponent, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }
}
