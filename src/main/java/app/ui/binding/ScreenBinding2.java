/*
 * Abstract holder shared by several screen layouts, with six constructors that each take ten
 * widgets in a different order and of different types. Each constructor stores them into the same
 * ten final fields. Each one also passes its own observed-field count to ViewDataBinding: 3, 0, 7,
 * 1, 8 and 8. Only the RecyclerView-first and Button-first overloads also copy their arguments
 * into typed alias fields; the other four leave those aliases null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Shared holder for several screen layouts. The same field name carries an unrelated widget in
 * each overload: imageView may be a ShapeableImageView, AppBarLayout, RecyclerView, Button or
 * AppbarTitleBarBinding. Readers must know which constructor built the instance before casting.
 */
public abstract class ScreenBinding2 extends ViewDataBinding {

    /**
     * Holds a ShapeableImageView, FrameLayout, LinearLayout, AppCompatTextView or Button depending
     * on the overload.
     */
    @NonNull
    public final View bodyView;
    /**
     * Typed Object because one overload passes a BadgeBinding; the others pass a LinearLayout, a
     * View, a Group or an ImageView.
     */
    @NonNull
    public final Object groupView;
    /**
     * Typed Object because one overload passes an EventContentBinding; the others pass an
     * AppCompatTextView, ConstraintLayout or RecyclerView.
     */
    @NonNull
    public final Object contentBinding;
    /**
     * In the AppBarLayout overload this is the SwipeRefreshLayout; in the others it is a plain
     * View or TextView.
     */
    @NonNull
    public final View infoView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView detailView;
    /**
     * Object because the overloads pass a text view, a LinearLayout or an AppbarMyBinding.
     */
    @NonNull
    public final Object footerView;
    /**
     * Despite the name, this is not the layout root; the overloads pass a View, AppCompatTextView,
     * RecyclerView, Group or Space.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final Object imageView;
    @Nullable
    public Object holder;
    /**
     * The names the weather card (WeatherCardBinding) reads for the views of the RecyclerView-first overload:
     * weatherView is imageView, gradeLabel titleView, messageLabel subtitleView, windTitle contentBinding,
     * windDetail rootView and weatherSectionLabel bodyView. Other overloads leave them null.
     */
    @Nullable
    public RecyclerView weatherView;
    /**
     * Same object as titleView when the RecyclerView-first overload built the instance.
     */
    @Nullable
    public AppCompatTextView gradeLabel;
    @Nullable
    public AppCompatTextView messageLabel;
    @Nullable
    public AppCompatTextView windTitle;
    @Nullable
    public AppCompatTextView windDetail;
    @Nullable
    public AppCompatTextView weatherSectionLabel;
    /**
     * The names the withdraw screen (MyWithdrawBinding) reads for the views of the Button-first overload:
     * cashButton is imageView, ticketsButton bodyView, groupIcon groupView, ticketList contentBinding,
     * iconSpace rootView, titleText titleView, subtitleText subtitleView, countText detailView and
     * bottomView infoView. Other overloads leave them null.
     */
    @Nullable
    public Button cashButton;
    /**
     * Same object as bodyView when the Button-first overload built the instance.
     */
    @Nullable
    public Button ticketsButton;
    @Nullable
    public ImageView groupIcon;
    @Nullable
    public RecyclerView ticketList;
    @Nullable
    public Space iconSpace;
    @Nullable
    public AppCompatTextView titleText;
    @Nullable
    public AppCompatTextView subtitleText;
    @Nullable
    public AppCompatTextView countText;
    @Nullable
    public View bottomView;

    /**
     * The only overload that nests two item bindings, BadgeBinding as groupView and
     * EventContentBinding as contentBinding. It reserves three observed fields.
     */
    public ScreenBinding2(DataBindingComponent bindingComponent, View root, ShapeableImageView imageView, ShapeableImageView bodyView, BadgeBinding groupView, EventContentBinding contentBinding, TextView infoView, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView detailView, AppCompatTextView footerView, View rootView) {
        super(bindingComponent, root, 3);
        this.imageView = imageView;
        this.bodyView = bodyView;
        this.groupView = groupView;
        this.contentBinding = contentBinding;
        this.infoView = infoView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.footerView = footerView;
        this.rootView = rootView;
    }

