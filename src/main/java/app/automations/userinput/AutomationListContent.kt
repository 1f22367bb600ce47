/*
 * Renders the automation list screen body as two composable lambdas held in one class, with
 * selector choosing which one runs. Selector 0 is set by the viewModel-first constructor. It wraps
 * the content in a padded PullRefreshBox whose refresh calls viewModel.onRefresh, and whose inner
 * lambda is a new instance built with the state-first constructor, which sets selector 1. Selector
 * 1 draws a progress indicator, an ErrorView or ContentBase depending on state.loadState. It then
 * adds a bottom sheet with back handling when listener is non-null, and a viewModel call when
 * notice equals NoOpActionListener. Both branches read the same four fields, so the outer lambda
 * hands its values to the inner one unchanged.
 */
package app.automations.userinput

import app.callbacks.r0_2
import callbacks2.NoOpActionListener
import callbacks.ComposeAction
import app.util3.AppUtils
import common.ErrorKt
import confirm.ConfirmAction
import effects.SheetStateEffect
import g0.p1_2
import header.HeaderState
import loadstate.Content
import app.messaging.Error
import app.messaging.NoContent
import refresh.PullRefresh
import sheet.SheetContent
import app.ui.theme3.AppColors
import app.ui.lambdas.j4_2
import app.ui.lambdas.p3_2
import app.ui.lambdas.s1_2

/**
 * Implements Function3 so one instance can act as either lambda, and invoke casts its three
 * parameters according to selector.
 */
public class AutomationListContent : Function3<Any?, Any?, Any?, Unit> {
  /**
   * Only ever 0 or 1, fixed by whichever constructor runs. The two constructors differ only in
   * parameter order: viewModel then state, or state then viewModel.
   */
  public val selector: Int
  public val viewModel: AutomationListCallbacks
  public val state: AutomationListState
  /**
   * Nullable; when null, branch 1 skips the sheet, its back handler and its dismiss action.
   */
  public val listener: HeaderState?
  public val notice: ConfirmAction?

  public constructor(
      viewModel: AutomationListCallbacks,
      state: AutomationListState,
      listener: HeaderState?,
      notice: ConfirmAction?
  ) {
    selector = 0
    this.viewModel = viewModel
    this.state = state
    this.listener = listener
    this.notice = notice
  }

