/*
 * Abstract data-binding base for a timeline list layout: it holds the included title-bar binding,
 * a tab layout and a pager, plus a nullable view model that a subclass binds.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.lorvora.BrisaVelViewModel;
import jalvitro.mobile.designsystem.tab.DesignTabLayout;

public abstract class FragmentTimelineListBinding extends ViewDataBinding {
   @Nullable
   public BrisaVelViewModel viewModel;
   public final AppbarTitleBarBinding titleBar;
   public final DesignTabLayout tabLayout;
   public final ViewPager2 pager;

   public FragmentTimelineListBinding(DataBindingComponent component, View view, AppbarTitleBarBinding titleBar, DesignTabLayout tabLayout, ViewPager2 pager) {
      // The 1 is the count of local observable field slots; the implementation uses slot 0 for the
      // title bar.
      super(component, view, 1);
      this.titleBar = titleBar;
      this.tabLayout = tabLayout;
      this.pager = pager;
   }
}
