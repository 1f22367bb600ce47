/*
 * Load callback that records the outcome in a ResultHolder. A ready load sets the loading flag
 * true and stores a new true BooleanValue; a failure stores the shared false value.
 */
package app.graphics.render;

import callbacks.MutableValue;

import holders.ResultHolder;

import initialization.LoadCallback;

public final class StateSetter extends LoadCallback {

    public final MutableValue loading;

    public final ResultHolder holder;

    public StateSetter(MutableValue loading, ResultHolder holder) {
        this.loading = loading;
        this.holder = holder;
    }

    @Override
    public void onFailure() {
        holder.value = TextAlpha.disabledValue;
    }

    @Override
    public void onReady() {
        loading.setValue(true);
        BooleanValue loadedValue = new BooleanValue(true);
        holder.value = loadedValue;
    }

}
