/*
 * Member-less marker type implemented by IapContactsLimitationBanner and UnknownBanner.
 */
package app.plans;

public interface ContactsLimitationBanner {
}
