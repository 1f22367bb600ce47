package lists

/** ListUtils under the name its decompiled callers import; the class is collections.ListUtils. */
typealias ListUtils = collections.ListUtils
