package app.core;

import java.lang.annotation.Annotation;

/**
 * A field-tag property value: tag number {@link #tag()} (the encoders and validators in app.core
 * build one per field, tags counting up from 1). No evidence beyond those callers.
 */
public final class SearchSection implements CameraTypeKey, CollectionsChecks {
    private final int tag;

    public SearchSection(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return CameraTypeKey.class;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SearchSection && ((SearchSection) o).tag == tag;
    }

    @Override
    public int hashCode() {
        return tag;
    }

    @Override
    public String toString() {
        return "@SearchSection(tag=" + tag + ")";
    }
}
