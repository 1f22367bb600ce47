/*
 * Draws a circular, bordered avatar and, optionally, a small badge icon at its bottom-end corner.
 * AvatarWithBadge unpacks its view state and chooses between a bare AvatarInitials and a Box that
 * overlays the badge. AvatarInitials sets the size and a faint outline border and forwards to
 * AvatarImage. AvatarImage clips and borders the modifier and hands the url, size and placeholder
 * painters to pb.l.e.
 */
package app.ui.avatar

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme2.ThemeSwitcher
import com.evrilin.R

@Composable
internal fun AvatarImage(
    modifier: Modifier,
    url: String,
    borderWidth: Dp = 1.5.dp,
    borderColor: Color = ThemeSwitcher.shapes.current.avatarBorder,
    size: Int = 200,
) {
    // Clipping comes before the border so that the border follows the same circle as the clipped
    // content.
    val avatarModifier = modifier.clip(CircleShape).border(borderWidth, borderColor, CircleShape)
    val placeholder = painterResource(id = R.drawable.ic_avatar_placeholder)
    // url and size are passed as lambdas, and the placeholder drawable is supplied both as a
    // painter and inside two composable lambdas.
    pb.l.e(
        { url },
        avatarModifier,
        null,
        null,
        { size },
        null,
        null,
        null,
        placeholder,
        { Image(painter = painterResource(id = R.drawable.ic_avatar_placeholder), contentDescription = null) },
        { Image(painter = painterResource(id = R.drawable.ic_avatar_placeholder), contentDescription = null) },
    )
}

@Composable
internal fun AvatarInitials(modifier: Modifier, size: Dp, initials: String) {
    // The initials string is forwarded unchanged as the url argument, and the default size of 200
    // is kept.
    AvatarImage(
        modifier = modifier.size(size),
        url = initials,
        borderWidth = 1.dp,
        borderColor = ThemeSwitcher.shapes.current.outline.copy(alpha = 0.12f)
    )
}

@Composable
fun AvatarWithBadge(modifier: Modifier = Modifier, size: Dp, vs: AvatarWithBadgeVs) {
    val (url, badge) = vs
    if (badge == null) {
        // With no badge, the caller's modifier goes straight to the avatar; with a badge, it moves
        // to the Box and the inner avatar gets a plain Modifier, so the modifier is applied only
        // once.
        AvatarInitials(modifier, size, url)
    } else {
        Box(modifier, contentAlignment = Alignment.Center) {
            AvatarInitials(Modifier, size, url)
            // Color.Unspecified as the tint keeps the badge drawable's own colours instead of
            // tinting it.
            Icon(
                painter = painterResource(id = badge),
                contentDescription = null,
                modifier = Modifier
                    .size(12.dp)
                    .align(Alignment.BottomEnd),
                tint = Color.Unspecified
            )
        }
    }
}
