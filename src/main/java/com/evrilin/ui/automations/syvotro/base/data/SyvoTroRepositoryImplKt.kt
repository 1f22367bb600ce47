/*
 * Converts a config's nested key/value structure to and from the comment-trigger business object.
 * Each logical key is resolved through view.paths to a Path of map segments plus a field. Reads go
 * through valueAt, and writes go through setByPath via patch. The read side fails on missing
 * required fields or unknown selection strings. The write side changes the DTO's structure in
 * place, copying each value to any related keys listed in pathsRelations.
 */
package com.evrilin.ui.automations.syvotro.base.data

import com.evrilin.design.compose.asImmutable
import com.evrilin.design.compose.immutableListOf
import com.evrilin.kotlin.ex.throwStateEx
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroTypeBo
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo

/**
 * Walks the nested structure along the path's segments and reads its field.
 * Returns null when the path is absent, a segment is not a map, or the field has another type.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> SyvoTroConfigDto.valueAt(path: SyvoTroConfigDto.Path?): T? {
    if (path == null) return null
    // The top-level map is copied only to give the walk a local starting point; the loop only
    // reads, so the DTO is not changed here.
    var current: MutableMap<String, Any?> = structure.toMutableMap()
    for (segment in path.path) {
        current = current[segment] as? MutableMap<String, Any?> ?: return null
    }
    // Because of type erasure, the reified check for a type such as List<String> tests only the
    // List class, not the element type.
    return current[path.field] as? T
}

/**
 * Writes value under path.field, walking path.path through the nested maps of structure (the
 * write-side twin of valueAt). A missing segment gets a new map, so the write always lands.
 */
@Suppress("UNCHECKED_CAST")
private fun SyvoTroConfigDto.setByPath(path: SyvoTroConfigDto.Path, value: Any?) {
    // The cast makes every write go into the DTO's own structure, so the caller's object is
    // mutated rather than a copy.
    var current = structure as MutableMap<String, Any?>
    for (segment in path.path) {
        current = current.getOrPut(segment) { LinkedHashMap<String, Any?>() } as MutableMap<String, Any?>
    }
    current[path.field] = value
}

/**
 * Fields read through requireNotNull must be present, and a missing one throws
 * IllegalArgumentException. Optional flags default to false and optional texts default to null or
 * an empty string. The type only affects whether the opening message is enabled.
 */
fun SyvoTroConfigDto.toCgtSyvoTroConfigBo(type: SyvoTroTypeBo): SyvoTroConfigCgtBo {
    return SyvoTroConfigCgtBo(
        commentContains = SyvoTroConfigCgtBo.CommentContains(
            keywords = requireNotNull(valueAt<List<String>>(view.paths["include_keywords"]))
                .asImmutable(),
            selection = when (
                requireNotNull(valueAt<String>(view.paths["comment_contains"]))
            ) {
                "any_words" -> SyvoTroConfigCgtBo.CommentContains.Selection.AnyWord
                "specific_words" -> SyvoTroConfigCgtBo.CommentContains.Selection.SpecificWords
                else -> throwStateEx("CommentContains represented by unknown value in structure")
            }
        ),
        directMessage = SyvoTroConfigCgtBo.DirectMessage(
            text = requireNotNull(valueAt<String>(view.paths["dm_link_message_text"])),
            link = valueAt<String>(view.paths["dm_link_button_link"]),
            buttonCaption = valueAt<String>(view.paths["dm_link_button_caption"])
        ),
        coveredArea = SyvoTroConfigCgtBo.CoveredArea(
            selection = when (
                requireNotNull(valueAt<String>(view.paths["post_covered_area"]))
            ) {
                "all_posts" -> SyvoTroConfigCgtBo.CoveredArea.Selection.AnyPost
                "next_post" -> SyvoTroConfigCgtBo.CoveredArea.Selection.NextPost
                "specific_post" -> SyvoTroConfigCgtBo.CoveredArea.Selection.SpecificPost
                else -> throwStateEx("CoveredArea represented by unknown value in structure")
            },
            selectedPostId = valueAt<String>(view.paths["post_id"])
        ),
        openingMessage = SyvoTroConfigCgtBo.OtherAction(
            isEnabled = type == SyvoTroTypeBo.IgCgt ||
                    valueAt<Boolean>(view.paths["use_case_welcome_message"])
                ?: false,
            value = SyvoTroConfigCgtBo.OpeningMessage(
                text = requireNotNull(valueAt<String>(view.paths["dm_welcome_message_text"])),
                buttonCaption = requireNotNull(valueAt<String>(view.paths["dm_welcome_button_caption"]))
            )
        ),
        publicReply = SyvoTroConfigCgtBo.OtherAction(
            isEnabled = valueAt<Boolean>(view.paths["use_case_publicly_reply_to_comment"]) ?: false,
            value = valueAt<List<String>>(view.paths["public_reply_messages"]).let {
                // A missing or empty reply list becomes three empty strings, so the business
                // object always has reply slots to show.
                if (it.isNullOrEmpty()) immutableListOf("", "", "") else it.asImmutable()
            }
        ),
        collectEmails = SyvoTroConfigCgtBo.OtherAction(
            isEnabled = valueAt<Boolean>(view.paths["use_case_collect_email"]) ?: false,
            value = valueAt<String>(view.paths["question_collect_email"]).orEmpty()
        ),
        requestFollow = SyvoTroConfigCgtBo.OtherAction(
            isEnabled = valueAt<Boolean>(view.paths["use_case_ask_for_follow"]) ?: false,
            value = valueAt<String>(view.paths["dm_follow_before_sending_link_text"])
                .orEmpty()
        ),
        followUp = SyvoTroConfigCgtBo.OtherAction(
            isEnabled = valueAt<Boolean>(view.paths["use_case_follow_up"]) ?: false,
            value = valueAt<String>(view.paths["dm_reminder_text"]).orEmpty()
        )
    )
}

