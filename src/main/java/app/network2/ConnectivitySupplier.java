/*
 * Serves as the lazy-value factory for NetworkMonitor, where index picks what invoke builds. Index
 * 0 fetches the connectivity system service from the owner's context. Any other index builds a
 * mutable state flow seeded with the current internet capability.
 */
package app.network2;

import android.net.ConnectivityManager;

import app.flow8.FlowKt;

import app.util6.AppHelpers;

import kotlin.jvm.functions.Function0;

public final class ConnectivitySupplier implements Function0 {

    public ConnectivitySupplier(NetworkMonitor owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.index) {
            case 0:
                result = this.owner.context.getSystemService("connectivity");
                return (ConnectivityManager) result;

            default:
                // Reading the owner's connectivity manager here forces the index-0 lazy value to
                // be created first if it is not yet built.
                return FlowKt.mutableStateFlow(AppHelpers.hasInternetCapability(this.owner.getConnectivityManager()));
        }
    }

    public final int index;
    public final NetworkMonitor owner;
}
