package app.binding;

import java.util.HashMap;

/**
 * The root tags of the antonio module's data binding layouts and their layout resource ids; the
 * module's DataBinderMapperImpl.getLayoutId reads it. The module has one binding layout,
 * resource_parameters (id 2131559690, as in that mapper's table).
 */
public final class AppbarBinding {

    public static final HashMap<String, Integer> layoutIds = new HashMap<>(1);

    static {
        layoutIds.put("layout/resource_parameters_0", 2131559690);
    }

    private AppbarBinding() {
    }
}