    /**
     * Reserves no observed fields; every argument is a plain view, and contentBinding and rootView
     * receive text views here.
     */
    public ScreenBinding2(DataBindingComponent bindingComponent, View root, ShapeableImageView imageView, FrameLayout bodyView, LinearLayout groupView, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView detailView, AppCompatTextView footerView, AppCompatTextView contentBinding, TextView infoView, AppCompatTextView rootView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.bodyView = bodyView;
        this.groupView = groupView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.footerView = footerView;
        this.contentBinding = contentBinding;
        this.infoView = infoView;
        this.rootView = rootView;
    }

    /**
     * Seven observed fields are reserved. Here rootView is the RecyclerView and infoView the
     * SwipeRefreshLayout, so a refresh lookup must use infoView.
     */
    public ScreenBinding2(DataBindingComponent bindingComponent, View root, final AppBarLayout imageView, final LinearLayout groupView, final LinearLayout bodyView, final AppCompatTextView titleView, final LinearLayout footerView, final AppCompatTextView subtitleView, final ConstraintLayout contentBinding, final RecyclerView rootView, final SwipeRefreshLayout infoView, final AppCompatTextView detailView) {
        super(bindingComponent, root, 7);
        this.imageView = imageView;
        this.groupView = groupView;
        this.bodyView = bodyView;
        this.titleView = titleView;
        this.footerView = footerView;
        this.subtitleView = subtitleView;
        this.contentBinding = contentBinding;
        this.rootView = rootView;
        this.infoView = infoView;
        this.detailView = detailView;
    }

    /**
     * Fills the ten shared fields and then the six weather aliases from the same arguments, so
     * each alias and its shared field point to one view.
     */
    public ScreenBinding2(DataBindingComponent bindingComponent, View root, RecyclerView imageView, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView detailView, AppCompatTextView footerView, AppCompatTextView contentBinding, AppCompatTextView rootView, AppCompatTextView bodyView, View groupView, View infoView) {
        super(bindingComponent, root, 1);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.footerView = footerView;
        this.contentBinding = contentBinding;
        this.rootView = rootView;
        this.bodyView = bodyView;
        this.groupView = groupView;
        this.infoView = infoView;
        this.weatherView = imageView;
        this.gradeLabel = titleView;
        this.messageLabel = subtitleView;
        this.windTitle = contentBinding;
        this.windDetail = rootView;
        this.weatherSectionLabel = bodyView;
    }

    /**
     * imageView holds an included AppbarTitleBarBinding, and both groupView and rootView hold
     * Group widgets; eight observed fields are reserved.
     */
    public ScreenBinding2(DataBindingComponent bindingComponent, View root, final AppbarTitleBarBinding imageView, final Button bodyView, final Group groupView, final Group rootView, final AppCompatTextView titleView, final AppCompatTextView subtitleView, final AppCompatTextView detailView, final AppCompatTextView footerView, final AppCompatTextView contentBinding, final View infoView) {
        super(bindingComponent, root, 8);
        this.imageView = imageView;
        this.bodyView = bodyView;
        this.groupView = groupView;
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.footerView = footerView;
        this.contentBinding = contentBinding;
        this.infoView = infoView;
    }

    /**
     * footerView holds an included AppbarMyBinding and contentBinding the ticket RecyclerView;
     * eight observed fields are reserved.
     */
    public ScreenBinding2(DataBindingComponent bindingComponent, View root, final Button imageView, final Button bodyView, final ImageView groupView, final AppbarMyBinding footerView, final RecyclerView contentBinding, final Space rootView, final AppCompatTextView titleView, final AppCompatTextView subtitleView, final AppCompatTextView detailView, final View infoView) {
        super(bindingComponent, root, 8);
        this.imageView = imageView;
        this.bodyView = bodyView;
        this.groupView = groupView;
        this.footerView = footerView;
        this.contentBinding = contentBinding;
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.infoView = infoView;
        // The aliases are set after the shared fields from the same arguments, so either name
        // reaches the same widget.
        this.cashButton = imageView;
        this.ticketsButton = bodyView;
        this.groupIcon = groupView;
        this.ticketList = contentBinding;
        this.iconSpace = rootView;
        this.titleText = titleView;
        this.subtitleText = subtitleView;
        this.countText = detailView;
        this.bottomView = infoView;
    }
}
