/*
 * Validates the public reply, email collection, follow request and follow-up settings; the last
 * three depend on whether the page has pro status. That status lives in a field updated from an
 * observed page flow collected in the supplied scope. Each call to validate reads whatever value
 * the flow last delivered.
 */
package com.evrilin.ui.automations.syvotro.cgt.domain.validation

import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.isPro
import com.evrilin.domain.usecase.observe.ObservePageUC
import com.evrilin.ui.automations.base.domain.ValidationError
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class OtherActionsValidator @AssistedInject constructor(
    @Assisted private val pageId: Page.Id,
    @Assisted private val coroutineScope: CoroutineScope,
    observePageUC: ObservePageUC,
) : SyvoTroValidator {

    /**
     * Starts as true, so until the flow first emits, pro-only options count as allowed.
     */
    private var isProAccount = true

    init {
        observePageUC.observe()
            .onEach { isProAccount = it.proStatus.isPro }
            .launchIn(coroutineScope)
        observePageUC(pageId)
    }

    override fun validate(config: SyvoTroConfigCgtBo): Set<ValidationError> {
        val errors = mutableSetOf<ValidationError>()

        with(config) {
            validatePublicReply { errors.add(it) }
            validateCollectEmails(isProAccount) { errors.add(it) }
            validateRequestFollow(isProAccount) { errors.add(it) }
            // All four helpers add to the same set, so one call returns errors from every section.
            validateFollowUp(isProAccount) { errors.add(it) }
        }

        return errors
    }

    @AssistedFactory
    fun interface Factory {
        fun create(pageId: Page.Id, coroutineScope: CoroutineScope): OtherActionsValidator
    }
}
