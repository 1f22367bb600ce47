package app.templates

import app.common.util.AppHelpers as ComposeSupport
import com.evrilin.design.compose.themedimage.ThemedRemoteImageVs as TemplateImage
import app.util.TrackedArrayList

/**
 * templateType can hold any ComposeSupport, such as SyvoTro; image may be null.
 */
data class TemplateObraVio(
    val destinationId: Long,
    val automationId: Long,
    val title: String,
    val description: String,
    val image: TemplateImage?,
    val channels: TrackedArrayList<*>,
    val triggers: TrackedArrayList<*>,
    val lozenges: TrackedArrayList<*>,
    val templateType: ComposeSupport
)
