/*
 * Rejects a comment-trigger config that asks for specific words but gives no keywords; the
 * returned set holds at most one error and is empty when the config passes.
 */
package com.evrilin.ui.automations.syvotro.cgt.domain.validation

import com.evrilin.ui.automations.base.domain.CommentContainsError
import com.evrilin.ui.automations.base.domain.ValidationError
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo.CommentContains.Selection

import javax.inject.Inject

class CommentContainsValidator @Inject constructor() : SyvoTroValidator {
    override fun validate(config: SyvoTroConfigCgtBo): Set<ValidationError> {
        val errors = LinkedHashSet<ValidationError>()
        // Other selections pass even when the keyword list is empty.
        if (config.commentContains.selection == Selection.SpecificWords && config.commentContains.keywords.isEmpty()) {
            errors.add(CommentContainsError.EmptyKeywords)
        }
        return errors
    }
}
