package app.livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

/**
 * Merges multiple LiveData into one MediatorLiveData that takes on the values emitted by the sources.
 */
public final class LiveDataMerger implements LiveDataSource {

    /**
     * Values from every source end up here; with no sources it never emits.
     */
    public final MediatorLiveData mediator;

    /**
     * Passing the same LiveData twice throws, because each source gets a new lambda and
     * MediatorLiveData rejects a re-add with a different observer.
     */
    public LiveDataMerger(LiveDataSource... dataSources) {

        mediator = new MediatorLiveData();

        for (LiveDataSource source : dataSources) {
            LiveData data = source.getLiveData();

            // Sources are only observed while the mediator has active observers, so values emitted
            // before that are not forwarded.
            mediator.addSource(data, (Object v) -> mediator.setValue(v));
        }
    }

    @Override
    public LiveData getLiveData() {
        return mediator;
    }
}