  /**
   * In branch 0, p1 is the padding, p2 the composer and p3 the change flags. Branch 1 never reads
   * p1.
   */
  public override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
    when (selector) {
      0 -> {
        // Outer content: padded pull-to-refresh container around the list body
        val padding = p1 as p1_2
        val composer = p2 as a1.s_2
        var changed = p3 as Int
        // When the bits under mask 6 are clear, they are filled from composer.g(padding): 4 if it
        // returns true, else 2. For example, changed 0 becomes 2 or 4.
        if ((changed and 6) == 0) {
          changed = changed or if (composer.g(padding)) 4 else 2
        }
        // Content is built unless changed masked with 0x13 equals 18. For example, changed 2 gives
        // 2 and builds the content, while changed 0x12 gives 18 and falls through to composer.Q().
        if (composer.N(changed and 1, (changed and 0x13) != 18)) {
          val modifier = androidx.compose.foundation.layout.a_2.l(n1.m_2.b, padding)
              .j(androidx.compose.foundation.layout.d_2.c)
          val changedViewModel = composer.i(viewModel)
          var onRefresh = composer.K()
          // A new onRefresh reference is made and stored only when viewModel changed or the read
          // value is Composer.Empty. Otherwise the stored one is reused.
          if (changedViewModel || onRefresh == androidx.compose.runtime.Composer.Empty) {
            val reference = viewModel::onRefresh
            composer.h0(reference)
            onRefresh = reference
          }
          // The content lambda wraps a state-first instance, so it runs the selector 1 branch with
          // the same state, viewModel, listener and notice.
          PullRefresh.PullRefreshBox(
              modifier, 0L, onRefresh as () -> Unit,
              i1.c_2.e(362189777, AutomationListContent(state, viewModel, listener, notice), composer),
              composer, 3072
          )
        } else {
          composer.Q()
        }
      }
      else -> {
        // Inner content: loading, error or list, followed by the bottom sheet and the confirmation dialog
        val composer = p2 as a1.s_2
        val changed = p3 as Int
        // Same test as branch 0 but with mask 0x11 against 16, because no padding bits are added
        // in this branch.
        if (composer.N(changed and 1, (changed and 0x11) != 16)) {
          val loadStats = state.loadState
          // Loading means loadState is the NoContent object itself, compared by equality.
          val isLoading = loadStats == NoContent
          val modifierCompanion = n1.m_2.b
          val boxScope = androidx.compose.foundation.layout.b_2.a
          val center = n1.c_2.e
          val empty = androidx.compose.runtime.Composer.Empty
          if (isLoading) {
            composer.W(1037922871)
            val fillMaxSize = androidx.compose.foundation.layout.d_2.c
            val measurePolicy = g0.q_2.d(center, false)
            val hashCode = composer.S.hashCode()
            val localMap = composer.m()
            val materialized = n1.a_2.c(composer, fillMaxSize)
            val constructor = l2.k_2.b
            composer.a0()
            if (composer.R) {
              composer.l(constructor)
            } else {
              composer.k0()
            }
            a1.c_2.i(composer, measurePolicy, l2.k_2.f)
            a1.c_2.i(composer, localMap, l2.k_2.e)
            val setHash = l2.k_2.g
            if (composer.R || composer.K() != hashCode) {
              s1_2.l(hashCode, composer, hashCode, setHash)
            }
            a1.c_2.i(composer, materialized, l2.k_2.d)
            // Indicator sized 32f, centered in the full-size box and coloured with the theme's
            // progressColor.
            j4_2.a(
                boxScope.b(androidx.compose.foundation.layout.d_2.l(modifierCompanion, 32f), center),
                composer.k(AppColors.LocalColors).progressColor,
                2.5f,
                0L,
                0,
                0.0f,
                composer,
                384
            )
            composer.q(true)
            composer.q(false)
          } else if (loadStats is Error) {
            composer.W(1038634135)
            val fillMaxSize = androidx.compose.foundation.layout.d_2.c
            val measurePolicy = g0.q_2.d(center, false)
            val hashCode = composer.S.hashCode()
            val localMap = composer.m()
            val materialized = n1.a_2.c(composer, fillMaxSize)
            val constructor = l2.k_2.b
            composer.a0()
            if (composer.R) {
              composer.l(constructor)
            } else {
              composer.k0()
            }
            a1.c_2.i(composer, measurePolicy, l2.k_2.f)
            a1.c_2.i(composer, localMap, l2.k_2.e)
            val setHash = l2.k_2.g
            if (composer.R || composer.K() != hashCode) {
              s1_2.l(hashCode, composer, hashCode, setHash)
            }
            a1.c_2.i(composer, materialized, l2.k_2.d)
            val modifier = boxScope.b(androidx.compose.foundation.layout.a_2.m(modifierCompanion, 32f), center)
            val throwable = loadStats.throwable
            // Retry and contact-support references are cached the same way as onRefresh, and both
            // are keyed only on viewModel.
            val changedRetry = composer.i(viewModel)
            var it = composer.K()
            if (changedRetry || it == empty) {
              it = viewModel::onErrorRetryClick
              composer.h0(it)
            }
            val changedSupport = composer.i(viewModel)
            var it1 = composer.K()
            if (changedSupport || it1 == empty) {
              val reference = viewModel::onErrorContactSupportClick
              composer.h0(reference)
              it1 = reference
            }
            ErrorKt.ErrorView(modifier, throwable, it as () -> Unit, it1 as () -> Unit, composer, 0)
            composer.q(true)
            composer.q(false)
          } else if (loadStats is Content) {
            composer.W(1039424635)
            // The selection flag is true only when state.mode equals AutomationListMode.SELECTION.
            // The cast of loadStats.data throws ClassCastException if it holds anything other than
            // AutomationListData.
            ContentBaseKt.ContentBase(
                6, composer, androidx.compose.foundation.layout.d_2.c, viewModel,
                loadStats.data as AutomationListData, state.mode.equals(AutomationListMode.SELECTION)
            )
            composer.q(false)
          } else {
            composer.W(172027426)
            composer.q(false)
            // Any loadState other than NoContent, Error or Content ends composition with
            // NoWhenBranchMatchedException.
            throw NoWhenBranchMatchedException()
          }
          // The sheet state is created for every load state, before listener is checked.
          val sheetState = p3_2.f(0, 3, composer)
          val header = listener
          val changedEffect = composer.i(header) or composer.g(sheetState)
          var effect = composer.K()
          // SheetStateEffect is rebuilt only when header or sheetState changed, or nothing was
          // stored yet. Otherwise the stored effect is reused.
          if (changedEffect || effect == empty) {
            effect = SheetStateEffect(header, sheetState, null, 1)
            composer.h0(effect)
          }
          // Runs whether or not listener exists, passing the non-null test alongside the effect.
          r0_2.e(composer, header != null, effect as Function2<*, *, *>)
          if (header != null) {
            composer.W(1040177036)
            val changedBack = composer.g(sheetState) or composer.i(viewModel)
            var onBack = composer.K()
            if (changedBack || onBack == empty) {
              // The back action is ComposeAction variant 9 over sheetState and viewModel, rebuilt
              // when either of them changes.
              onBack = ComposeAction(9, sheetState, viewModel)
              composer.h0(onBack)
            }
            AppUtils.BackPressHandler(false, onBack as () -> Unit, composer, 0, 1)
            val containerColor = composer.k(AppColors.LocalColors).sheetContainerColor
            val changedDismiss = composer.i(header) or composer.i(viewModel)
            var onDismiss = composer.K()
            if (changedDismiss || onDismiss == empty) {
              // Dismiss uses variant 10 over the header rather than the sheet state.
              onDismiss = ComposeAction(10, header, viewModel)
              composer.h0(onDismiss)
            }
            // The sheet body is SheetContent variant 1 over the same header and viewModel, so the
            // body and the dismiss action share one header.
            p3_2.a(
                onDismiss as () -> Unit, null, sheetState, 0.0f, false, null, containerColor, 0L, 0.0f, 0L,
                null, null, null,
                i1.c_2.e(2088855754, SheetContent(1, header, viewModel), composer),
                composer, 0, 3072, 8122
            )
          } else {
            composer.W(1033976881)
          }
          composer.q(false)
          val confirm = notice
          if (confirm != null) {
            composer.W(1041760950)
            // Only a notice equal to NoOpActionListener leads to the viewModel call. Other
            // notices, like a null notice, take the same 1033976881 call as a missing sheet.
            if (confirm.equals(NoOpActionListener)) {
              composer.W(172155102)
              com.bumptech.glide.c_2.b(viewModel, composer, 0)
            } else {
              composer.W(1033976881)
            }
            composer.q(false)
          } else {
            composer.W(1033976881)
          }
          composer.q(false)
        } else {
          composer.Q()
        }
      }
    }
  }

  public constructor(
      state: AutomationListState,
      viewModel: AutomationListCallbacks,
      listener: HeaderState?,
      notice: ConfirmAction?
  ) {
    selector = 1
    this.state = state
    this.viewModel = viewModel
    this.listener = listener
    this.notice = notice
  }
}
