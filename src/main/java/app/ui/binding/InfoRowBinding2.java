/*
 * Holds the five views of a review row and observes no local fields. Each view argument goes into
 * two final fields, one generic name and one review-specific name, so both sets of names point at
 * the same views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home.cards.HomeBestReviewCell;

public abstract class InfoRowBinding2 extends ViewDataBinding {

    /**
     * Null until a subclass or caller assigns it; the constructor sets neither this nor
     * labelModel.
     */
    public HomeBestReviewCell model;
    public final TextView secondaryView;
    public final AppCompatImageView container;
    public final TextView valueView;
    public final AppCompatTextView bodyView;
    public final View divider;
    /**
     * The same views and model under the names the review cell bindings use (product name, photo,
     * rating, solution tags, bottom divider). No evidence beyond those bindings.
     */
    public HomeBestReviewCell labelModel;
    public final TextView productName;
    public final AppCompatImageView photoView;
    public final TextView ratingText;
    public final AppCompatTextView solutionTags;
    public final View bottomDivider;

    public InfoRowBinding2(
            DataBindingComponent component,
            View root,
            TextView titleView,
            AppCompatImageView iconView,
            TextView valueView,
            AppCompatTextView bodyView,
            View divider
    ) {
        // Zero observed local fields, so this class itself reacts to no LiveData or observable
        // changes.
        super(component, root, 0);
        this.secondaryView = titleView;
        this.container = iconView;
        this.valueView = valueView;
        this.bodyView = bodyView;
        this.divider = divider;
        this.productName = titleView;
        this.photoView = iconView;
        this.ratingText = valueView;
        this.solutionTags = bodyView;
        this.bottomDivider = divider;
    }
}
