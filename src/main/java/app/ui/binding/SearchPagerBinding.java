/*
 * Abstract base that holds the views of a search screen, together with its search view model
 * variable: an input, an icon, a root layout, five lists, tabs, two texts and a pager. Subclasses
 * perform the binding. All twelve views are final and set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class SearchPagerBinding extends androidx.databinding.ViewDataBinding {
  // variables
  @Nullable
  public app.search2.SearchViewModel viewModel;
  // views
  @NonNull
  public final EditText inputField;
  @NonNull
  public final AppCompatImageView iconView;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final RecyclerView firstList;
  @NonNull
  public final RecyclerView secondList;
  @NonNull
  public final RecyclerView thirdList;
  @NonNull
  public final RecyclerView fourthList;
  @NonNull
  public final RecyclerView fifthList;
  @NonNull
  public final TabLayout tabs;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final ViewPager2 pager;

  /**
   * The views arrive already resolved from the subclass, in the order the fields are declared.
   */
  public SearchPagerBinding(@Nullable DataBindingComponent component, @NonNull View root, EditText inputField, AppCompatImageView iconView, ConstraintLayout rootLayout
      , RecyclerView firstList
      , RecyclerView secondList
      , RecyclerView thirdList
      , RecyclerView fourthList
      , RecyclerView fifthList
      , TabLayout tabs
      , TextView titleText
      , TextView subtitleText
      , ViewPager2 pager
      ) {
    // The 2 reserves two local observed-field slots for a subclass's onFieldChange().
    super(component, root, 2);
    this.inputField = inputField;
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.fourthList = fourthList;
    this.fifthList = fifthList;
    this.tabs = tabs;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.pager = pager;
  }

}
