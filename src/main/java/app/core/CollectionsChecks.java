package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The field-tag property key of the validators' descriptors (DescriptorStubA..E); its value is
 * the field's tag number. No evidence beyond those validators.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface CollectionsChecks {
    int tag();
}
