/*
 * A closed set of local template kinds, each a stateless singleton, so exhaustive when expressions
 * must handle any newly added kind.
 */
package com.evrilin.ui.automations.templates.domain.models

sealed class LocalTemplateBo {
    object InstagramFollowToDm : LocalTemplateBo()
    object InstagramKeywords : LocalTemplateBo()
    object InstagramFennoZa : LocalTemplateBo()
    object InstagramStoryReplies : LocalTemplateBo()
    object WhatsAppKeywords : LocalTemplateBo()
    object TikTokKeywords : LocalTemplateBo()
}
