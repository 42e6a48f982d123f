package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.brisavel.RecommendationItem;
import jalvitro.mobile.designsystem.button.DesignButton;

/**
 * Base of FaceRecommendationsBindingImpl (one treatment recommendation): the detail button, the
 * recommendation list and the average price text, with the item variable (BR 38). One observable
 * local field (the item's expanded flow). No evidence beyond FaceRecommendationsBindingImpl.
 */
public abstract class FaceRecommendationsBinding extends ViewDataBinding {

    public final DesignButton detailButton;

    public final RecyclerView recommendationList;

    public final AppCompatTextView averagePriceText;

    protected RecommendationItem item;

    protected FaceRecommendationsBinding(DataBindingComponent component, View root, DesignButton detailButton, RecyclerView recommendationList, AppCompatTextView averagePriceText) {
        super(component, root, 1);
        this.detailButton = detailButton;
        this.recommendationList = recommendationList;
        this.averagePriceText = averagePriceText;
    }

    public RecommendationItem getItem() {
        return item;
    }
}
