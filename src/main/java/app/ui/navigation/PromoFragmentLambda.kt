/*
 * Acts for the automation promo fragment both as a fragment-result listener and as its Compose
 * content, chosen by kind. Kinds 0 to 2 take a request key and a Bundle and look up an Instagram,
 * Facebook or TikTok connection result. On success they mark the view model connected and post a
 * TriggerEvent, and PromoFactoryLambda later reports that flag on back press. The remaining kind
 * takes a Composer and changed flags, collects the view model's state and, once that state is
 * non-null, draws PromoScreen with callbacks bound to the view model.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.compose.runtime.Composer
import com.evrilin.ui.automations.promo.presentation.AutomationPromoFragment
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookResult
import com.evrilin.ui.signin.connect.instagram.domain.InstagramConnectionBo
import com.evrilin.ui.signin.connect.tiktok.domain.TikTokConnectionBo
import kotlin.jvm.functions.Function2
import kotlin.reflect.KFunction
import results.getParcelableResult
import states.collectState
import triggers.TriggerEvent

@Suppress("all")
public class PromoFragmentLambda : Function2<Any?, Any?, Unit> {
  @JvmField
  public val kind: Int

  @JvmField
  public val fragment: AutomationPromoFragment

  public constructor(fragment: AutomationPromoFragment, kind: Int) : super() {
    this.kind = kind
    this.fragment = fragment
  }

  // Kinds 0..2 handle the connection results, any other kind draws the screen content.
  public override fun invoke(p1: Any?, p2: Any?) {
    when (kind) {
      0 -> {
        val key = p1 as String
        val bundle = p2 as Bundle
        // Only a non-null result of the expected class counts as a connection, so a missing result
        // leaves isConnected and the events untouched.
        if (getParcelableResult(key, bundle, bundle, "instagram_connection",
                InstagramConnectionBo::class.java) as InstagramConnectionBo? != null) {
          val viewModel = fragment.viewModel
          // The flag is set before the event is posted, and none of these branches ever sets it
          // back to false.
          viewModel.isConnected = true
          viewModel.events.post(TriggerEvent(viewModel.trigger))
        }
      }
      1 -> {
        val key = p1 as String
        val bundle = p2 as Bundle
        // Same flow as kind 0, reading the Facebook page result stored under fb_page_connection.
        if (getParcelableResult(key, bundle, bundle, "fb_page_connection",
                ConnectFacebookResult::class.java) as ConnectFacebookResult? != null) {
          val viewModel = fragment.viewModel
          viewModel.isConnected = true
          viewModel.events.post(TriggerEvent(viewModel.trigger))
        }
      }
      2 -> {
        val key = p1 as String
        val bundle = p2 as Bundle
        // Same flow again, reading the TikTok result stored under tiktok_connection.
        if (getParcelableResult(key, bundle, bundle, "tiktok_connection",
                TikTokConnectionBo::class.java) as TikTokConnectionBo? != null) {
          val viewModel = fragment.viewModel
          viewModel.isConnected = true
          viewModel.events.post(TriggerEvent(viewModel.trigger))
        }
      }
      else -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // The value is read fresh on every execution, and a null state emits nothing inside its
          // group.
          val state = collectState(fragment.viewModel.state, composer).value
          if (state == null) {
            // The two group keys differ so that the null and non-null paths keep separate slot
            // contents. Switching between them replaces the group instead of reusing the
            // remembered callbacks.
            composer.startReplaceGroup(246961778)
          } else {
            composer.startReplaceGroup(246961779)
            val videoCache = fragment.videoCache

            // Each view model callback is remembered until the view model instance changes.
            val actionViewModel = fragment.viewModel
            val actionChanged = composer.changedInstance(actionViewModel)
            // The four remember blocks read slots in a fixed order, so reordering, adding or
            // removing one shifts which stored value each read gets. Composer.Empty means the slot
            // was never filled, as on first composition.
            var actionReference = composer.rememberedValue()
            // A new view model instance makes changedInstance true, and a freshly bound reference
            // replaces the stored one. Otherwise the stored reference is reused, for example
            // across recompositions caused only by new state values.
            if (actionChanged || actionReference === Composer.Empty) {
              val created = actionViewModel::onActionClicked
              composer.updateRememberedValue(created)
              actionReference = created
            }
            val onActionClicked = (actionReference as KFunction<*>) as (Any?) -> Unit

            val backViewModel = fragment.viewModel
            val backChanged = composer.changedInstance(backViewModel)
            var backReference = composer.rememberedValue()
            if (backChanged || backReference === Composer.Empty) {
              val created: () -> Unit = backViewModel::onBackPressed
              composer.updateRememberedValue(created)
              backReference = created
            }
            val onBackPressed = backReference as () -> Unit

            val createViewModel = fragment.viewModel
            val createChanged = composer.changedInstance(createViewModel)
            var createReference = composer.rememberedValue()
            if (createChanged || createReference === Composer.Empty) {
              val created = createViewModel::onCreate
              composer.updateRememberedValue(created)
              createReference = created
            }
            val onCreate = (createReference as KFunction<*>) as () -> Unit

            val destroyViewModel = fragment.viewModel
            val destroyChanged = composer.changedInstance(destroyViewModel)
            var destroyReference = composer.rememberedValue()
            if (destroyChanged || destroyReference === Composer.Empty) {
              val created = destroyViewModel::onDestroy
              composer.updateRememberedValue(created)
              destroyReference = created
            }

            // PromoScreen receives the state, the fragment's video cache, the four bound callbacks
            // and lazyHolder.value, which is read again on every execution.
            PromoScreen(
                state,
                videoCache,
                onActionClicked,
                onBackPressed,
                onCreate,
                (destroyReference as KFunction<*>) as () -> Unit,
                fragment.lazyHolder.value,
                composer,
                0
            )
          }
          // Closes whichever replace group was started above, so it runs on both the null and the
          // non-null path.
          composer.endReplaceGroup()
        } else {
          // When nothing changed and recomposition isn't forced, the earlier screen output is kept
          // and the state is not read.
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
