package app.livedata;

import androidx.lifecycle.LiveData;

/**
 * Holder of a LiveData.
 */
public interface LiveDataSource {

    LiveData getLiveData();
}
