/*
 * Builds, once at construction, a Moshi adapter for a list of FilterConditionDbo values using the
 * JsonAnnotations set, and exposes it as a field.
 */
package pagejson;

import com.google.android.gms.internal.measurement.g4_2;
import com.evrilin.ui.filter.data.dbo.FilterConditionDbo;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import jsonutil.JsonAnnotations;

import java.util.List;

public final class FilterConditionsHolder {

    public final JsonAdapter filterConditionsAdapter;

    public FilterConditionsHolder(Moshi moshi) {
        this.filterConditionsAdapter = moshi.adapter(g4_2.w(List.class, FilterConditionDbo.class), JsonAnnotations.annotations, null);
    }
}
