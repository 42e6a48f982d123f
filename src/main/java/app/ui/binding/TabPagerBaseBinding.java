/*
 * Abstract holder for a TabLayout and ViewPager2 pair, both fixed by the constructor, plus a
 * tabHandler model left for subclasses to set. Passing 1 to super reserves one observable local
 * slot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.tv.TvListViewModel;

public abstract class TabPagerBaseBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout watchArtistTabLayout;
    @NonNull
    public final ViewPager2 watchArtistViewPager;
    /**
     * Public and not final, and null until a subclass assigns it.
     */
    public TvListViewModel tabHandler;

    public TabPagerBaseBinding(DataBindingComponent component, View view,
                               TabLayout watchArtistTabLayout,
                               ViewPager2 watchArtistViewPager) {
        super(component, view, 1);
        this.watchArtistTabLayout = watchArtistTabLayout;
        this.watchArtistViewPager = watchArtistViewPager;
    }

}
