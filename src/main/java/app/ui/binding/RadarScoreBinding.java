/*
 * Abstract binding base for a score screen that holds a radar chart, six score seek bars, two text
 * switchers and a title. It also holds two bound variables, a radar score model and the skin score
 * view model. Subclasses fill the variables and read the view fields when binding; this class only
 * stores what its constructor receives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.radar.RadarScoreModel;
import app.skin.SkinScoreViewModel;
import jalvitro.mobile.ui.screen.developer.radarchart.RadarChartView;
import jalvitro.mobile.ui.screen.developer.scorebar.ScoreSeekBar;

public abstract class RadarScoreBinding extends ViewDataBinding {
    /**
     * Nothing in this class assigns it, so it stays null until a subclass does.
     */
    public RadarScoreModel model;
    /** Set through setVariable(53) by the skin score binding. */
    public SkinScoreViewModel viewModel;
    public final RadarChartView radarChart;
    public final ScoreSeekBar firstScoreBar;
    public final ScoreSeekBar fifthScoreBar;
    public final ScoreSeekBar fourthScoreBar;
    public final ScoreSeekBar sixthScoreBar;
    public final ScoreSeekBar secondScoreBar;
    public final ScoreSeekBar thirdScoreBar;
    public final TextSwitcher secondSwitcher;
    public final TextSwitcher firstSwitcher;
    public final TextView titleView;

    public RadarScoreBinding(DataBindingComponent bindingComponent, View root, RadarChartView radarChart,
            ScoreSeekBar firstScoreBar, ScoreSeekBar fifthScoreBar, ScoreSeekBar fourthScoreBar,
            ScoreSeekBar sixthScoreBar, ScoreSeekBar secondScoreBar, ScoreSeekBar thirdScoreBar,
            TextSwitcher secondSwitcher, TextSwitcher firstSwitcher, TextView titleView) {
        // Zero local fields means this base observes no objects itself.
        super(bindingComponent, root, 0);
        this.radarChart = radarChart;
        this.firstScoreBar = firstScoreBar;
        this.fifthScoreBar = fifthScoreBar;
        this.fourthScoreBar = fourthScoreBar;
        this.sixthScoreBar = sixthScoreBar;
        this.secondScoreBar = secondScoreBar;
        this.thirdScoreBar = thirdScoreBar;
        this.secondSwitcher = secondSwitcher;
        this.firstSwitcher = firstSwitcher;
        this.titleView = titleView;
    }
}
