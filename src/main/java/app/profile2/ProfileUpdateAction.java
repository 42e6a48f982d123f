/*
 * No-argument function that builds an updated ToolbarBindingBase and passes it, with the request,
 * to the owner's layouts builder.
 */
package app.profile2;

import app.listeners.ListenerOwner;

import app.navigation.BackPressedHandler;

import kotlin.jvm.functions.Function0;

import app.photo.CollectionSizes;
import jalvitro.mobile.photoeditor.PhotoEditViewModel;

import app.descriptors.ClassifierDescriptor;
import app.descriptors.ProfileRequest;

import androidx.databinding.ViewDataBinding.IncludedLayouts;

public final class ProfileUpdateAction implements Function0 {
    public final ListenerOwner owner;
    public final ProfileRequest request;
    public final ToolbarBindingBase binding;
    public final PhotoEditViewModel repository;
    public final BackPressedHandler settings;

    public ProfileUpdateAction(ListenerOwner owner, ProfileRequest request, ToolbarBindingBase binding, PhotoEditViewModel repository, BackPressedHandler settings) {
        this.owner = owner;
        this.request = request;
        this.binding = binding;
        this.repository = repository;
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        // owner.layouts is cast without a check, so it must be an IncludedLayouts.
        IncludedLayouts layouts = (IncludedLayouts) owner.layouts;
        final ClassifierDescriptor user = repository.getClassifier();
        // A null classifier gives null sizes instead of a NullPointerException.
        final CollectionSizes info = (user != null) ? user.getCollectionSizes() : null;
        // Two copies run in sequence. The inner copy passes info into binding. The outer copy
        // passes settings.isEnabled(), read at invoke time, into that result.
        ToolbarBindingBase updated = ToolbarBindingBase.copy(ToolbarBindingBase.copy(binding, null, false, null, info, 31), null, settings.isEnabled(), null, null, 59);
        return layouts.build(request, updated);
    }
}
