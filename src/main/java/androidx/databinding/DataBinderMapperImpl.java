package androidx.databinding;

/**
 * The data binding runtime's entry mapper (DataBindingUtil builds it by this name), written out:
 * no data binding compiler runs here. It joins the app's mapper, jalvitro.mobile.DataBinderMapperImpl,
 * by its package, as the runtime does for feature modules, so the mapper is loaded when a layout is
 * first bound and only if it is in the build; while it is out, no layout has a binding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("jalvitro.mobile");
    }
}
