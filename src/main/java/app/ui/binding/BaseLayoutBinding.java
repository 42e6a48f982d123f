/*
 * Holds generic header, content, footer and extra slots shared by several layout bindings, plus
 * item and firstItem fields that subclasses fill in. Each constructor takes a different mix of
 * view types and passes ViewDataBinding a local field count from 0 to 3, the number of observables
 * the subclass watches. contentView and extraView are typed Object so they can hold either a View
 * or a nested binding, as the LabelBinding and ItemIconBinding constructors show. None of the
 * constructors sets item or firstItem.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public abstract class BaseLayoutBinding extends ViewDataBinding {

  public final View headerView;

  /**
   * Typed Object rather than View because one constructor stores an ItemIconBinding here.
   */
  public final Object contentView;

  public final View footerView;

  /**
   * Not final, and it stays null when the three-view constructor is used.
   */
  public Object extraView;

  public Object firstItem;

  /**
   * The bound item variable; subclasses cast it to their model type.
   */
  public Object item;

  public BaseLayoutBinding(DataBindingComponent _bindingComponent, View _root, View headerView,
      View contentView, ViewGroup footerView, View extraView) {
    super(_bindingComponent, _root, 0);
    this.headerView = headerView;
    this.contentView = contentView;
    this.footerView = footerView;
    this.extraView = extraView;
  }

  /**
   * Reserves one observed local field; footerView and extraView receive text views here.
   */
  public BaseLayoutBinding(DataBindingComponent _bindingComponent, View _root, View headerView,
      Object contentView, AppCompatTextView footerView, AppCompatTextView extraView) {
    super(_bindingComponent, _root, 1);
    this.headerView = headerView;
    this.contentView = contentView;
    this.footerView = footerView;
    this.extraView = extraView;
  }

  /**
   * Reserves no observed fields and takes no extra view, so extraView keeps its default null.
   */
  public BaseLayoutBinding(DataBindingComponent _bindingComponent, View _root, TextView headerView,
      TextView contentView, FrameLayout footerView) {
    super(_bindingComponent, _root, 0);
    this.headerView = headerView;
    this.contentView = contentView;
    this.footerView = footerView;
  }

  public BaseLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatImageView extraView, TextView headerView, TextView contentView, View footerView) {
    super(_bindingComponent, _root, 2);
    this.extraView = extraView;
    this.headerView = headerView;
    this.contentView = contentView;
    this.footerView = footerView;
  }

  /**
   * extraView holds a nested LabelBinding rather than a View, which is why the field is typed
   * Object.
   */
  public BaseLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatTextView headerView, ConstraintLayout contentView, LabelBinding extraView,
      RecyclerView footerView) {
    super(_bindingComponent, _root, 2);
    this.headerView = headerView;
    this.contentView = contentView;
    this.extraView = extraView;
    this.footerView = footerView;
  }

  /**
   * Reserves three observed fields. The two RecyclerView arguments go to footerView and
   * contentView in the order they are declared.
   */
  public BaseLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      AppBarLayout headerView, RecyclerView footerView, RecyclerView contentView,
      SwipeRefreshLayout extraView) {
    super(_bindingComponent, _root, 3);
    this.headerView = headerView;
    this.footerView = footerView;
    this.contentView = contentView;
    this.extraView = extraView;
  }

  public BaseLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout headerView, RecyclerView footerView, AppCompatTextView contentView,
      AppCompatTextView extraView) {
    super(_bindingComponent, _root, 1);
    this.headerView = headerView;
    this.footerView = footerView;
    this.contentView = contentView;
    this.extraView = extraView;
  }

  /**
   * contentView holds a nested ItemIconBinding, and three local fields are reserved.
   */
  public BaseLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout headerView, ItemIconBinding contentView, RecyclerView footerView,
      View extraView) {
    super(_bindingComponent, _root, 3);
    this.headerView = headerView;
    this.contentView = contentView;
    this.footerView = footerView;
    this.extraView = extraView;
  }
}
