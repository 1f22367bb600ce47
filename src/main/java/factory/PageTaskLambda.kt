/*
 * Runs one effect per kind, each steered by a single boolean: a flow over listed pages, a position
 * reset, starting or pausing a player, enabling a receiver component, updating view model state,
 * or resetting a scroll controller. The target is cast to the type each kind expects, so a
 * mismatched target fails with a cast error rather than being skipped.
 */
package factory

import android.content.Context
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import channels.ChannelStatus
import app.chat.status.FacebookStatus
import app.chat.status.InstagramStatus
import app.chat.status.TikTokStatus
import com.google.android.gms.internal.measurement.r4_2
import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel
import com.evrilin.ui.signin.connect.base.presentation.ConnectChannelViewModel
import component.ComponentStates
import app.ui.lambdas.ScrollController
import app.conversation4.PageDaoImpl
import app.conversation4.QueryAction
import app.conversation5.PushNotificationHandler
import app.dispatch2.Player
import position.PositionTarget
import app.util7.ProtoUtils
import text.BuilderUtils
import app.collections2.AppUtils

// Runs one of several small tasks, chosen by kind, against the given target.
class PageTaskLambda(
    public val enabled: Boolean,
    public val target: Any?,
    public val kind: Int,
) : suspend (Any?) -> Any? {

    /**
     * The secondary constructor fixes the flag at false, so kinds 0 to 2 built this way always
     * take their disabled branch.
     */
    constructor(kind: Int, target: Any?) : this(false, target, kind)

    override suspend fun invoke(arg: Any?): Any? {
        // Kinds 0 to 2 were given the flag on construction; the others receive it as the argument.
        val enabled = if (kind in 0..2) this.enabled else arg as Boolean
        when (kind) {
            0 -> {
                val store = target as DatabaseProviderArgs
                val dao = store.database.pageDao() as PageDaoImpl
                // Both branches select pages whose caption status is Active or Error, with one
                // placeholder per status. The enabled branch also leaves out hidden pages and puts
                // favorites first, then sorts by name. The disabled branch sorts by name only.
                if (enabled) {
                    val statuses = AppUtils.listOfArgs(arrayOf(Page.CaptionStatus.Active, Page.CaptionStatus.Error))
                    val builder = StringBuilder()
                    builder.append("\n        SELECT * FROM pages\n            WHERE caption_status IN (")
                    ProtoUtils.appendPlaceholders(statuses.size, builder)
                    builder.append(")")
                    builder.append("\n")
                    builder.append("                AND is_hidden = 0")
                    BuilderUtils.appendAll(builder, "\n", "            ORDER BY is_favorite DESC,", "\n", "                name ASC")
                    val sql = r4_2.n(builder, "\n", "    ")
                    // The "pages" table name is passed to the flow together with the query and its
                    // bound statuses.
                    return ProtoUtils.createFlow(dao.database, false, arrayOf("pages"), QueryAction(1, statuses, sql))
                } else {
                    val statuses = AppUtils.listOfArgs(arrayOf(Page.CaptionStatus.Active, Page.CaptionStatus.Error))
                    val builder = StringBuilder()
                    builder.append("SELECT * FROM pages WHERE caption_status IN (")
                    ProtoUtils.appendPlaceholders(statuses.size, builder)
                    val sql = builder.append(") ORDER BY name ASC").toString()
                    return ProtoUtils.createFlow(dao.database, false, arrayOf("pages"), QueryAction(2, statuses, sql))
                }
            }

            1 -> {
                // Moves to position 0 only when enabled. When disabled, the position is left
                // alone.
                if (enabled) {
                    (target as PositionTarget).moveTo(0)
                }
                return Unit
            }

            2 -> {
                val player = target as Player
                // Nothing happens when the player already matches the requested flag.
                if (player.playWhenReady != enabled) {
                    if (!enabled) {
                        player.setPlayWhenReady(false)
                    } else {
                        val state = player.playbackState
                        // Before starting, state 1 calls prepare and state 4 seeks within the
                        // current index. Other states start playing directly.
                        if (state != 1) {
                            if (state == 4) {
                                player.seekTo(player.currentIndex, -9223372036854775807L, false)
                            }
                        } else {
                            player.prepare()
                        }
                        player.setPlayWhenReady(true)
                    }
                }
                return Unit
            }

            3 -> {
                ComponentStates.setComponentEnabled(target as Context, RescheduleReceiver::class.java, enabled)
                return Unit
            }

            4 -> {
                (target as ConversationViewModel).stateFlow.value = enabled
                return Unit
            }

            5 -> {
                val viewModel = target as ConnectChannelViewModel
                val status = ChannelStatus.INITIAL
                val instagram = InstagramStatus(status, null)
                val facebook = FacebookStatus(status, null)
                val tiktok = TikTokStatus(status, null)
                // TikTok is listed only when enabled, so the list holds two or three entries, all
                // INITIAL with a null second value.
                viewModel.channelItems.value = listOfNotNull(instagram, facebook, if (!enabled) null else tiktok)
                return Unit
            }

            6 -> {
                (target as PushNotificationHandler).isEnabled = enabled
                return Unit
            }
        }
        // Any kind not matched above, such as 7 or higher or a negative kind, falls through to
        // here and resets the scroll controller only when the argument is false.
        if (!enabled) {
            (target as ScrollController).reset()
        }
        return Unit
    }
}
