package app.pager;

import com.zhpan.bannerview.IndicatorOptions;
import app.widget.AppBarDragCallback;

/**
 * Indicator host contract, which also receives app bar drag callbacks.
 */
public interface PageIndicatorContract extends AppBarDragCallback {
    void hideIndicator();

    void setIndicatorOptions(IndicatorOptions indicatorOptions);
}