/**
 * Writes value at the path for key, then writes the same value at the path of each related key.
 * Relations are followed one level only: a related key's own relations are not applied. Any key
 * without an entry in view.paths throws IllegalArgumentException. Example: with pathsRelations
 * {"post_id": {"x"}}, patching post_id also writes to x's path.
 */
fun SyvoTroConfigDto.patch(
    key: String,
    value: Any?,
    pathsRelations: Map<String, Set<String>>
) {
    val desPath = requireNotNull(view.paths[key])
    setByPath(desPath, value)
    pathsRelations[key]?.forEach { relationKey ->
        val relatedPath = requireNotNull(view.paths[relationKey])
        setByPath(relatedPath, value)
    }
}

/**
 * Writes every field of the business object into structure, one key at a time in the order below,
 * and returns this same instance. If two keys' relations share a path, the later write wins.
 */
fun SyvoTroConfigDto.patch(
    patch: SyvoTroConfigCgtBo,
    pathsRelations: Map<String, Set<String>>,
    type: SyvoTroTypeBo
): SyvoTroConfigDto {
    patch(
        key = "comment_contains",
        value = when (patch.commentContains.selection) {
            SyvoTroConfigCgtBo.CommentContains.Selection.AnyWord -> "any_words"
            SyvoTroConfigCgtBo.CommentContains.Selection.SpecificWords -> "specific_words"
        },
        pathsRelations = pathsRelations
    )
    patch(
        key = "include_keywords",
        value = if (patch.commentContains.selection == SyvoTroConfigCgtBo.CommentContains.Selection.SpecificWords) {
            // Only specific-word selection keeps keywords, each trimmed, so [" a ", "b"] is stored
            // as ["a", "b"]. Any-word selection stores an empty list.
            patch.commentContains.keywords.map(String::trim)
        } else {
            emptyList<String>()
        },
        pathsRelations = pathsRelations
    )

    // The welcome flag is written only for these two types, and any other type leaves the stored
    // flag as it is. On the read side, IgCgt reports the opening message as enabled whatever this
    // flag holds.
    if (type == SyvoTroTypeBo.IgCgtOptionalOm || type == SyvoTroTypeBo.IgCgtNextPost) {
        patch(
            key = "use_case_welcome_message",
            value = patch.openingMessage.isEnabled,
            pathsRelations = pathsRelations
        )
    }

    patch(
        key = "dm_link_message_text",
        value = patch.directMessage.text,
        pathsRelations = pathsRelations
    )
    patch(
        key = "dm_link_button_link",
        value = patch.directMessage.link,
        pathsRelations = pathsRelations
    )
    patch(
        key = "dm_link_button_caption",
        value = patch.directMessage.buttonCaption,
        pathsRelations = pathsRelations
    )

    patch(
        key = "post_covered_area",
        value = when (patch.coveredArea.selection) {
            SyvoTroConfigCgtBo.CoveredArea.Selection.AnyPost -> "all_posts"
            SyvoTroConfigCgtBo.CoveredArea.Selection.SpecificPost -> "specific_post"
            SyvoTroConfigCgtBo.CoveredArea.Selection.NextPost -> "next_post"
        },
        pathsRelations = pathsRelations
    )
    patch(
        key = "post_id",
        value = if (patch.coveredArea.selection == SyvoTroConfigCgtBo.CoveredArea.Selection.SpecificPost) {
            // A post id is stored only for a specific-post selection; the other selections
            // overwrite the field with null rather than leaving an old id.
            patch.coveredArea.selectedPostId
        } else {
            null
        },
        pathsRelations = pathsRelations
    )

    patch(
        key = "dm_welcome_message_text",
        value = patch.openingMessage.value.text,
        pathsRelations = pathsRelations
    )
    patch(
        key = "dm_welcome_button_caption",
        value = patch.openingMessage.value.buttonCaption,
        pathsRelations = pathsRelations
    )

    patch(
        key = "use_case_publicly_reply_to_comment",
        value = patch.publicReply.isEnabled,
        pathsRelations = pathsRelations
    )
    // The replies are written as an Array rather than as the List in the business object.
    patch(
        key = "public_reply_messages",
        value = patch.publicReply.value.toTypedArray(),
        pathsRelations = pathsRelations
    )

    patch(
        key = "use_case_collect_email",
        value = patch.collectEmails.isEnabled,
        pathsRelations = pathsRelations
    )
    patch(
        key = "question_collect_email",
        value = patch.collectEmails.value,
        pathsRelations = pathsRelations
    )

    patch(
        key = "use_case_ask_for_follow",
        value = patch.requestFollow.isEnabled,
        pathsRelations = pathsRelations
    )
    patch(
        key = "dm_follow_before_sending_link_text",
        value = patch.requestFollow.value,
        pathsRelations = pathsRelations
    )

    patch(
        key = "use_case_follow_up",
        value = patch.followUp.isEnabled,
        pathsRelations = pathsRelations
    )
    patch(
        key = "dm_reminder_text",
        value = patch.followUp.value,
        pathsRelations = pathsRelations
    )

    return this
}

/**
 * Pairs this map, as it is, with the type's DTO form inside a new StructureDto.
 */
fun Map<String, Any>.toDto(type: SyvoTroTypeBo): StructureDto = StructureDto(type.toDto(), this)
