package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The field-tag property of an encoder's field descriptor (the *MapEncoder classes key their
 * property maps by this type); its value is the field's tag number. No evidence beyond those encoders.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface CameraTypeKey {
    int tag();
}
