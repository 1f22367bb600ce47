/*
 * Renders one of three composable bodies from a single Function2 object, choosing the body by
 * `kind` on each invoke. Branch 0 and the default branch place children through refs taken from
 * the q_2 held in `scope`. Each child gets a constraint block that is rebuilt only when its inputs
 * change, is attached to the child's modifier, and triggers `helpersChanged` if the scope's `b`
 * value moved. Branch 1 only forwards its stored slots to c3_2.c. The fields hold different types
 * per branch, so a value of the wrong type passed to a constructor fails only when the lambda is
 * invoked.
 */
@file:Suppress("UNCHECKED_CAST")

package app.account.content

import app.callbacks.b1_2
import androidx.compose.runtime.MutableState
import app.callbacks.n1_2
import app.callbacks.o3_2
import app.callbacks.s_2
import actions.ItemActions
import android.content.Context
import app.ui.theme3.AppColors
import com.google.android.gms.internal.measurement.z3_2
import constraints.PairConstraints
import items.ItemVs
import app.compose.layout.o0_2
import kotlin.jvm.internal.Lambda
import app.database.j_2
import lambdas.ItemMenuContent
import lambdas.RefConstraints
import menu.ItemMenuState
import filter.combinators.m_2
import filter.combinators.p_2
import app.lambdas.i_2
import app.lambdas.k_2
import app.lambdas.q_2
import text.TextResolver
import theme.LocalTheme
import androidx.compose.material.Typography
import app.ui.b5
import app.ui.c3_2
import app.ui.e3_2
import app.ui.l2_2
import app.ui.z4_2
import app.ui.lambdas.s1_2
import w2.p0_2
import widgets.ItemDetails

