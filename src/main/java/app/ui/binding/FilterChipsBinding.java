/*
 * Holds the views of a screen with eight chips, three constraint layouts, an info text, a web view
 * and an included app bar binding, along with WebViewModel and MainRootViewModel fields. The
 * getters return the same views under other names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import app.explore.MainRootViewModel;
import app.receipt.upload.WebViewModel;
import jalvitro.mobile.ui.component.webview.YeoshinWebView;

public abstract class FilterChipsBinding extends ViewDataBinding {

    public final Chip firstChip;

    public final Chip secondChip;

    public final Chip thirdChip;

    public final Chip fourthChip;

    public final Chip fifthChip;

    public final Chip sixthChip;

    public final Chip seventhChip;

    public final Chip eighthChip;

    public final ConstraintLayout firstLayout;

    public final ConstraintLayout secondLayout;

    /**
     * The included app bar binding, also returned by getAppBar.
     */
    public final AppbarWebBinding titleBar;

    public WebViewModel viewModel;

    public MainRootViewModel viewModel2;

    public final ConstraintLayout thirdLayout;

    /**
     * Also returned by getSubtitleView.
     */
    public final TextView infoText;

    public final YeoshinWebView webView;

    /**
     * The layout arguments don't follow the field numbering: the first layout argument becomes
     * thirdLayout, the second becomes secondLayout, and the one after the app bar becomes
     * firstLayout; getContentLayout, getContainer and getHeaderLayout return them in that order.
     */
    public FilterChipsBinding(DataBindingComponent dataBindingComponent, View view, Chip chip, Chip chip2, Chip chip3, Chip chip4, Chip chip5, Chip chip6, Chip chip7, Chip chip8, ConstraintLayout layout3, ConstraintLayout layout2, AppbarWebBinding titleBarContentBinding2, ConstraintLayout layout1, TextView infoText, YeoshinWebView webView) {
        // The 6 reserves six local-field slots for observable registrations.
        super(dataBindingComponent, view, 6);
        this.firstChip = chip;
        this.secondChip = chip2;
        this.thirdChip = chip3;
        this.fourthChip = chip4;
        this.fifthChip = chip5;
        this.sixthChip = chip6;
        this.seventhChip = chip7;
        this.eighthChip = chip8;
        this.thirdLayout = layout3;
        this.secondLayout = layout2;
        this.titleBar = titleBarContentBinding2;
        this.firstLayout = layout1;
        this.infoText = infoText;
        this.webView = webView;
    }

    /** The views under the names the web screen binding (WebViewBinding) uses, in constructor order. */
    public Chip getChip1() {
        return firstChip;
    }

    public Chip getChip2() {
        return secondChip;
    }

    public Chip getChip3() {
        return thirdChip;
    }

    public Chip getChip4() {
        return fourthChip;
    }

    public Chip getChip5() {
        return fifthChip;
    }

    public Chip getChip6() {
        return sixthChip;
    }

    public Chip getChip7() {
        return seventhChip;
    }

    public Chip getChip8() {
        return eighthChip;
    }

    public ConstraintLayout getContentLayout() {
        return thirdLayout;
    }

    public ConstraintLayout getContainer() {
        return secondLayout;
    }

    public ConstraintLayout getHeaderLayout() {
        return firstLayout;
    }

    public TextView getSubtitleView() {
        return infoText;
    }

    public AppbarWebBinding getAppBar() {
        return titleBar;
    }
}
