package entries

/** ListEntry under the name its decompiled callers import; the class is collections.ListEntry. */
typealias ListEntry = collections.ListEntry
