/*
 * Read access to a profile's three parts, each with a has check and a getter.
 */
package app.profile;

public interface ProfileSource {
    boolean hasSessionEvent();

    boolean hasMetricBuilder();

    SessionEvent getSessionEvent();

    boolean hasHospitalQueryState();

    ProtoMetricBuilder getMetricBuilder();

    HospitalQueryState getHospitalQueryState();
}
