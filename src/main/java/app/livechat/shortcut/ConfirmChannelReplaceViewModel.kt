/*
 * Backs the confirm-replace screen. confirmReplace packs the current page and user ids into a
 * PageUserKey and passes it to scope, and the init block pipes scope's output through DispatchFlow
 * stages and collects it in viewModelScope. pageId and userId are lateinit, so both must be
 * assigned before confirmReplace runs or the access throws.
 */
package app.livechat.shortcut

import androidx.lifecycle.j0_2
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.chat.compose.DispatchFlow
import app.chat.compose.OnEachFlow
import app.flow.ops.PageUserKey
import app.flow.ops.UserSource
import com.bumptech.glide.e_2
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.profile.base.domain.bo.SufBo
import app.flow8.a2_2

class ConfirmChannelReplaceViewModel(
    userSource: UserSource,
    val analytics: AnalyticsTracker,
) : BaseViewModel() {

    var sufBo: SufBo? = null

    val scope = e_2.d()

    val mutableState = j0_2<Any?>()
    /**
     * Exposes the same object as mutableState under a second name.
     */
    val state: j0_2<Any?> = mutableState
    lateinit var pageId: Page.Id
    lateinit var userId: User.Id

    init {
        // Requests emitted by confirmReplace() are transformed with the user source
        // and collected for as long as the view model lives.
        val dispatched = a2_2.w(
            DispatchFlow(14, userSource, null),
            scope
        )
        val collected = DispatchFlow(15, this, null)
        a2_2.z(
            OnEachFlow(dispatched, collected, 17),
            viewModelScope
        )
    }

    fun confirmReplace() {
        // The key is built from whatever ids are set at the moment of the call.
        val v = PageUserKey(pageId, userId)
        scope.l(v)
    }
}
