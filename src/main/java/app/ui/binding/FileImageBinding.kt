/*
 * Shows intro images from an AppStartupViewModel: a background File LiveData fills photoView, a
 * foreground File LiveData fills coverView, and badgeView appears only when both files are null.
 * Each LiveData is observed under its own local field id, 0 for the background and 1 for the
 * foreground. Their changes, a new view model and invalidateAll set bits 0x1, 0x2, 0x4 and 0x8 in
 * mDirtyFlags. executeBindings consumes those bits, adds 0x10 or 0x20 depending on whether a
 * foreground file exists, and loads files through Glide only for the views whose masks match.
 */
package app.ui.binding

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData

import java.io.File

import app.splash.AppStartupViewModel
import app.binding.adapters.*
import zendesk.logger.Logger
import app.webparams.UrlParamsParser

/**
 * The third constructor argument reserves two observed local fields, matching the ids 0 and 1 used
 * in onFieldChange and executeBindings.
 */
class FileImageBinding(dataBindingComponent1: DataBindingComponent?, dataBindingComponent2: View) : ViewDataBinding(dataBindingComponent1, dataBindingComponent2, 2) {
    var viewModel: AppStartupViewModel? = null

    /**
     * All ones until init calls invalidateAll, which sets it to 0x8.
     */
    var mDirtyFlags = -0x1L
    val photoView: AppCompatImageView
    val coverView: AppCompatImageView
    val badgeView: AppCompatImageView

    /**
     * A change in local field 0 sets bit 0x1, and a change in field 1 sets bit 0x2. Only fieldId
     * 0, a new LiveData value, counts as a change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as androidx.lifecycle.MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                `object` as androidx.lifecycle.MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Id 53 swaps the view model and marks bit 0x4. That bit matches both the 0xD background mask
     * and the 0xE foreground mask, so both images reload.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (53 == variableId) {
            viewModel = variable as AppStartupViewModel?
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x4L
            }
            notifyPropertyChanged(53)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Works with masks over the four base bits: 0xF means anything changed, 0xD covers the
     * background, view model or invalidation, and 0xE covers the foreground, view model or
     * invalidation.
     */
    override fun executeBindings() {
        var introFlag: Long
        synchronized(this) {
            introFlag = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        val anyNullable1024 = 0xFL and introFlag
        var mintrobackground: LiveData<*>? = null
        var value = false
        var foregroundMissing = false
        var foregroundVisible = false
        var fileGetValue: File? = null
        var value2: File? = null
        if (anyNullable1024 != 0L) {
            if ((0xDL and introFlag) != 0L) {
                mintrobackground = if (viewModel != null) viewModel.mIntroBackground else null
                updateLiveDataRegistration(0, mintrobackground)
                fileGetValue = if (mintrobackground != null) mintrobackground.value as File? else null
                value = fileGetValue != null
            }
            // The foreground is read on any base change, because whether it is null decides the
            // badge even when only the background changed.
            val mintroforeground: LiveData<*>? = if (viewModel != null) viewModel.mIntroForeground else null
            updateLiveDataRegistration(1, mintroforeground)
            value2 = if (mintroforeground != null) mintroforeground.value as File? else null
            foregroundMissing = value2 == null
            // Records the foreground result as a derived bit for the rest of this pass: 0x20 when
            // the foreground is null, 0x10 when it holds a file.
            if (anyNullable1024 != 0L) {
                if (foregroundMissing) {
                    introFlag = introFlag or 0x20L
                } else {
                    introFlag = introFlag or 0x10L
                }
            }
            // For example, flags 0x2 with a foreground file give true. Flags 0x1 alone give false,
            // but the cover block below does not run in that pass.
            foregroundVisible = (0xEL and introFlag) != 0L && value2 != null
        }
        var inRequireNoneMainEnableBoolean = false
        // With no foreground, the badge depends on the background, so the background is read again
        // here. This covers a pass where only 0x2 was set and the 0xD block above skipped the
        // read. Example: flags 0x2 with a null foreground and a null background become 0x22, and
        // the badge value is true.
        if ((0x20L and introFlag) != 0L) {
            if (viewModel != null) {
                mintrobackground = viewModel.mIntroBackground
            }
            updateLiveDataRegistration(0, mintrobackground)
            if (mintrobackground != null) {
                fileGetValue = mintrobackground.value as File?
            }
            inRequireNoneMainEnableBoolean = fileGetValue == null
        }
        val badgeFlags = 0xFL and introFlag
        // Clears the badge value unless some base bit is set and the foreground is missing, so a
        // present foreground always hides the badge.
        if (badgeFlags == 0L || !foregroundMissing) {
            inRequireNoneMainEnableBoolean = false
        }
        if (badgeFlags != 0L) {
            ViewBindingAdapterKt.setVisible(this.badgeView, inRequireNoneMainEnableBoolean)
        }
        // A null background leaves whatever image photoView already holds and only hides the view
        // through setVisible.
        if ((0xDL and introFlag) != 0L) {
            val photoView = this.photoView
            if (fileGetValue != null) {
                val absolutePath = fileGetValue.absolutePath
                val extension = UrlParamsParser.getFileExtension(absolutePath)
                Logger.d("FileImageBinding", "$absolutePath ($extension)")
                // animated webp files are decoded as animations and are not cached
                if (extension == "webp") {
                    com.bumptech.glide.Glide.with(photoView.context).load(fileGetValue).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).centerCrop().skipMemoryCache(true).placeholder(2131100693).decode(android.graphics.drawable.Drawable::class.java).into(photoView)
                } else {
                    // Other formats go through Glide's default caching and use the same
                    // placeholder.
                    com.bumptech.glide.Glide.with(photoView.context).load(fileGetValue).centerCrop().placeholder(2131100693).into(photoView)
                }
            }
            ViewBindingAdapterKt.setVisible(this.photoView, value)
        }
        if ((0xEL and introFlag) != 0L) {
            val coverView = this.coverView
            // The cover always bypasses both the disk and memory caches and has no placeholder. A
            // null foreground leaves the old drawable in place and only hides the view.
            if (value2 != null) {
                com.bumptech.glide.Glide.with(coverView.context).load(value2).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).centerCrop().skipMemoryCache(true).into(coverView)
            }
            ViewBindingAdapterKt.setVisible(this.coverView, foregroundVisible)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Sets only bit 0x8, which passes the 0xF, 0xD and 0xE masks, so the photo, the cover and the
     * badge are all recomputed.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    init {
        // Maps four slots: 0 is the root, 1 the badge, 2 the photo and 3 the cover. No views are
        // looked up by id.
        val bindings = mapBindings(dataBindingComponent1, dataBindingComponent2, 4, null, null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.badgeView = bindings[1] as AppCompatImageView
        badgeView.setTag(null)
        this.photoView = bindings[2] as AppCompatImageView
        photoView.setTag(null)
        this.coverView = bindings[3] as AppCompatImageView
        coverView.setTag(null)
        setRootTag(dataBindingComponent2)
        invalidateAll()
    }
}
