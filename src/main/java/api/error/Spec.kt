package api.error

/**
 * title is always set; description is nullable and may be absent.
 */
data class Spec(
    val title: String,
    val description: String?,
)
