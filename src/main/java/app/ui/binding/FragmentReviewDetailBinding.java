/*
 * Holds the frame container and list of a review-detail layout, plus the ReviewDetailViewModel its
 * subclass binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.review.detail.ReviewDetailViewModel;

public abstract class FragmentReviewDetailBinding extends ViewDataBinding {

  public final FrameLayout container;

  public final RecyclerView listView;

  public ReviewDetailViewModel viewModel;

  public FragmentReviewDetailBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout container, RecyclerView listView) {
    // One observable slot is reserved; the subclass uses slot 0 for the title bar's show LiveData.
    super(_bindingComponent, _root, 1);
    this.container = container;
    this.listView = listView;
  }
}
