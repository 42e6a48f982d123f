package app.ui.binding

// The AbstractRecyclerBinding slots under the names its Kotlin bindings read, in constructor order:
// leading view, primary view, secondary view, detail text, caption text, and the bound model.
// No evidence beyond EditFieldBinding, TemplatePreviewBinding and CardPanelBinding.
val AbstractRecyclerBinding.leadingView: Any? get() = firstView
val AbstractRecyclerBinding.primaryView: Any? get() = rootView
val AbstractRecyclerBinding.secondaryView: Any? get() = secondView
val AbstractRecyclerBinding.detailText: Any? get() = thirdView
val AbstractRecyclerBinding.captionText: Any? get() = fourthView
var AbstractRecyclerBinding.boundModel: Any?
    get() = data
    set(value) {
        data = value
    }
