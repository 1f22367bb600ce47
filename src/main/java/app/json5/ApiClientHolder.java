/*
 * Holds a PreferenceProperty fed by a SystemChannelIdCreator, plus a lazy Boolean that is true
 * only when that property's value equals GooglePlayServicesStatus.SUCCESS.
 */
package app.json5;

import android.content.Context;

import app.delegates.PreferenceProperty;

import app.flow3.SystemChannelIdCreator;

import com.evrilin.common.domain.GooglePlayServicesStatus;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ApiClientHolder {

    public final Object lazyService;

    public final PreferenceProperty client;

    public ApiClientHolder(Context context) {
        context.getClass();
        SystemChannelIdCreator systemChannelIdCreator = new SystemChannelIdCreator(this, context);
        this.client = new PreferenceProperty(systemChannelIdCreator);
        // NONE mode skips locking, so the first read should happen on one thread.
        this.lazyService = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> client.getValue() == GooglePlayServicesStatus.SUCCESS);
    }

}
