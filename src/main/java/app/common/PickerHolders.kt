package app.common

/*
 * The pickers WriteReviewFragment holds under these names are the app's media picker (photo picker /
 * multi-select / content launchers) and its camera/gallery image picker.
 */
typealias MediaPickerHolder = app.imagepicker.MediaPicker
typealias ImagePickerLauncherHolder = app.imagepicker.ImagePickerLauncher
