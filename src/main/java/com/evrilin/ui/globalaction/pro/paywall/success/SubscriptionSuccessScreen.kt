/*
 * Shows the confirmation after a subscription succeeds: a centered placeholder with image, title,
 * subtitle and one action button, a close icon at the top start, and a confetti burst over both.
 * It holds no state and forwards both clicks to the SubscriptionSuccessCallbacks it is given.
 */
package com.evrilin.ui.globalaction.pro.paywall.success

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.R as DesignR
import com.evrilin.design.compose.component.Placeholder
import com.evrilin.design.compose.theme.EvriLinTheme
import java.util.concurrent.TimeUnit
import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter

@Composable
fun SubscriptionSuccessScreen(callbacks: SubscriptionSuccessCallbacks) {
  EvriLinTheme {
    Box {
      Placeholder(modifier = Modifier.padding(horizontal = 24.dp).align(alignment = Alignment.Center), imageRes = DesignR.drawable.img_confirmation, title = stringResource(R.string.subscription_success_title), subtitle = stringResource(R.string.subscription_success_subtitle), primaryActionText = stringResource(R.string.subscription_success_action_button), primaryOnClick = callbacks::onActionClick)
      // Box places unaligned children at its top start, so statusBarsPadding keeps the close
      // button clear of the system bar before the extra 24 dp offset.
      IconButton(onClick = callbacks::onCloseClick, modifier = Modifier.statusBarsPadding().padding(start = 16.dp, top = 24.dp)) {
        Icon(painter = painterResource(DesignR.drawable.ic_close), contentDescription = null, tint = EvriLinTheme.colorPalettes.neutral400)
      }
      // Declared last so it draws above the other children; the emitter runs for 150 ms at 2000
      // particles per second, about 300 particles, sent upward (270 degrees) with 150 degrees of
      // spread from the horizontal center at 40% of the height, each living up to 3000 ms.
      KonfettiView(modifier = Modifier.fillMaxSize(), parties = listOf(Party(speed = 60f, angle = 270, spread = 150, timeToLive = 3000L, position = Position.Relative(0.5, 0.4), emitter = Emitter(150L, TimeUnit.MILLISECONDS).perSecond(2000))))
    }
  }
}

@Preview
@Composable
fun SyvoTroSuccessScreenPreview() {
  SubscriptionSuccessScreen(object : SubscriptionSuccessCallbacks {
    override fun onActionClick() {}

    override fun onCloseClick() {}
  })
}
