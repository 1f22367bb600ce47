package app.image.sources

/**
 * The R8 name the decompiled image-loading callers use for coil's Image (width/height, drawn by the
 * painter, cached with its extras in the memory cache). Java importers still need coil3.Image.
 */
typealias Sprite = coil3.Image
