/*
 * Base binding for a photo editor screen. It holds fourteen views, among them a crop view, a
 * PhotoEditorView, two lists and a pager, stored exactly as a subclass passes them in. It also
 * holds an EditorViewModel that the subclass assigns and binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.canhub.cropper.CropImageView;
import com.fastlane.photoeditor.PhotoEditorView;

import app.photoeditor.EditorViewModel;

public abstract class AbstractPhotoEditorBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final CropImageView cropView;

    public final AppCompatImageView firstImage;

    public final AppCompatImageView secondImage;

    public final AppCompatImageView thirdImage;

    public final AppCompatImageView fourthImage;

    public final LinearLayout layout;

    public final PhotoEditorView photoEditorView;

    public final RecyclerView firstRecycler;

    public final RecyclerView secondRecycler;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public final View divider;

    public final ViewPager2 pager;

    /**
     * Public and not final. The constructor leaves it null, so anything reading it must handle the
     * time before a subclass sets it.
     */
    public EditorViewModel viewModel;

    public AbstractPhotoEditorBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout rootLayout, CropImageView cropView, AppCompatImageView firstImage, AppCompatImageView secondImage, AppCompatImageView thirdImage, AppCompatImageView fourthImage, LinearLayout layout, PhotoEditorView photoEditorView, RecyclerView firstRecycler, RecyclerView secondRecycler, AppCompatTextView firstText, AppCompatTextView secondText, View divider, ViewPager2 pager) {
        // Seven observable local fields are declared, so a subclass may register observables at
        // indexes 0 to 6. The views themselves are assigned without casts or null checks, in the
        // order the parameters are listed.
        super(_bindingComponent, _root, 7);
        this.rootLayout = rootLayout;
        this.cropView = cropView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.layout = layout;
        this.photoEditorView = photoEditorView;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.firstText = firstText;
        this.secondText = secondText;
        this.divider = divider;
        this.pager = pager;
    }
}
