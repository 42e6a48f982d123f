/*
 * Indicator contract that receives ViewPager page-change events and can be hidden or given
 * IndicatorOptions.
 */
package app.pager;

import com.zhpan.bannerview.IndicatorOptions;
import androidx.viewpager.widget.ViewPager;

public interface PageIndicatorContract extends ViewPager.OnPageChangeListener {
    void hideIndicator();

    void setIndicatorOptions(IndicatorOptions indicatorOptions);
}
