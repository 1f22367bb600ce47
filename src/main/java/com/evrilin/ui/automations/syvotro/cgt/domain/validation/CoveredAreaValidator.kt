/*
 * Validates a config's covered area against the page's pro status and against the automation
 * already bound to the next post. The init block launches a collector in the supplied scope that
 * fills two mutable fields, and validate reads those fields synchronously, so its result depends
 * on what has loaded by then.
 */
package com.evrilin.ui.automations.syvotro.cgt.domain.validation

import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.isPro
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.usecase.observe.ObservePageUC
import com.evrilin.ui.automations.base.domain.CoveredAreaError
import com.evrilin.ui.automations.base.domain.LoadLastActiveFeedCommentWithNextPostUC
import com.evrilin.ui.automations.base.domain.ValidationError
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo.CoveredArea.Selection

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CoveredAreaValidator @AssistedInject constructor(
    @Assisted private val pageId: Page.Id,
    @Assisted private val coroutineScope: CoroutineScope,
    @Assisted private val currentAutomationNs: String?,
    observePageUC: ObservePageUC,
    loadLastActiveFeedCommentWithNextPostUC: LoadLastActiveFeedCommentWithNextPostUC,
) : SyvoTroValidator {
    /**
     * Defaults to true, so pro-only selections pass until the first page emission arrives.
     */
    private var isProAccount = true
    
    /**
     * Stays null until a load delivers content, and while it is null the next-post conflict check
     * never fires.
     */
    private var lastActiveFeedCommentAutomationNs: String? = null

    /**
     * onEach runs before distinctUntilChanged, so pro status updates on every emission, while
     * flatMapLatest restarts the load, cancelling the previous one, only when the page id changes.
     */
    init {
        // Tracks the page's pro status and, per page, the automation already bound to the next post
        observePageUC.observe()
            .onEach { page -> isProAccount = page.proStatus.isPro() }
            .distinctUntilChanged { old, new -> old.id == new.id }
            .flatMapLatest { page -> loadLastActiveFeedCommentWithNextPostUC(page.id).onContentData { lastActiveFeedCommentAutomationNs = it } }
            .launchIn(coroutineScope)

        // This call comes after the collector is launched into the scope.
        observePageUC(pageId)
    }

    override fun validate(config: SyvoTroConfigCgtBo): Set<ValidationError> {
        val errors = LinkedHashSet<ValidationError>()
        // A blank id, such as one made only of spaces, counts as no post selected.
        if (config.coveredArea.selection == Selection.SpecificPost && config.coveredArea.selectedPostId.isNullOrBlank()) {
            errors.add(CoveredAreaError.PostNotSelected)
        }
        if (config.coveredArea.selection == Selection.AnyPost && !isProAccount) {
            errors.add(CoveredAreaError.AllPostsProRequired)
        }
        if (config.coveredArea.selection == Selection.NextPost && !isProAccount) {
            errors.add(CoveredAreaError.NextPostProRequired)
        }
        // Equal values mean this automation already owns the next post; when currentAutomationNs
        // is null, any loaded value conflicts. A non-pro NextPost config that also conflicts gets
        // NextPostProRequired and then this error, in that order.
        if (config.coveredArea.selection == Selection.NextPost && lastActiveFeedCommentAutomationNs != null && lastActiveFeedCommentAutomationNs != currentAutomationNs) {
            errors.add(CoveredAreaError.NextPostAlreadyAutomated)
        }
        return errors
    }

    @AssistedFactory
    interface Factory {
        fun create(
            pageId: Page.Id,
            coroutineScope: CoroutineScope,
            currentAutomationNs: String?,
        ): CoveredAreaValidator
    }
}
