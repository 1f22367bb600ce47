package listitems

/** ListItemVs under the name its decompiled callers import; the class is com.evrilin.design.item.list.ListItemVs. */
typealias ListItemVs = com.evrilin.design.item.list.ListItemVs
