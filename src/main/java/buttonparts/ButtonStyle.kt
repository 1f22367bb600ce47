package buttonparts

/** ButtonStyle under the name its decompiled callers import; the class is button.ButtonStyle. */
typealias ButtonStyle = button.ButtonStyle
