package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.review.listener.WritableReviewCell;

/**
 * Shared base of the writable-review bindings. The writable review row (WritableReviewEventBinding)
 * fills the three texts and the included review content; the rank card (RankCardBinding) fills
 * header, content and footer. Fields a constructor does not take stay null.
 */
public abstract class WritableReviewBindingBase extends ViewDataBinding {

    public final AppCompatTextView firstText;
    public final ReviewContentBinding reviewContent;
    public final AppCompatTextView secondText;
    public final AppCompatTextView thirdText;

    public final View headerView;
    public final View contentView;
    public final View footerView;

    /** The bound cell of the writable review row; set by its setVariable. */
    @Nullable
    public WritableReviewCell item;

    /** The rank card's bound card and its position (RankCardBinding casts them at use). */
    public Object rankContentCard;
    public Object firstItem;

    public WritableReviewBindingBase(DataBindingComponent bindingComponent, View root, AppCompatTextView firstText,
            ReviewContentBinding reviewContent, AppCompatTextView secondText, AppCompatTextView thirdText) {
        // Local field 0 is the included review content.
        super(bindingComponent, root, 1);
        this.firstText = firstText;
        this.reviewContent = reviewContent;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.headerView = null;
        this.contentView = null;
        this.footerView = null;
    }

    public WritableReviewBindingBase(DataBindingComponent bindingComponent, View root, TextView headerView,
            TextView contentView, FrameLayout footerView) {
        super(bindingComponent, root, 0);
        this.headerView = headerView;
        this.contentView = contentView;
        this.footerView = footerView;
        this.firstText = null;
        this.reviewContent = null;
        this.secondText = null;
        this.thirdText = null;
    }
}
