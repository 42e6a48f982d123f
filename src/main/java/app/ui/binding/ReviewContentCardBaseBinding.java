/*
 * Holds the review card's views as public final fields, so the concrete binding and its callers
 * reach them directly. It also holds the two bound variables, which the concrete binding fills and
 * exposes through the getters. The constructor only stores what it is given; view mapping,
 * observer registration and binding execution all happen in the subclass. Each field is assigned
 * exactly once here, so the subclass must pass every view in the constructor's order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

import jalvitro.mobile.custom.NestedScrollableHost;
import jalvitro.mobile.ui.component.review.ReviewContentCard;

/**
 * Base of the review content card binding (layout card_review_content): the views its concrete
 * binding maps, in the order that binding passes them, and its two variables (the card, id 38, and
 * the count, id 39). The four StateFlows the card exposes are observed in local field slots 0..3.
 */
public abstract class ReviewContentCardBaseBinding extends ViewDataBinding {

  /**
   * The card container and its top controls, each set once in the constructor and never
   * reassigned.
   */
  public final MaterialCardView cardView;
  public final AppCompatImageView moreButton;
  public final TextView evaluationText;
  public final ChipGroup tagChipGroup;
  public final ImageView skinTypeImage;
  public final LinearLayout contentLayout;
  public final LinearLayout noEvaluationLayout;
  public final LinearLayout rootLayout;
  public final LinearLayout evaluationLayout;
  public final LinearLayout tipLayout;
  /**
   * The two animation views, followed by the image pager host and the two lists.
   */
  public final LottieAnimationView likeLottie;
  public final LottieAnimationView scrapLottie;
  public final NestedScrollableHost imageScrollHost;
  public final RecyclerView imageRecycler;
  public final RecyclerView keywordRecycler;
  /**
   * Eight text views in a row, so their order in the constructor is easy to mix up.
   */
  public final TextView reviewDateText;
  public final TextView reviewContentText;
  public final TextView likeCountView;
  public final TextView nicknameView;
  public final TextView ratingView;
  public final TextView translatedContentText;
  public final TextView reviewTypeText;
  public final TextView scrapCountView;
  public final TextView memberInfoText;
  public final View likeButton;
  /** The view mapped by id between the like and scrap areas; no evidence beyond the binding. */
  public final View actionDivider;
  public final View scrapButton;
  /**
   * Each stub's inner binding exists only once the stub has been inflated; until then, getBinding
   * on the proxy returns null.
   */
  public final ViewStubProxy expandedStub;
  public final ViewStubProxy myReviewStub;
  public final ViewStubProxy reportedStub;
  public final ViewStubProxy badgeStub;

  /** The bound card (variable 38). */
  protected ReviewContentCard mReviewCard;

  /** The card's position in its list (variable 39). */
  protected Integer mReviewCount;

  /**
   * Many adjacent parameters share a type (TextView, LinearLayout, View), so swapped arguments
   * still compile but bind the wrong view.
   */
  protected ReviewContentCardBaseBinding(DataBindingComponent component, View root,
      MaterialCardView cardView, AppCompatImageView moreButton, TextView evaluationText,
      ChipGroup tagChipGroup, ImageView skinTypeImage, LinearLayout contentLayout,
      LinearLayout noEvaluationLayout, LinearLayout rootLayout, LinearLayout evaluationLayout,
      LinearLayout tipLayout, LottieAnimationView likeLottie, LottieAnimationView scrapLottie,
      NestedScrollableHost imageScrollHost, RecyclerView imageRecycler,
      RecyclerView keywordRecycler, TextView reviewDateText, TextView reviewContentText,
      TextView likeCountView, TextView nicknameView, TextView ratingView,
      TextView translatedContentText, TextView reviewTypeText, TextView scrapCountView,
      TextView memberInfoText, View likeButton, View actionDivider, View scrapButton,
      ViewStubProxy expandedStub, ViewStubProxy myReviewStub, ViewStubProxy reportedStub,
      ViewStubProxy badgeStub) {
    // The 4 sets how many local observable slots the binding allocates, one for each StateFlow the
    // card exposes. Any observer registered at slot 4 or above falls outside this allocation.
    super(component, root, 4);
    this.cardView = cardView;
    this.moreButton = moreButton;
    this.evaluationText = evaluationText;
    this.tagChipGroup = tagChipGroup;
    this.skinTypeImage = skinTypeImage;
    this.contentLayout = contentLayout;
    this.noEvaluationLayout = noEvaluationLayout;
    this.rootLayout = rootLayout;
    this.evaluationLayout = evaluationLayout;
    this.tipLayout = tipLayout;
    this.likeLottie = likeLottie;
    this.scrapLottie = scrapLottie;
    this.imageScrollHost = imageScrollHost;
    this.imageRecycler = imageRecycler;
    this.keywordRecycler = keywordRecycler;
    this.reviewDateText = reviewDateText;
    this.reviewContentText = reviewContentText;
    this.likeCountView = likeCountView;
    this.nicknameView = nicknameView;
    this.ratingView = ratingView;
    this.translatedContentText = translatedContentText;
    this.reviewTypeText = reviewTypeText;
    this.scrapCountView = scrapCountView;
    this.memberInfoText = memberInfoText;
    this.likeButton = likeButton;
    this.actionDivider = actionDivider;
    this.scrapButton = scrapButton;
    this.expandedStub = expandedStub;
    this.myReviewStub = myReviewStub;
    this.reportedStub = reportedStub;
    this.badgeStub = badgeStub;
  }

  /**
   * Returns null until the subclass has set the card variable.
   */
  public ReviewContentCard getReviewCard() {
    return mReviewCard;
  }

  /**
   * The value is boxed and starts as null, so a caller that unboxes it must first check for null.
   */
  public Integer getReviewCount() {
    return mReviewCount;
  }
}
