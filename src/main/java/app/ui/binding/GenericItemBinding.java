/*
 * Abstract base that holds up to three views for several item layouts. Each constructor stores its
 * arguments into primaryView, secondaryView and tertiaryView, whatever order the parameters arrive
 * in. Each one also passes its own observed-field count to ViewDataBinding. Only the first and
 * last constructors also fill firstView, secondView and thirdView; the others leave them null.
 * Callers must know which constructor built an instance before casting the Object-typed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

public abstract class GenericItemBinding extends ViewDataBinding {

    @Nullable
    public Object boundItem;
    /**
     * The bound variable as several item bindings name it (set by their setVariable).
     */
    @Nullable
    public Object data;
    /**
     * The three views in the order the three-view constructors receive them, as the card bindings
     * that pass (title, icon, list) read them. No evidence beyond those bindings.
     */
    @Nullable
    public Object firstView;
    @Nullable
    public Object secondView;
    @Nullable
    public Object thirdView;
    /**
     * Typed Object because one overload passes arbitrary Objects; every constructor assigns both
     * primaryView and secondaryView.
     */
    @NonNull
    public final Object primaryView;
    @NonNull
    public final Object secondaryView;
    /**
     * Left null by the MaterialCardView and AppCompatImageView overloads, which take only two
     * views.
     */
    @Nullable
    public Object tertiaryView;

    /**
     * The position-named aliases here follow the argument order, which matches the field names in
     * this overload.
     */
    public GenericItemBinding(DataBindingComponent bindingComponent, View root, View primaryView, View secondaryView, View tertiaryView) {
        super(bindingComponent, root, 0);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.firstView = primaryView;
        this.secondView = secondaryView;
        this.thirdView = tertiaryView;
    }

    /**
     * The only overload that reserves two observed local fields; it does not fill the
     * position-named aliases.
     */
    public GenericItemBinding(DataBindingComponent bindingComponent, View root, Object primaryView, Object secondaryView, View tertiaryView) {
        super(bindingComponent, root, 2);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
    }

    /**
     * The trailing boolean is what separates this signature from the first constructor's five-View
     * one. Here the third and fourth arguments are stored as tertiary and then secondary.
     */
    public GenericItemBinding(DataBindingComponent bindingComponent, View root, View primaryView, View tertiaryView, View secondaryView, boolean flag) {
        super(bindingComponent, root, 0);
        this.primaryView = primaryView;
        this.tertiaryView = tertiaryView;
        this.secondaryView = secondaryView;
    }

    /**
     * Two views and one observed field; tertiaryView stays null.
     */
    public GenericItemBinding(DataBindingComponent bindingComponent, View root, MaterialCardView primaryView, View secondaryView) {
        super(bindingComponent, root, 1);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    public GenericItemBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView primaryView, ConstraintLayout secondaryView) {
        super(bindingComponent, root, 0);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    /**
     * Reserves one observed field; the RecyclerView is kept as secondaryView.
     */
    public GenericItemBinding(DataBindingComponent bindingComponent, View root, View primaryView, RecyclerView secondaryView, View tertiaryView) {
        super(bindingComponent, root, 1);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
    }

    /**
     * The RecyclerView comes first in the parameters but is stored as secondaryView, with the two
     * TextViews as primary and tertiary.
     */
    public GenericItemBinding(DataBindingComponent bindingComponent, View root, RecyclerView secondaryView, TextView primaryView, TextView tertiaryView) {
        super(bindingComponent, root, 0);
        this.secondaryView = secondaryView;
        this.primaryView = primaryView;
        this.tertiaryView = tertiaryView;
    }

    /**
     * The Lottie view is kept as tertiaryView and the list as secondaryView; one observed field is
     * reserved.
     */
    public GenericItemBinding(DataBindingComponent bindingComponent, View root, final TextView primaryView, final LottieAnimationView tertiaryView, final RecyclerView secondaryView) {
        super(bindingComponent, root, 1);
        this.primaryView = primaryView;
        this.tertiaryView = tertiaryView;
        this.secondaryView = secondaryView;
    }

    /**
     * firstView receives tertiaryView here, so the position-named aliases follow argument order
     * and not the field names. A reader using firstView gets the AppCompatTextView.
     */
    public GenericItemBinding(DataBindingComponent bindingComponent, View root, final AppCompatTextView tertiaryView, View primaryView, View secondaryView) {
        super(bindingComponent, root, 0);
        this.tertiaryView = tertiaryView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.firstView = tertiaryView;
        this.secondView = primaryView;
        this.thirdView = secondaryView;
    }
}
