package descriptor;

/**
 * Checks one value in the context it is given; a value that is not accepted makes validate throw.
 * No evidence beyond app.core DescriptorStubA..E.
 */
public interface Validator {
    void validate(Object value, Object context);
}
