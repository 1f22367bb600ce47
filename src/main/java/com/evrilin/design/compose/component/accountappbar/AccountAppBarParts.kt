package com.evrilin.design.compose.component.accountappbar

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestOptions
import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * The title of [AccountAppBar]: the account name on one line, ending in an ellipsis when long, and
 * the muted mark right after it when the account is muted. The name shrinks so the mark stays visible.
 */
@Composable
internal fun accountAppBarConstraints(scope: ConstraintLayoutScope, state: AccountAppBarVs) = with(scope) {
    val (nameRef, mutedRef) = createRefs()
    Text(
        text = state.name,
        modifier = Modifier.constrainAs(nameRef) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(if (state.isMuted) mutedRef.start else parent.end)
            width = Dimension.preferredWrapContent
            horizontalBias = 0f
        },
        color = EvriLinTheme.colorPalettes.neutral500,
        style = EvriLinTheme.typography.h6,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
    if (state.isMuted) {
        Icon(
            painter = painterResource(R.drawable.ic_page_mute_small),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .constrainAs(mutedRef) {
                    start.linkTo(nameRef.end, margin = 4.dp)
                    end.linkTo(parent.end)
                    top.linkTo(nameRef.top)
                    bottom.linkTo(nameRef.bottom)
                },
            tint = EvriLinTheme.colorPalettes.neutral300
        )
    }
}

/** Glide options of the account avatar: the bundled round avatar where the image fails or is missing. */
internal fun accountAppBarFallback(context: Context): RequestOptions {
    val avatar = ContextCompat.getDrawable(context, R.drawable.ic_avatar_round_40dp)
    return RequestOptions().error(avatar).fallback(avatar)
}
