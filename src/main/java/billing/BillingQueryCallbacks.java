/*
 * Handles two billing query results and pushes their outcome into the BillingManager given at
 * construction. The config response turns a two-letter country code into a three-letter one and
 * publishes it to the manager's store. The purchases response scans existing purchases, flags
 * pending ones through the manager and has the manager acknowledge unacknowledged ones.
 */
package billing;

import com.android.billingclient.api.Purchase;

import app.billing.purchase.PendingState;

import df0.r_2;

import glide.util.GlideNames;

import app.flow8.z1_2;

import logging.LogForest;

import messages.Messages;

import app.core2.f_2;

import textutil.HashUtils;

import java.util.List;
import java.util.Locale;

public final class BillingQueryCallbacks {
    public final BillingManager billingManager;

    public BillingQueryCallbacks(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    public void onBillingConfigResponse(f_2 billingResult, r_2 billingConfig) {
        billingResult.getClass();
        int i = billingResult.a;
        // Only a result code of 0 goes on; any other code is logged with its message, and the
        // store is left unchanged.
        if (i != 0) {
            LogForest.INSTANCE.error("getBillingConfigAsync failed: " + i + ' ' + billingResult.c);
            return;
        }
        String countryCode = billingConfig != null ? billingConfig.a : null;
        // A missing code is only logged; the method still goes on and publishes null below.
        if (countryCode == null) {
            LogForest.INSTANCE.error("BillingConfig countryCode is null");
        }
        BillingStore billingStore = this.billingManager.store;
        String country = null;
        if (countryCode != null) {
            try {
                // An empty language plus the country code builds a country-only locale, so "US"
                // gives "USA" from getISO3Country; an unknown code throws, is logged, and leaves
                // country null.
                Locale locale = new Locale("", countryCode);
                String iso3CountryCode = locale.getISO3Country();
                iso3CountryCode.getClass();
                String iso3CountryCode2 = iso3CountryCode.length() > 0 ? iso3CountryCode : null;
                if (iso3CountryCode2 != null) {
                    country = iso3CountryCode2;
                }
            } catch (Exception e) {
                LogForest.INSTANCE.error(GlideNames.concat("Failed to convert alpha-2 country code '", countryCode, "' to alpha-3: ", e.getMessage()));
            }
        }
        // Runs on every successful response, so a null here replaces any country published
        // earlier.
        billingStore.mutableCountry.i(country);
    }

    public void onQueryPurchasesResponse(f_2 billingResult, List list) {
        billingResult.getClass();
        list.getClass();
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            LogForest.INSTANCE.info(Messages.withCount(list.size(), "Found ", " existing subscription purchase(s)"));
            for (Purchase purchase : (List<Purchase>) list) {
                // 4 in the raw purchase JSON marks a pending purchase
                int purchaseState;
                // Any state other than 4, including a missing field, which defaults to 1, is
                // treated as purchased.
                if (purchase.c.optInt("purchaseState", 1) != 4) {
                    purchaseState = 1;
                } else {
                    purchaseState = 2;
                }
                BillingManager manager = this.billingManager;
                if (purchaseState != 1) {
                    if (purchaseState != 2) {
                        continue;
                    }
                    String message = HashUtils.join("Purchase is pending with orderId=", purchase.getOrderId());
                    LogForest.INSTANCE.warn(message);
                    z1_2 pendingState = manager.purchaseState;
                    // A pending purchase is reported by handing PendingState.INSTANCE to the
                    // manager's purchaseState.
                    pendingState.k(null, PendingState.INSTANCE);
                    continue;
                }
                // A missing acknowledged flag defaults to true, so only an explicit false leads to
                // acknowledgePurchase with the purchase token.
                if (!purchase.c.optBoolean("acknowledged", true)) {
                    LogForest.INSTANCE.error("Found unacknowledged purchase");
                    String token = purchase.getPurchaseToken();
                    manager.acknowledgePurchase(token);
                }
            }
            return;
        }
        LogForest.INSTANCE.error("Failed to query existing purchases: responseCode=" + responseCode + ", message=" + billingResult.c);
    }
}
