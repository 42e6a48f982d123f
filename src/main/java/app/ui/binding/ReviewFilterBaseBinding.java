/*
 * Holds the views of a review filter layout, a container, a checkbox, two lists and two text
 * views, in final fields for a subclass to bind. It reserves four local observable fields in
 * ViewDataBinding and binds no data itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.mypage.MyPageViewModel;

public abstract class ReviewFilterBaseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Not set by the constructor, so it stays null until something assigns it.
     */
    public MyPageViewModel mLifecycleOwner;
    public final FrameLayout container;
    public final AppCompatCheckBox checkBox;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    public ReviewFilterBaseBinding(DataBindingComponent bindingComponent, View view, FrameLayout container, AppCompatCheckBox checkBox,
                                   RecyclerView firstList,
                                   RecyclerView secondList,
                                   AppCompatTextView titleText,
                                   AppCompatTextView subtitleText) {
        // 4 sizes the parent's table of observed local fields, so subclass field ids must lie
        // between 0 and 3.
        super(bindingComponent, view, 4);
        this.container = container;
        this.checkBox = checkBox;
        this.firstList = firstList;
        this.secondList = secondList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