// Composable body shared by three call sites; `kind` selects which one runs.
class ScreenContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
  /**
   * Set to 1 by the first constructor and taken as given by the second. Invoke runs branch 0 or
   * branch 1, and any other value falls to the default branch.
   */
  val kind: Int
  /**
   * Cast to q_2 in branch 0 and the default branch, and to Function2 in branch 1. Every other
   * field is also reused under a different meaning per branch.
   */
  val scope: Any?
  val content: Any?
  val helpersChanged: Function<*>?
  val leading: Any?
  val trailing: Any?
  val middle: Any?
  val bottom: Any?

  constructor(
    topSlot: Function2<*, *, *>,
    mainSlot: i1.b_2,
    innerSlot: i1.b_2,
    layoutState: l2_2,
    extraSlot: Function2<*, *, *>,
    wrappedSlot: i1.b_2,
    wrappedState: e3_2
  ) : super(2) {
    // Maps the slots onto the shared fields by position. innerSlot lands in `helpersChanged` and
    // is used as a slot by branch 1, not as a callback.
    kind = 1
    scope = topSlot
    content = mainSlot
    helpersChanged = innerSlot
    leading = layoutState
    trailing = extraSlot
    middle = wrappedSlot
    bottom = wrappedState
  }

  /**
   * The callers that pass kind 0 or another value through this constructor must give a Function0
   * here. Branch 0 and the default branch invoke it when the scope's `b` changes.
   */
  constructor(
    scope: q_2,
    helpersChanged: Function0<*>,
    leading: Any?,
    trailing: Any?,
    middle: Any?,
    bottom: Any?,
    content: Any?,
    kind: Int
  ) : super(2) {
    this.kind = kind
    this.scope = scope
    this.helpersChanged = helpersChanged
    this.leading = leading
    this.trailing = trailing
    this.middle = middle
    this.bottom = bottom
    this.content = content
  }

  override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
    when (kind) {
      0 -> {
        val composer = composerArg as s_2
        val changed = (changedArg as Number).toInt()
        val layoutScope = scope as q_2
        val trailingContent = trailing as Function3<Any?, Any?, Any?, Any?>?
        val leadingContent = leading as Function3<Any?, Any?, Any?, Any?>?
        if (((changed and 0xb) xor 2) == 0 && composer.z()) {
          composer.Q()
        } else {
          // Saved before e() so that the comparison after all children are emitted can tell
          // whether composing them changed `b`.
          val helpersHashCode = layoutScope.b
          layoutScope.e()
          composer.W(-1362620350)
          // Seven refs are taken from the same q_2; each is later paired with exactly one child
          // through q_2.a.
          val refs = layoutScope.d().b as q_2
          val leadingRef = refs.c()
          val spacerRef = refs.c()
          val titleRef = refs.c()
          val subtitleRef = refs.c()
          val bottomRef = refs.c()
          val trailingRef = refs.c()
          val endSpacerRef = refs.c()
          // textChain links title and subtitle and feeds the leading and bottom constraints.
          // contentChain adds the bottom ref and feeds only the end spacer.
          val textChain: k_2 = q_2.b(layoutScope, arrayOf<i_2>(titleRef, subtitleRef))
          val contentChain: k_2 = q_2.b(layoutScope, arrayOf<i_2>(titleRef, subtitleRef, bottomRef))
          val modifier = m_2.b
          val empty: n1_2 = androidx.compose.runtime.Composer.Empty
          // With no leading content, the group is still opened and closed, so both paths emit a
          // balanced group.
          if (leadingContent == null) {
            composer.W(-1362406204)
            composer.q(false)
          } else {
            composer.W(-1362406203)
            val leadingInvalid = composer.g(titleRef) or composer.g(textChain)
            var leadingConstraints = composer.K()
            // Reuses the value from K() unless a g() check on an input returned true or K() gave
            // Composer.Empty. In either of those cases it builds a new block and hands it to h0;
            // every later constraint block follows the same pattern.
            if (leadingInvalid || leadingConstraints === empty) {
              leadingConstraints = b1_2(16, titleRef, textChain)
              composer.h0(leadingConstraints)
            }
            leadingContent.invoke(
              q_2.a(modifier, leadingRef, leadingConstraints as Function1<Any?, Any?>),
              composer,
              0
            )
            composer.q(false)
          }
          // Shared by the start spacer and the end spacer.
          val spacerSize = 12f
          val spacerModifier: p_2 = androidx.compose.foundation.layout.d_2.l(modifier, spacerSize)
          var spacerConstraints = composer.K()
          // ListItemConstraints.spacer takes no refs, so it is stored only on the first pass, when
          // K() returns Empty.
          if (spacerConstraints === empty) {
            spacerConstraints = ListItemConstraints.spacer
            composer.h0(spacerConstraints)
          }
          g0.b_2.b(composer, q_2.a(spacerModifier, spacerRef, spacerConstraints as Function1<Any?, Any?>))
          val titleSizeModifier: p_2 = androidx.compose.foundation.layout.d_2.f(modifier, 24f, 0f, 2)
          // The title block reads leading and trailing content together with their refs. Either
          // content may be null here, and both nulls are passed on to ContentConstraints.
          val titleInvalid = composer.g(spacerRef) or composer.g(leadingContent) or composer.g(leadingRef) or
            composer.g(trailingContent) or composer.g(trailingRef)
          var titleConstraints = composer.K()
          if (titleInvalid || titleConstraints === empty) {
            val constraints = ContentConstraints(spacerRef, leadingContent, leadingRef, trailingContent, trailingRef)
            composer.h0(constraints)
            titleConstraints = constraints
          }
          val boxModifier: p_2 = q_2.a(titleSizeModifier, titleRef, titleConstraints as Function1<Any?, Any?>)
          // Box holding the title content
          val measurePolicy: o0_2 = g0.q_2.d(n1.c_2.d, false)
          val compositeKeyHash = composer.S.hashCode()
          val localMap = composer.m()
          val materialized: p_2 = n1.a_2.c(composer, boxModifier)
          val factory: j_2 = l2.k_2.b
          composer.a0()
          // composer.R selects between passing the factory to l and calling k0 before the measure
          // policy, locals and modifier are set.
          if (composer.R) {
            composer.l(factory)
          } else {
            composer.k0()
          }
          a1.c_2.i(composer, measurePolicy, l2.k_2.f)
          a1.c_2.i(composer, localMap, l2.k_2.e)
          val setCompositeKeyHash = l2.k_2.g
          // The key hash is written when R is true or when the value from K() differs from the
          // current hash.
          if (composer.R || composer.K() != compositeKeyHash) {
            s1_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
          }
          a1.c_2.i(composer, materialized, l2.k_2.d)
          (content as i1.b_2).invoke(modifier, composer, 6)
          // Closes the node opened by a0 around the title content.
          composer.q(true)
          // Subtitle and bottom content are cast without null checks, so kind 0 needs both, while
          // leading and trailing may be null.
          val subtitleContent = middle as Function3<Any?, Any?, Any?, Any?>
          val subtitleInvalid = composer.g(titleRef) or composer.g(leadingContent) or composer.g(leadingRef) or
            composer.g(trailingContent) or composer.g(trailingRef) or composer.g(bottomRef)
          var subtitleConstraints = composer.K()
          if (subtitleInvalid || subtitleConstraints === empty) {
            subtitleConstraints =
              MiddleConstraints(titleRef, leadingContent, leadingRef, trailingContent, trailingRef, bottomRef)
            composer.h0(subtitleConstraints)
          }
          subtitleContent.invoke(
            q_2.a(modifier, subtitleRef, subtitleConstraints as Function1<Any?, Any?>),
            composer,
            0
          )
          // Bottom reuses ContentConstraints but anchors to textChain instead of a single ref.
          val bottomContent = bottom as Function3<Any?, Any?, Any?, Any?>
          val chainChanged = composer.g(textChain)
          val bottomInvalid = composer.g(leadingContent) or chainChanged or composer.g(leadingRef) or
            composer.g(trailingContent) or composer.g(trailingRef)
          var bottomConstraints = composer.K()
          if (bottomInvalid || bottomConstraints === empty) {
            bottomConstraints = ContentConstraints(textChain, leadingContent, leadingRef, trailingContent, trailingRef)
            composer.h0(bottomConstraints)
          }
          bottomContent.invoke(
            q_2.a(modifier, bottomRef, bottomConstraints as Function1<Any?, Any?>),
            composer,
            0
          )
          // Only the marker differs here. The q(false) after the if/else closes this group for
          // both paths.
          if (trailingContent == null) {
            composer.W(-1360149683)
          } else {
            composer.W(-1360149682)
            // The trailing child alone gets the 8f padding modifier; its constraint block takes no
            // refs, so it is built once.
            val trailingModifier: p_2 = androidx.compose.foundation.layout.a_2.o(modifier, 0f, 8f, 1)
            var trailingConstraints = composer.K()
            if (trailingConstraints === empty) {
              trailingConstraints = ListItemConstraints.trailing
              composer.h0(trailingConstraints)
            }
            trailingContent.invoke(
              q_2.a(trailingModifier, trailingRef, trailingConstraints as Function1<Any?, Any?>),
              composer,
              0
            )
          }
          composer.q(false)
          val endSpacerModifier: p_2 = androidx.compose.foundation.layout.d_2.l(modifier, spacerSize)
          val contentChainChanged = composer.g(contentChain)
          var endSpacerConstraints = composer.K()
          if (contentChainChanged || endSpacerConstraints === empty) {
            // The end spacer is placed against contentChain, so its block is rebuilt when the
            // chain changes.
            endSpacerConstraints = ChainEndConstraints(contentChain, 0)
            composer.h0(endSpacerConstraints)
          }
          g0.b_2.b(composer, q_2.a(endSpacerModifier, endSpacerRef, endSpacerConstraints as Function1<Any?, Any?>))
          // Closes the group opened at the start of this branch.
          composer.q(false)
          // Runs after every child is emitted, comparing against the value saved before e().
          if (layoutScope.b != helpersHashCode) {
            (helpersChanged as Function0<*>).invoke()
          }
        }
        // Branch 0 always returns Unit, whether it skipped or composed.
        return Unit
      }
      1 -> {
        val composer = composerArg as s_2
        // Branch 1 masks with 3 instead of 0xb: changed = 2 skips when z() is true, while 0, 1 or
        // 3 forward.
        if (((changedArg as Number).toInt() and 3) == 2 && composer.z()) {
          composer.Q()
        } else {
          // middle and bottom are wrapped together through b0.j_2 and i1.c_2.e before being passed
          // as the third slot.
          c3_2.c(
            scope as Function2<Any?, Any?, Any?>,
            content as i1.b_2,
            i1.c_2.e(433906483, b0.j_2(20, middle as i1.b_2, bottom as e3_2), composer),
            helpersChanged as i1.b_2,
            leading as l2_2,
            trailing as Function2<Any?, Any?, Any?>,
            composer,
            24576
          )
        }
        return Unit
      }
      else -> {
        val composer = composerArg as s_2
        val changed = (changedArg as Number).toInt()
        // Here leading is the item, trailing a Context, middle the ItemActions, bottom a MutableState and
        // content the ItemMenuState.
        val item = leading as ItemVs
        // The default branch shares the ref and skip handling of branch 0 but places only three
        // children.
        val layoutScope = scope as q_2
        if (((changed and 0xb) xor 2) == 0 && composer.z()) {
          composer.Q()
        } else {
          val helpersHashCode = layoutScope.b
          layoutScope.e()
          composer.W(-2137884708)
          val refs = layoutScope.d().b as q_2
          val dotRef = refs.c()
          val titleRef = refs.c()
          val detailsRef = refs.c()
          // The dot's block reads detailsRef, so it depends on a ref used by a child placed later
          // in the same pass.
          val detailsChanged = composer.g(detailsRef)
          var dotConstraints = composer.K()
          val empty: n1_2 = androidx.compose.runtime.Composer.Empty
          if (detailsChanged || dotConstraints === empty) {
            dotConstraints = RefConstraints(detailsRef, 12)
            composer.h0(dotConstraints)
          }
          val dotConstraintsBlock = dotConstraints as Function1<Any?, Any?>
          val modifier = m_2.b
          // The dot is sized 4f and drawn with the theme's divider color.
          val dotModifier: p_2 =
            androidx.compose.foundation.layout.d_2.p(q_2.a(modifier, dotRef, dotConstraintsBlock), 4f)
          val colorsLocal: o3_2 = LocalTheme
          g0.q_2.a(
            androidx.compose.foundation.a_2.b(
              dotModifier,
              (composer.k(colorsLocal) as AppColors).divider,
              o0.g_2.b(2)
            ),
            composer,
            0
          )
          val dotChanged = composer.g(dotRef)
          var titleConstraints = composer.K()
          if (dotChanged || titleConstraints === empty) {
            // The title is constrained against dotRef, and the details against both title and dot
            // refs.
            titleConstraints = RefConstraints(dotRef, 13)
            composer.h0(titleConstraints)
          }
          val titleModifier: p_2 = q_2.a(modifier, titleRef, titleConstraints as Function1<Any?, Any?>)
          val textStyle: p0_2 = (composer.k(b5.b) as Typography).j
          val textColor = (composer.k(colorsLocal) as AppColors).textSecondary
          z4_2.b(
            TextResolver.resolve(item.title, trailing as Context),
            titleModifier,
            textColor,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            textStyle,
            composer,
            0,
            0,
            65528
          )
          val detailsInvalid = composer.g(titleRef) or composer.g(dotRef)
          var detailsConstraints = composer.K()
          if (detailsInvalid || detailsConstraints === empty) {
            detailsConstraints = PairConstraints(titleRef, dotRef, 1)
            composer.h0(detailsConstraints)
          }
          // Receives the ItemActions held in `middle`, cast without a null check.
          ItemDetails.render(
            q_2.a(modifier, detailsRef, detailsConstraints as Function1<Any?, Any?>),
            item.details,
            middle as ItemActions,
            composer,
            0
          )
          // The same MutableState is passed to z3_2.c and captured by ItemMenuContent, so both
          // read and write one flag.
          val menuExpanded = bottom as MutableState<Any?>
          z3_2.c(
            menuExpanded,
            null,
            0L,
            null,
            i1.c_2.e(680834476, ItemMenuContent(item, content as ItemMenuState, menuExpanded, 3), composer),
            composer,
            24582
          )
          // Closes the group opened at the start of this branch, before the change check on the
          // scope's `b`.
          composer.q(false)
          if (layoutScope.b != helpersHashCode) {
            (helpersChanged as Function0<*>).invoke()
          }
        }
        return Unit
      }
    }
  }
}
