/*
 * Runs one of four suspend actions, chosen by caseIndex, and casts p1 and the captured first and
 * second values to the types that action needs. Case 0 sends the incoming chat on the view model's
 * closeEvent. Case 1 saves the captured location to the store's recent storage. Case 2 fetches
 * contacts with the captured config. Any other index turns a SyncInput into a painted success or
 * failure state. A captured value that does not match its case throws ClassCastException.
 */
package app.cuf.edit

import ae.ErrorReporter2
import com.evrilin.domain.entity.ChatEntity
import com.evrilin.ui.livechat.addresssearch.search.domain.RecentLocationBo
import com.evrilin.ui.profile.fields.edit.presentation.EditCufViewModel
import m8.ConfigHolder
import m8.ContactFailure
import m8.ContactSuccess
import addresssearch.AddressSearchStore
import app.image.sources.ContactFetcher
import app.compose6.ContactSyncer
import app.compose6.ContentLayout
import app.compose6.SuccessPainterState
import app.compose6.SyncFailure
import app.compose6.SyncInput

internal class FlowSuspendLambda(
    private val caseIndex: Int,
    private val first: Any?,
    private val second: Any?,
) {

    /**
     * Cases 0 and the default read p1, while cases 1 and 2 ignore it. Cases 0 and 1 return Unit.
     */
    suspend operator fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val chat = p1 as ChatEntity
                val presenter = second as EditCufViewModel
                presenter.closeEvent.send(chat)
                Unit
            }

            1 -> {
                val place = second as RecentLocationBo
                val store = first as AddressSearchStore
                store.recentStorage.saveRecent(place)
                Unit
            }

            2 -> {
                val syncer = first as ContactFetcher
                val config = second as ConfigHolder
                // Returns fetch's result as is, with the fixed argument 1.
                syncer.fetch(config, 1)
            }

            else -> {
                val syncer = second as ContactSyncer
                val syncInput = p1 as SyncInput
                val handler = syncer.handler
                // A set handler produces the state itself from the adjusted config
                if (handler != null) {
                    val config = ContactSyncer.config(syncer, syncInput.config, true)
                    return handler.handle(syncInput.fetcher, config)
                }
                // Without a handler, the config is adjusted with false instead of true, and the
                // fetcher loads it directly.
                val config = ContactSyncer.config(syncer, syncInput.config, false)
                val painter = syncInput.fetcher
                val result = painter.load(config)

                // A success always paints its content. A failure paints only non-null content,
                // otherwise its layout is null. Any other result type is reported and yields null.
                when (result) {
                    is ContactSuccess -> SuccessPainterState(
                        ContentLayout.paint(result.content, result.source.target, syncer.paintMode),
                        result
                    )

                    is ContactFailure -> SyncFailure(
                        result.content?.let {
                            ContentLayout.paint(it, result.source.target, syncer.paintMode)
                        },
                        result
                    )

                    else -> {
                        ErrorReporter2.report()
                        null
                    }
                }
            }
        }
    }
}
