/*
 * Converts automations and their folders between three forms: the network DTO, the domain BO, and
 * the database DBO. Network data goes through toBo, domain objects go to storage through toDBo,
 * and stored rows come back through toBo. Nested parts such as stats, post and builder type each
 * have their own converters, which the top-level converters call. The builder type is flattened
 * for storage into a type enum plus an optional campaign string. Unmatched status and media
 * strings become Unknown rather than failing.
 */
package com.evrilin.ui.automations.list2.base.data.db

import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.getChannels
import com.evrilin.domain.entity.automation.toBuilderType
import com.evrilin.ui.automations.common.domain.BuilderType
import com.evrilin.ui.automations.syvotro.base.data.SyvoTroTypeDto
import com.evrilin.ui.automations.syvotro.base.data.toDto
import com.evrilin.ui.automations.syvotro.base.data.toSyvoTroTypeBo
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroTypeBo
import com.evrilin.ui.automations.list2.base.data.AutomationDto
import com.evrilin.ui.automations.list2.base.data.AutomationFolderDto
import com.evrilin.ui.automations.list2.base.domain.AutomationBo
import com.evrilin.ui.automations.list2.base.domain.AutomationFolderBo

/**
 * The page id and alias are not part of AutomationBo, so the caller supplies them to be stored
 * with the row. isProcessingLocally is not passed here.
 */
fun AutomationBo.toDBo(
    pageId: Page.Id,
    alias: String
): AutomationDBo = AutomationDBo(
    pageId = pageId,
    alias = alias,
    path = path,
    name = name,
    namespace = namespace,
    lastUpdate = lastUpdate,
    channels = channels,
    status = status,
    stats = stats.toDBo(),
    post = post?.toDBo(),
    builder = builderType.toDbo()
)

/**
 * Name, namespace, channels and builder type all come from the nested flow. isProcessingLocally
 * starts as false for anything read from the network. A null status stays null, while an
 * unrecognised status string becomes Unknown.
 */
fun AutomationDto.toBo(): AutomationBo =
    AutomationBo(
        path = path,
        name = flow.name,
        namespace = flow.namespace,
        lastUpdate = lastUpdate,
        channels = flow.getChannels(),
        status = status?.toAutomationStatus(),
        stats = stats.toBo(),
        builderType = flow.syvoTro.toBuilderType(),
        post = postData?.toBo(),
        isProcessingLocally = false
    )

/**
 * Reverses toDBo: the page id and alias are dropped, and isProcessingLocally is taken from the
 * stored row.
 */
fun AutomationDBo.toBo(): AutomationBo = AutomationBo(
    path = path,
    name = name,
    namespace = namespace,
    lastUpdate = lastUpdate,
    channels = channels,
    status = status,
    stats = stats.toBo(),
    builderType = builder.toBo(),
    post = post?.toBo(),
    isProcessingLocally = isProcessingLocally
)

/**
 * A null receiver matches the nullable BasicBuilder branch, so it is stored as BasicBuilder with
 * no campaign. Native subtypes are stored through SyvoTroTypeDto, web subtypes as their raw
 * string.
 */
fun BuilderType?.toDbo(): AutomationDBo.Builder = AutomationDBo.Builder(
    type = when (this) {
        is BuilderType.NativeSyvoTro -> {
            AutomationDBo.Builder.Type.SyvoTro
        }
        is BuilderType.WebSyvoTro -> {
            AutomationDBo.Builder.Type.WebSyvoTro
        }
        is BuilderType.BasicBuilder?-> {
            AutomationDBo.Builder.Type.BasicBuilder
        }
    },
    syvoTroCampaign = when(this) {
        is BuilderType.NativeSyvoTro -> with(SyvoTroTypeDto) { subtype.toDto().asString() }
        is BuilderType.WebSyvoTro -> subtype
        is BuilderType.BasicBuilder?-> null
    }
)

/**
 * A stored SyvoTro with no campaign reads back as Unknown, and a WebSyvoTro as an empty
 * subtype, so a null campaign never survives the round trip.
 */
fun AutomationDBo.Builder.toBo(): BuilderType = when (type) {
    AutomationDBo.Builder.Type.SyvoTro -> BuilderType.NativeSyvoTro(syvoTroCampaign?.toSyvoTroTypeBo() ?: SyvoTroTypeBo.Unknown)
    AutomationDBo.Builder.Type.WebSyvoTro -> BuilderType.WebSyvoTro(syvoTroCampaign.orEmpty())
    AutomationDBo.Builder.Type.BasicBuilder -> BuilderType.BasicBuilder
}

/**
 * Matching is exact and case-sensitive, so "Live" or "LIVE" maps to Unknown. toIgPostMediaType, by
 * contrast, uppercases its input first.
 */
fun String.toAutomationStatus(): AutomationBo.Status = when (this) {
    "stopped" -> AutomationBo.Status.Stopped
    "live" -> AutomationBo.Status.Live
    "draft" -> AutomationBo.Status.Draft
    else -> AutomationBo.Status.Unknown
}


/**
 * A folder with no path gets "/", so the domain path is never null.
 */
fun AutomationFolderDto.toBo(): AutomationFolderBo = AutomationFolderBo(
    path = path ?: "/",
    title = title,
    itemsCount = itemsCount
)

/**
 * The page id is attached only for storage, and AutomationFolderDBo.toBo drops it again.
 */
fun AutomationFolderBo.toDBo(pageId: Page.Id): AutomationFolderDBo = AutomationFolderDBo(
    pageId = pageId,
    path = path,
    title = title,
    itemsCount = itemsCount
)

fun AutomationFolderDBo.toBo(): AutomationFolderBo = AutomationFolderBo(
    path = path,
    title = title,
    itemsCount = itemsCount
)



/**
 * The whole post becomes null when mediaUrl is null, whatever its media type, so a post is kept
 * only if it has an image URL.
 */
fun AutomationDto.PostData.toBo(): AutomationBo.Post? = mediaUrl?.let { url ->
    AutomationBo.Post(
        image = url,
        type = mediaType.toIgPostMediaType()
    )
}

fun AutomationBo.Post.toDBo(): AutomationDBo.Post = AutomationDBo.Post(
    image = image,
    type = type
)

fun AutomationDBo.Post.toBo(): AutomationBo.Post = AutomationBo.Post(
    image = image,
    type = type
)

/**
 * A missing run count becomes 0 while clicks stay nullable, so runs=null and clicks=null give
 * Statistics(0, null).
 */
fun AutomationDto.Statistics.toBo(): AutomationBo.Statistics = AutomationBo.Statistics(
    runs = runs ?: 0,
    clicks = clicks
)

fun AutomationBo.Statistics.toDBo(): AutomationDBo.Statistics = AutomationDBo.Statistics(
    runs = runs,
    clicks = clicks
)

/**
 * Stored runs may be null and get the same 0 default as network data.
 */
fun AutomationDBo.Statistics.toBo(): AutomationBo.Statistics = AutomationBo.Statistics(
    runs = runs ?: 0,
    clicks = clicks
)

/**
 * Uppercasing first means "image" and "Image" both give Image. Null or any other value, for
 * example "reel", gives Unknown.
 */
fun String?.toIgPostMediaType(): AutomationBo.Post.MediaType {
    return when (this?.uppercase()) {
        "IMAGE" -> AutomationBo.Post.MediaType.Image
        "VIDEO" -> AutomationBo.Post.MediaType.Video
        "CAROUSEL_ALBUM" -> AutomationBo.Post.MediaType.Carousel
        else -> AutomationBo.Post.MediaType.Unknown
    }
}
