/*
 * Abstract binding for a tabbed header: it holds an app bar, three icons, a tab layout, two text
 * switchers, six text views, a divider and a ViewPager2, all assigned once in the constructor. Two
 * view model fields of differently packaged BrisaVelViewModel types and an AnalysesResultViewModel
 * field sit alongside them. Three getters expose existing icon and label slots under other names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextSwitcher;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import jalvitro.mobile.designsystem.tab.DesignTabLayout;

import app.analysis.BrisaVelViewModel;

public abstract class HomeTabBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Two distinct types share the simple name BrisaVelViewModel, so the second is written fully
     * qualified; only tabViewModel has an abstract setter.
     */
    public BrisaVelViewModel viewModelHolder;
    public app.brisavel.BrisaVelViewModel tabViewModel;

    public final AppBarLayout appBar;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final AppCompatImageView thirdIcon;
    public final DesignTabLayout tabLayout;
    public final TextSwitcher titleSwitcher;
    public final TextSwitcher subtitleSwitcher;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView firstLabel;
    public final AppCompatTextView secondLabel;
    public final AppCompatTextView thirdLabel;
    public final AppCompatTextView fourthLabel;
    public final View divider;
    public final ViewPager2 viewPager;

    public HomeTabBinding(DataBindingComponent component, View view, AppBarLayout appBarLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, DesignTabLayout designTabLayout, TextSwitcher textSwitcher, TextSwitcher textSwitcher2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, View view2, ViewPager2 viewPager2) {
        // The superclass tracks two observable fields; views are stored in parameter order.
        super(component, view, 2);
        this.appBar = appBarLayout;
        this.firstIcon = appCompatImageView;
        this.secondIcon = appCompatImageView2;
        this.thirdIcon = appCompatImageView3;
        this.tabLayout = designTabLayout;
        this.titleSwitcher = textSwitcher;
        this.subtitleSwitcher = textSwitcher2;
        this.titleView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
        this.firstLabel = appCompatTextView3;
        this.secondLabel = appCompatTextView4;
        this.thirdLabel = appCompatTextView5;
        this.fourthLabel = appCompatTextView6;
        this.divider = view2;
        this.viewPager = viewPager2;
    }

    public abstract void setTabViewModel(app.brisavel.BrisaVelViewModel tabViewModel);

    /**
     * The screen's view model (variable 53: the navigator BaseFragment sets,
     * AnalysesResultViewModel).
     */
    public analysesresult.AnalysesResultViewModel viewModel;

    /** The share icon in the header (the second icon slot). */
    public AppCompatImageView getFourthView() {
        // Returns the same object as secondIcon, so both names refer to one view.
        return secondIcon;
    }

    /** The doctor's second title line (the first label slot). */
    public AppCompatTextView getFifthLabel() {
        // An alias for firstLabel, not a separate view.
        return firstLabel;
    }

    /** The doctor's third title line (the title slot). */
    public AppCompatTextView getSixthLabel() {
        // An alias for titleView; getSixthLabel and titleView name the same view.
        return titleView;
    }
}
