/*
 * Declares the title and subtitle text views and the string variables for a concrete binding,
 * which must implement both setters. The 0 passed to the superclass means the binding observes no
 * local fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public abstract class LayoutMyInfoBinding extends androidx.databinding.ViewDataBinding {

  // variables
  public String title;
  public String subtitle;

  // views
  public final AppCompatTextView subtitleView;
  public final AppCompatTextView titleView;

  // variable setters
  public abstract void setSubtitle(String subtitle);
  public abstract void setTitle(String title);

  public LayoutMyInfoBinding(DataBindingComponent _bindingComponent, View _root
    , AppCompatTextView subtitleView
    , AppCompatTextView titleView
  ) {
    super(_bindingComponent, _root, 0);
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
}
