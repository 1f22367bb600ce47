/*
 * Supplies the SKU, title, subtitle and host Activity a paywall needs.
 */
package billing;

import android.app.Activity;

public interface PaywallHost {
    String getSku();

    String getTitle();

    String getSubtitle();

    Activity getActivity();
}
