package app.livedata;

import androidx.lifecycle.LiveData;

import app.collections2.AppUtils;

import com.braze.j2_2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Merges together consecutive LiveData. Example:
 *
 * <pre>
 * LiveData#1 -> LiveData#2 -> LiveData#3
 * </pre>
 *
 * The first LiveData is merged with the second, and that result is merged with the third, and so on.
 */
public final class LiveDataReducer implements LiveDataSource {

    public final LiveData data;

    /**
     * Sources are merged in argument order: the first one starts the fold and each later one is
     * merged onto the result so far.
     */
    public LiveDataReducer(LiveDataSource... dataSources) {

        final List<LiveData> liveData = Arrays.stream(dataSources).map(e -> e.getLiveData()).collect(Collectors.toList());

        Iterator<LiveData> iterator = liveData.iterator();

        // An empty argument list is rejected before anything is built.
        if (!iterator.hasNext()) {
            j2_2.a("Empty collection can't be reduced.");
            throw null;
        }

        LiveData result = iterator.next();
        while (iterator.hasNext()) {
            result = AppUtils.mergeLiveData(result, iterator.next());
        }

        // With a single source this is that source's own LiveData, not a merged copy.
        data = result;
    }

    @Override
    public LiveData getLiveData() {
        return data;
    }
}
