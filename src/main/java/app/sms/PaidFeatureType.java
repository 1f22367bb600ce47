/*
 * An enum with a single constant, SMS_PAID_FEATURE.
 */
package app.sms;

public enum PaidFeatureType {
    SMS_PAID_FEATURE;

    PaidFeatureType() {}
}
