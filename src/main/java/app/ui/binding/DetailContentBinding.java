/*
 * Abstract binding base that holds twenty-one view and include references, all handed in by a
 * subclass constructor, plus a public WriteReviewViewModel slot. The constructor only stores the
 * references and tells ViewDataBinding to reserve seven local fields for observable tracking. A
 * set of getters exposes some of the fields under the layout's own view names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jalvitro.mobile.ui.component.ratingbar.RatingBar;

import review.write.support.WriteReviewViewModel;

/**
 * Every field is final and set once in the constructor, so the set of views is fixed for the life
 * of the binding.
 */
public abstract class DetailContentBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    /**
     * leftInclude and rightInclude are child bindings rather than views, and they are the values
     * returned by the two input-box getters below.
     */
    public final InputFieldBinding leftInclude;
    public final InputFieldBinding rightInclude;
    public final FrameLayout bannerFrame;
    public final HorizontalScrollView scrollView;
    public final AppCompatImageView iconImage;
    /**
     * content is a ReviewContentBinding, not a view, and getLayoutWritableReviewEvent returns it.
     */
    public final ReviewContentBinding content;
    public final NestedScrollView nestedScroll;
    public final RatingBar ratingBar;
    public final ConstraintLayout actionLayout;
    public final RecyclerView firstRecycler;
    public final RecyclerView secondRecycler;
    public final RecyclerView thirdRecycler;
    public final AppCompatTextView firstLabel;
    public final AppCompatTextView secondLabel;
    public final AppCompatTextView thirdLabel;
    public final View firstDivider;
    public final View secondDivider;
    public final View thirdDivider;

    /**
     * The constructor does not assign this field, so it is null until something sets it.
     */
    public WriteReviewViewModel viewModel;

    public DetailContentBinding(DataBindingComponent bindingComponent, View root,
                               AppCompatTextView titleText, ConstraintLayout headerLayout,
                               ConstraintLayout contentLayout, InputFieldBinding leftInclude,
                               InputFieldBinding rightInclude, FrameLayout bannerFrame,
                               HorizontalScrollView scrollView, AppCompatImageView iconImage,
                               ReviewContentBinding content, NestedScrollView nestedScroll,
                               RatingBar ratingBar, ConstraintLayout actionLayout,
                               RecyclerView firstRecycler, RecyclerView secondRecycler,
                               RecyclerView thirdRecycler, AppCompatTextView firstLabel,
                               AppCompatTextView secondLabel, AppCompatTextView thirdLabel,
                               View firstDivider, View secondDivider, View thirdDivider) {
        // 7 is the local field count, which the base class uses to size its table of observed
        // fields.
        super(bindingComponent, root, 7);
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.leftInclude = leftInclude;
        this.rightInclude = rightInclude;
        this.bannerFrame = bannerFrame;
        this.scrollView = scrollView;
        this.iconImage = iconImage;
        this.content = content;
        this.nestedScroll = nestedScroll;
        this.ratingBar = ratingBar;
        this.actionLayout = actionLayout;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.thirdRecycler = thirdRecycler;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
    }

    // The layout's own view names (fragment_write_reveiw), as WriteReviewBinding reads them.
    public AppCompatTextView getTvUploadButton() { return titleText; }
    /**
     * Each getter returns its stored field directly. The names differ from the field names, for
     * example getClReviewInput returns headerLayout and getClRoot returns actionLayout.
     */
    public ConstraintLayout getClReviewInput() { return headerLayout; }
    public ConstraintLayout getClReviewEvent() { return contentLayout; }
    public InputFieldBinding getInputBoxWriteReview() { return leftInclude; }
    public InputFieldBinding getInputBoxWriteReviewEvent() { return rightInclude; }
    public FrameLayout getFlAppbar() { return bannerFrame; }
    public AppCompatImageView getImgBtnUploadImg() { return iconImage; }
    public ReviewContentBinding getLayoutWritableReviewEvent() { return content; }
    public ConstraintLayout getClRoot() { return actionLayout; }
    /**
     * The three recyclers map in order to photos, top cards and middle cards.
     */
    public RecyclerView getRvPhotos() { return firstRecycler; }
    public RecyclerView getRvTopCards() { return secondRecycler; }
    public RecyclerView getRvMiddleCards() { return thirdRecycler; }
    public AppCompatTextView getTvPhotoRemaining() { return firstLabel; }
    /**
     * getTxtHospitalName returns thirdLabel, while getTvPhotoRemaining returns firstLabel.
     */
    public AppCompatTextView getTxtHospitalName() { return thirdLabel; }
    /**
     * Returns firstDivider, the first of the three divider views.
     */
    public View getViewDivider() { return firstDivider; }
}
