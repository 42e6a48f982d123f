/*
 * Holds a RecyclerView and a ViewPager2 handed in by a subclass constructor, plus two
 * MainRootViewModel slots; the 0 passed to super means this binding observes no fields of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.explore.MainRootViewModel;

public abstract class ViewPagerContentBinding extends ViewDataBinding {
   public MainRootViewModel pagerCallback;
   public MainRootViewModel mViewModel;
   public final RecyclerView recyclerView;
   public final ViewPager2 viewPager;

   public ViewPagerContentBinding(DataBindingComponent component, View view, RecyclerView recyclerView, ViewPager2 viewPager) {
      super(component, view, 0);
      this.recyclerView = recyclerView;
      this.viewPager = viewPager;
   }
}
