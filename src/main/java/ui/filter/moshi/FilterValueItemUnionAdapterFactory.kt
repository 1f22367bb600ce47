/*
 * Moshi factory that returns a FilterValueItemUnionAdapter for FilterValueItemUnionDto requests
 * and null otherwise, so Moshi moves on to its other factories.
 */
package ui.filter.moshi

import com.google.android.gms.internal.measurement.g4_2
import com.evrilin.ui.filter.data.dto.FilterValueItemUnionAdapter
import com.evrilin.ui.filter.data.dto.FilterValueItemUnionDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class FilterValueItemUnionAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (g4_2.v(type) != FilterValueItemUnionDto::class.java) return null
        // A request carrying any qualifier annotation is left to other factories.
        if (annotations.isNotEmpty()) return null
        return FilterValueItemUnionAdapter(moshi)
    }
}
