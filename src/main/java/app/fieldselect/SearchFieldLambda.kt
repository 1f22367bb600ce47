package app.fieldselect

import com.google.android.gms.internal.measurement.x3_2
import loadable.Loadable

/** Combines the loaded data with the selected tab index and the current search query. */
internal val combineFieldSelection: suspend (Loadable, Int, String) -> Loadable =
    { loadable, selectedTabIndex, query ->
        x3_2.w(loadable) { data -> buildFieldSelectionState(data, selectedTabIndex, query) }
    }
