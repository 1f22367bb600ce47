package row

/** Compose Arrangement under another package; see [layout.Arrangements]. */
object Arrangements {
    @JvmField val top = layout.Arrangements.top
    @JvmField val start = layout.Arrangements.start
    @JvmField val center = layout.Arrangements.center
    @JvmStatic fun spacedBy(space: Float) = layout.Arrangements.spacedBy(space)
}
