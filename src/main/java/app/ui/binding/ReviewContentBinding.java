/*
 * Abstract binding for a review card with an image and four texts. It carries a WriteReviewContent
 * and a one-argument callback, which subclasses receive through setContent and setOnSubmit.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jalvitro.mobile.domain.model.review.WriteReviewContent;

import kotlin.jvm.functions.Function1;

public abstract class ReviewContentBinding extends ViewDataBinding {

    /**
     * A raw Function1, so its argument and result types are not checked here.
     */
    public Function1 onSubmit;

    public WriteReviewContent content;

    public ReviewContentBinding(DataBindingComponent bindingComponent, View root,
                                ShapeableImageView imageView, AppCompatTextView firstText,
                                AppCompatTextView secondText, AppCompatTextView thirdText,
                                AppCompatTextView fourthText) {
        // No observed-field slots are reserved.
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        // Each alias holds the very same view object as its positional field, so useDateView ==
        // firstText and so on. Setting text through either name changes the one view.
        this.useDateView = firstText;
        this.dateLabelView = secondText;
        this.eventNameView = thirdText;
        this.hospitalNameView = fourthText;
    }

    /**
     * The four texts in constructor order under the names the write-review binding uses (use date,
     * date label, event name, hospital name). No evidence beyond WriteReviewContentBinding.
     */
    public final AppCompatTextView useDateView;

    public final AppCompatTextView dateLabelView;

    public final AppCompatTextView eventNameView;

    public final AppCompatTextView hospitalNameView;

    public final ShapeableImageView imageView;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public final AppCompatTextView thirdText;

    public final AppCompatTextView fourthText;

    public abstract void setContent(WriteReviewContent item);

    public abstract void setOnSubmit(Function1 item);
}
