/*
 * Tracks whether the device has internet access, as an app initializer. The connectivity manager
 * and the status flow are lazy values built by ConnectivitySupplier, and neither is created until
 * first read. onCreate seeds the status flow with a fresh capability reading and then registers
 * networkCallback for networks with internet capability, so later changes arrive through that
 * callback.
 */
package app.network2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import app.flow8.MutableStateFlow;
import app.flow8.MutableStateFlow2;
import app.message.flow.AppInitializer;
import app.util6.AppHelpers;

import com.evrilin.EvriLinApplication;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class NetworkMonitor implements AppInitializer {

    public final Context context;
    public final Object connectivityManager$delegate;
    public final ConnectivityCallback networkCallback;
    public final Object statusTracker$delegate;

    public NetworkMonitor(Context context) {
        this.context = context;
        // NONE mode does no locking, so both lazies rely on being first read from a single thread.
        LazyThreadSafetyMode e = LazyThreadSafetyMode.NONE;
        this.connectivityManager$delegate = LazyKt.lazy(e, new ConnectivitySupplier(this, 0));
        this.statusTracker$delegate = LazyKt.lazy(e, new ConnectivitySupplier(this, 1));
        this.networkCallback = new ConnectivityCallback(this, 0);
    }

    public final ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) ((Lazy) this.connectivityManager$delegate).getValue();
    }

    @Override
    public final void onCreate(EvriLinApplication application) {
        MutableStateFlow statusTracker = (MutableStateFlow) ((Lazy) this.statusTracker$delegate).getValue();
        Boolean hasInternet = AppHelpers.hasInternetCapability(this.getConnectivityManager());
        MutableStateFlow2 tracker = (MutableStateFlow2) statusTracker;
        // A fresh reading is pushed before the callback is registered, so the flow already holds a
        // current value even if no callback has fired yet.
        tracker.updateState(null, hasInternet);
        // The callback is registered only for networks that offer internet capability.
        NetworkRequest networkRequest = new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
        this.getConnectivityManager().registerNetworkCallback(networkRequest, this.networkCallback);
    }
}
