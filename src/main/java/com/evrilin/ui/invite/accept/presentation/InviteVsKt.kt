/*
 * Turns the invite-info content state into view state: errors become an empty-view screen, and
 * data becomes the invitation card with avatars, text and a join button. Every InviteError,
 * expired or already used, gets one shared expired-link screen tagged InviteExpiredOrUsed. When
 * the inviting user has no name, a "someone" placeholder fills that slot in the invitation text,
 * and formatRole supplies the role label.
 */
package com.evrilin.ui.invite.accept.presentation

import com.evrilin.R
import com.evrilin.common.presentation.emptyview.EmptyVs
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.emptyview.toEmptyVs
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.common.presentation.vs.flatMapToVs
import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.invite.accept.data.InviteInfoDto
import com.evrilin.ui.invite.accept.domain.InviteError

fun ContentBo<InviteInfoDto>.toInviteVs(): ContentVs<InviteVs> {
    return flatMapToVs(
        onError = {
            val emptyVs = if (it is InviteError) {
                EmptyVs(
                    payload = EmptyVsReason.InviteExpiredOrUsed,
                    icon = com.evrilin.design.R.drawable.img_error.toImageValue(),
                    title = R.string.accept_invite_link_expired_title.toTextValueResource(),
                    subtitle = R.string.accept_invite_link_expired_subtitle.toTextValueResource(),
                    buttonText = R.string.btn_got_it.toTextValueResource()
                )
            } else {
                // Any other throwable falls back to the generic empty-view mapping, including a
                // BadRequest whose title matched neither invite case.
                it.toEmptyVs()
            }

            ContentVs.Error(emptyVs)
        },
        onData = {
            ContentVs.Data(
                InviteVs(
                    accountAvatar = it.account.avatarUrl.toImageValue(),
                    userAvatar = it.user.avatarUrl,
                    text =  R.string.accept_invite_invitation_title.toTextValueResource(
                        it.user.name?.toTextValueChars() ?: R.string.accept_invite_invitation_someone_placeholder.toTextValueResource(),
                        it.account.name,
                        it.role.formatRole()
                    ),
                    action = TextButtonVs(
                        text = R.string.btn_join.toTextValueResource()
                    )
                )
            )
        }
    )
}

/**
 * Maps known API role strings to localized labels. An unrecognized role such as "owner" is shown
 * verbatim as plain text instead of failing.
 */
fun String.formatRole(): TextValue {
    return when (this) {
        "administrator" -> R.string.role_admin.toTextValueResource()
        "livechat_agent" -> R.string.role_live_chat_agent.toTextValueResource()
        "viewer" -> R.string.role_viewer.toTextValueResource()
        "editor" -> R.string.role_editor.toTextValueResource()
        else -> toTextValueChars()
    }
}
