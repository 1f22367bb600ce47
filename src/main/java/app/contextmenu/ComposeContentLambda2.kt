/*
 * Runs one of many two-argument bodies, chosen by the integer mode fixed at construction. The
 * bodies cover context-menu composition, drag velocity tracking, grid cell sizing, lazy item
 * composition, popup node emission, coordinator drawing and semantics change tracking. Each branch
 * casts content and owner to the types it expects, so the mode given to a constructor must match
 * those two values or a ClassCastException follows. Composable branches take the composer and
 * changed flags as their two arguments, while measure branches take a scope and packed
 * Constraints. Mode 5 builds a mode 4 instance to subcompose its content before measuring.
 */
package app.contextmenu

import accessibility.SemanticsChangeTracker
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidComposeView
import r8.AndroidCompositionLocals_androidKt
import androidx.compose.ui.semantics.SemanticsNode
import arrangement.HorizontalArrangement
import arrangement.SlotContentLambda
import changelist.ChangeListWriter
import changelist.Operations
import channels.EventChannel
import checks.Preconditions
import collectionutil.ListConversions
import com.google.android.gms.internal.measurement.g4_2
import app.compose.lambda.ComposableLambda
import composablelambda.ComposableLambdas
import composablelambda.LocalValueMap
import composition.NodeContent
import events.PendingNodes
import geometry.Offset
import gestures.DragDelta
import gestures.DragNode
import gestures.ScopedContent
import graphics.Canvas
import graphics.LayerScope
import grid.FixedCells
import kotlin.jvm.internal.Lambda
import lambdas.DisposableEffectLambda
import lambdas.ScopedContentLambda
import layer.GraphicsLayer
import layout.LayoutMeasurePolicy
import layout.LayoutMeasureResult
import layout.SubcomposeNodeState
import layout.SubcomposeScope
import lazylayout.CachedItemContent
import lazylayout.ItemContentFactory
import lazylayout.ItemProvider
import lazylayout.LazyContentScope
import lazylayout.LazyItems
import lazylayout.LazyMeasureScope
import material.ContentScopeHolder
import material.MaterialLocals
import material.SlotLayouts
import material.TextStyleProvider
import material.TextStyles
import modifier.Modifier
import modifier.ModifierMaterializer
import modifier.Modifiers
import node.ComposeUiNodeSetters
import node.CoordinatorCallbacks
import node.DrawBlockCallback
import node.NodeCoordinator
import node.NodeFactory
import node.NodeSetter
import node.OwnerLookup
import node.OwnerSnapshotObserver
import pairs.TaggedPair
import pointer.PointerChange
import popup.PopupLambda
import popup.PopupLayout
import popup.PopupMeasurePolicy
import popup.PopupSemantics
import androidx.compose.runtime.Composer
import runtime.ComposerHelpers
import runtime.ComposerImpl
import runtime.Effects
import runtime.MutableValueState
import runtime.RuntimeHelpers
import runtime.SlotReader
import semantics.SemanticsModifiers
import theme.ThemeValues
import unit.Constraints
import unit.Density
import unit.LayoutDirection
import updates.RememberUpdates
import velocity.VelocityTracker
import velocity.VelocityTracking
import widgets.Widgets

// Several two-argument lambdas share this class; mode selects which body runs.
class ComposeContentLambda2(@JvmField val mode: Int, @JvmField val content: Any?, @JvmField val owner: Any?) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
  /**
   * Selects mode 1; the flags parameter is neither stored nor used.
   */
  constructor(owner: MenuScope, content: ComposableLambda, flags: Int) : this(1, content, owner)

  /**
   * Selects mode 2, whose body wraps the scoped content before passing it on.
   */
  constructor(owner: MenuScope, content: ScopedContent) : this(2, content, owner)

  /**
   * Lets callers choose any mode directly; flags is dropped here as well.
   */
  constructor(content: Any?, owner: Any?, flags: Int, mode: Int) : this(mode, content, owner)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(defaultsAny: Any?, changedAny: Any?): Any? {
    // This is the sentinel that rememberedValue returns for an empty slot; modes 9 and 14 compare
    // against it to decide when to create and store a new callback.
    val empty = Composer.Empty
    when (this@ComposeContentLambda2.mode) {
      0 -> {
        val composer: ComposerImpl = defaultsAny as ComposerImpl
        (changedAny as Number).toInt()
        (content as MenuComponent).content(owner as MenuScope, composer, RuntimeHelpers.updateChangedFlags(1))
        return Unit
      }
      1 -> {
        val composer: ComposerImpl = defaultsAny as ComposerImpl
        (changedAny as Number).toInt()
        ContextMenuUi.menuContainer(owner as MenuScope, content as ComposableLambda, composer, RuntimeHelpers.updateChangedFlags(385))
        return Unit
      }
      2 -> {
        val composer: ComposerImpl = defaultsAny as ComposerImpl
        val flags: Int = (changedAny as Number).toInt()
        // The body runs only if shouldExecute allows it, given bit 0 of flags and whether the low
        // two bits differ from 2; otherwise the whole group is skipped.
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          val scope: MenuScope = owner as MenuScope
          // The scoped content is wrapped in a ScopedContentLambda bound to the same scope and
          // remembered under a fixed key, so recomposition gets the remembered lambda back.
          ContextMenuUi.menuContainer(scope, ComposableLambdas.rememberComposableLambda(1156688164, ScopedContentLambda(2, content as ScopedContent, scope), composer), composer, 384)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      3 -> {
        val change: PointerChange = defaultsAny as PointerChange
        // The offset arrives packed in a Long and goes into DragDelta unchanged.
        val offset: Long = (changedAny as Offset).packedValue
        // The change is recorded before the channel check, so the tracker is fed even when
        // dragChannel is null.
        VelocityTracking.addPointerChange(content as VelocityTracker, change)
        val channel: EventChannel? = (owner as DragNode).dragChannel
        if (channel != null) {
          // The result of trySend is not checked.
          channel.trySend(DragDelta(offset))
        }
        return Unit
      }
      // Mode 5 creates this mode: content is the lambda taken from mode 5's owner and owner is the
      // receiver built there.
      4 -> {
        val composer: ComposerImpl = defaultsAny as ComposerImpl
        val flags: Int = (changedAny as Number).toInt()
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          (content as ComposableLambda).invoke(owner as androidx.compose.foundation.layout.c_2, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      5 -> {
        val scope: SubcomposeScope = defaultsAny as SubcomposeScope
        val constraints: Long = (changedAny as Constraints).value
        // Combines the subcompose scope with these constraints into the receiver that the content
        // lambda is invoked on.
        val boxScope = androidx.compose.foundation.layout.c_2(scope, constraints)
        // In the mode 4 instance, content and owner swap roles: owner's lambda becomes content and
        // the new receiver becomes owner.
        val inner = ComposeContentLambda2(4, owner as ComposableLambda, boxScope)
        // Subcomposing under the Unit slot id yields the measurables that content's measure policy
        // then lays out under the same constraints.
        val measurables: List<*> = scope.subcompose(Unit, ComposableLambda(inner, -1945019079, true))
        return (content as LayoutMeasurePolicy).measure(scope, measurables, constraints)
      }
      6 -> {
        val composer: ComposerImpl = defaultsAny as ComposerImpl
        val flags = (changedAny as Number).toInt()
        if (!composer.shouldExecute(flags and 1, (flags and 3) != 2)) composer.skipToGroupEnd()
        else {
          Widgets.textPair(content as String, owner as String, composer)
        }
        return Unit
      }
      7 -> {
        val density: Density = defaultsAny as Density
        val constraints: Long = (changedAny as Constraints).value
        // An unbounded width cannot be split into cells, so it is rejected before any division.
        if (Constraints.maxWidth(constraints) == Int.MAX_VALUE) {
          Preconditions.throwIllegalArgument("LazyVerticalGrid's width should be bound by parent.")
        }
        val maxWidth: Int = Constraints.maxWidth(constraints)
        val cells: FixedCells = content as FixedCells
        val arrangement: HorizontalArrangement = owner as HorizontalArrangement
        val spacing: Int = density.roundToPx(arrangement.spacing())
        val count: Int = cells.count
        // Worked example: maxWidth 101, 3 cells and 5 px spacing give available 101 - 2*5 = 91,
        // baseSize 30 and remainder 1, so sizes become [31, 30, 30].
        val available: Int = maxWidth - (count - 1) * spacing
        val baseSize: Int = available / count
        val remainder: Int = available % count
        val list = ArrayList<Int>(count)
        for (index in 0 until count) {
          // The first remainder cells each take one extra pixel, which makes the sizes sum exactly
          // to available.
          list.add((if (index < remainder) 1 else 0) + baseSize)
        }
        val sizes: IntArray = ListConversions.toIntArray(list)
        val positions = IntArray(sizes.size)
        // The arrangement writes each cell's start offset into positions, always laid out as Ltr
        // whatever the real direction.
        arrangement.arrange(density, maxWidth, sizes, LayoutDirection.Ltr, positions)
        return TaggedPair(12, sizes, positions)
      }
      8 -> {
        val composer: ComposerImpl = defaultsAny as ComposerImpl
        val flags = (changedAny as Number).toInt()
        if (!composer.shouldExecute(flags and 1, (flags and 3) != 2)) composer.skipToGroupEnd()
        else {
          // The active flag keys the reusable group and decides whether block runs or the group is
          // deactivated.
          val value: Boolean = (content as SubcomposeNodeState).activeState.value as Boolean
          val active: Boolean = value
          val block: Function2<ComposerImpl, Int, Unit> = owner as Function2<ComposerImpl, Int, Unit>
          composer.startReusableGroup(value)
          // The changed result reports whether the flag differs from the last pass, which chooses
          // between skipping and deactivating below.
          val activeChanged: Boolean = composer.changed(active)
          if (active) {
            block.invoke(composer, 0)
          } else {
            // Deactivation requires that nothing has been emitted in this group yet.
            if (composer.groupNodeCount != 0) {
              ComposerHelpers.composeRuntimeError("No nodes can be emitted before calling dactivateToEndGroup")
            }
            if (!composer.inserting) {
              // If the flag did not change, the existing group is skipped as it stands.
              if (!activeChanged) {
                composer.skipGroup()
              } else {
                // Deactivate the rest of the current group
                val reader: SlotReader = composer.reader
                val start: Int = reader.currentGroup
                val end: Int = reader.currentEnd
                val writer: ChangeListWriter = composer.changeListWriter
                // Queues deactivateCurrentGroup after realizing the writer's location, drops
                // pending invalidations between start and end, and moves the reader past the group
                // without composing it.
                writer.realizeOperationLocation(false)
                writer.changeList.operations.push(Operations.deactivateCurrentGroup)
                ComposerHelpers.removeRange(start, end, composer.invalidations)
                composer.reader.skipToGroupEnd()
              }
            }
          }
          // Leaving the group where reuse started ends reuse mode and resets reusingGroup to -1.
          if (composer.reusing && composer.reader.parent == composer.reusingGroup) {
            composer.reusingGroup = -1
            composer.reusing = false
          }
          composer.end(false)
        }
        return Unit
      }
      9 -> {
        val composer: ComposerImpl = defaultsAny as ComposerImpl
        val flags: Int = (changedAny as Number).toInt()
        val factory: ItemContentFactory = content as ItemContentFactory
        val cached: CachedItemContent = owner as CachedItemContent
        if (!composer.shouldExecute(flags and 1, (flags and 3) != 2)) composer.skipToGroupEnd()
        else {
          // itemProvider is a function invoked on every pass, so the lookup runs against the
          // provider it returns now.
          val provider: ItemProvider = factory.itemProvider.invoke() as ItemProvider
          var index: Int = cached.lastKnownIndex
          val key: Any? = cached.key
          // The cached index is trusted only while it is in range and still maps to the same key;
          // otherwise the key is looked up again. Example: lastKnownIndex 5 with the key now at 3
          // makes getIndex return 3, which is then cached.
          if (index >= provider.itemCount() || provider.getKey(index) != key) {
            index = provider.getIndex(key)
            if (index != -1) {
              cached.lastKnownIndex = index
            }
          }
          // A missing key (index -1) still opens and closes a replace group, but under a key that
          // differs from the present case.
          if (index != -1) {
            composer.startReplaceGroup(-660404355)
            LazyItems.skippableItem(provider, factory.saveableStateHolder, index, cached.key, composer, 0)
            composer.end(false)
          } else {
            composer.startReplaceGroup(-660169871)
            composer.end(false)
          }
          // The disposable effect callback is rebuilt when cached is a different instance, and the
          // effect itself is keyed on the item key.
          val instanceChanged: Boolean = composer.changedInstance(cached)
          var effect: Any? = composer.rememberedValue()
          if (instanceChanged || effect === empty) {
            effect = DisposableEffectLambda(cached, 15)
            composer.updateRememberedValue(effect)
          }
          Effects.disposableEffect(key, effect as Function1<Any?, Any?>, composer)
        }
        return Unit
      }
      10 -> {
        val scope: SubcomposeScope = defaultsAny as SubcomposeScope
        val constraints: Long = (changedAny as Constraints).value
        // The measure block in owner receives a LazyMeasureScope built from the factory and scope;
        // its result must be a LayoutMeasureResult or the cast fails.
        val measureScope = LazyMeasureScope(content as ItemContentFactory, scope)
        return (owner as Function2<Any?, Any?, Any?>).invoke(measureScope, Constraints(constraints)) as LayoutMeasureResult
      }
      11 -> {
        val composer: ComposerImpl = defaultsAny as ComposerImpl
        val flags: Int = (changedAny as Number).toInt()
        // Invokes content with the LazyContentScope held in owner, under the same skip rule as
        // mode 2.
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          (content as ComposableLambda).invoke(owner as LazyContentScope, composer, 0)
        } else composer.skipToGroupEnd()
        return Unit
      }
      12 -> {
        val canvas: Canvas = defaultsAny as Canvas
        val layer: GraphicsLayer = changedAny as GraphicsLayer
        val coordinator: NodeCoordinator = content as NodeCoordinator
        val layoutNode: LayoutNode = coordinator.layoutNode
        // When H() is false, no reads are observed and drawSkipped records that this draw did not
        // run.
        if (layoutNode.H()) {
          // Canvas and layer are stored on the coordinator before observeReads runs owner's
          // callback, with the coordinator as the observed scope and onCommitAffectingLayer as the
          // change handler.
          coordinator.drawCanvas = canvas
          coordinator.drawParentLayer = layer
          val snapshotObserver: OwnerSnapshotObserver = OwnerLookup.requireOwner(layoutNode).snapshotObserver
          val layerScope: LayerScope = NodeCoordinator.layerScope
          snapshotObserver.observeReads(coordinator, CoordinatorCallbacks.onCommitAffectingLayer, owner as DrawBlockCallback)
          coordinator.drawSkipped = false
        } else coordinator.drawSkipped = true
        return Unit
      }
      13 -> {
        val composer: ComposerImpl = defaultsAny as ComposerImpl
        (changedAny as Number).toInt()
        // Forwards the view and the content from owner, using freshly computed changed flags.
        AndroidCompositionLocals_androidKt.a(content as AndroidComposeView, owner as Function2<ComposerImpl, Int, Unit>, composer, RuntimeHelpers.updateChangedFlags(1))
        return Unit
      }
      14 -> {
        val composer: ComposerImpl = defaultsAny as ComposerImpl
        val flags: Int = (changedAny as Number).toInt()
        val popupLayout: PopupLayout = content as PopupLayout
        if (!composer.shouldExecute(flags and 1, (flags and 3) != 2)) composer.skipToGroupEnd()
        else {
          // The popup node's modifier starts from an empty modifier carrying
          // PopupSemantics.popupProperties.
          val semanticsModifier: Modifier = SemanticsModifiers.semantics(Modifiers.empty, false, PopupSemantics.popupProperties)
          val instanceChanged: Boolean = composer.changedInstance(popupLayout)
          var onPositioned: Any? = composer.rememberedValue()
          // The remembered callback is rebuilt only when popupLayout is a different instance or
          // nothing has been stored yet.
          if (instanceChanged || onPositioned === empty) {
            onPositioned = PopupLambda(popupLayout, 1)
            composer.updateRememberedValue(onPositioned)
          }
          // The final argument is 1.0f when popupLayout.canCalculatePosition is true and 0.0f
          // otherwise.
          val popupModifier: Modifier = g4_2.i(androidx.compose.ui.layout.a_2.e(semanticsModifier, onPositioned as Function1<Any?, Any?>), if (popupLayout.canCalculatePosition) 1.0f else 0.0f)
          // The popup content is read from the MutableValueState in owner at this point in
          // composition.
          val popupContent: Function2<ComposerImpl, Int, Unit> = (owner as MutableValueState<*>).value as Function2<ComposerImpl, Int, Unit>
          val hashCode: Int = composer.compoundKeyHash.hashCode()
          val localMap: LocalValueMap = composer.currentLocalMap()
          val materialized: Modifier = ModifierMaterializer.materializeModifier(composer, popupModifier)
          val factory: NodeFactory = ComposeUiNodeSetters.nodeFactory
          // A new node comes from nodeFactory only while inserting; otherwise the existing node is
          // reused and updated through the setters below.
          composer.startReusableNode()
          if (composer.inserting) composer.createNode(factory)
          else composer.useNode()
          val setMeasurePolicy: NodeSetter = ComposeUiNodeSetters.setMeasurePolicy
          RuntimeHelpers.applyUpdate(composer, PopupMeasurePolicy.instance, setMeasurePolicy)
          RuntimeHelpers.applyUpdate(composer, localMap, ComposeUiNodeSetters.setLocals)
          val setKeyHash: NodeSetter = ComposeUiNodeSetters.setCompositeKeyHash
          // The key hash is written only when inserting or when the remembered hash differs from
          // the current one.
          if (composer.inserting || composer.rememberedValue() != hashCode) {
            RememberUpdates.updateCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
          }
          RuntimeHelpers.applyUpdate(composer, materialized, ComposeUiNodeSetters.setModifier)
          NodeContent.emitContent(0, popupContent, composer, true)
        }
        return Unit
      }
      15 -> {
        val index: Int = (defaultsAny as Number).toInt()
        val sematics: SemanticsNode = changedAny as SemanticsNode
        val pending: PendingNodes = owner as PendingNodes
        // Only nodes whose g is absent from knownIds are queued at their index, and each queued
        // node triggers one send on changeSignal.
        if (!(content as SemanticsChangeTracker).knownIds.contains(sematics.g)) {
          pending.put(index, sematics)
          pending.changeSignal.trySend(Unit)
        }
        return Unit
      }
      16 -> {
        val composer: ComposerImpl = defaultsAny as ComposerImpl
        (changedAny as Number).toInt()
        android.support.v4.media.session.c_2.f(content as Modifier, owner as ComposableLambda, composer, RuntimeHelpers.updateChangedFlags(49))
        return Unit
      }
      17 -> {
        val composer: ComposerImpl = defaultsAny as ComposerImpl
        (changedAny as Number).toInt()
        // Passes content unchanged as the slot key together with owner's three-argument block.
        Widgets.keyedSlot(content, owner as Function3<Any?, ComposerImpl, Int, Unit>, composer, RuntimeHelpers.updateChangedFlags(1))
        return Unit
      }
      18 -> {
        val composer: ComposerImpl = defaultsAny as ComposerImpl
        (changedAny as Number).toInt()
        // content and owner fill the two slots in that order.
        SlotLayouts.twoSlotLayout(content as Function2<ComposerImpl, Int, Unit>, owner as Function2<ComposerImpl, Int, Unit>, composer, RuntimeHelpers.updateChangedFlags(7))
        return Unit
      }
      19 -> {
        val composer: ComposerImpl = defaultsAny as ComposerImpl
        val flags = (changedAny as Number).toInt()
        // Modes 19, 20 and the default branch skip only when the low two flag bits equal 2 and the
        // composer is skipping.
        if (flags and 3 == 2 && composer.isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          // owner's lambda is wrapped in a remembered SlotContentLambda and composed with the
          // primary style from content in effect.
          TextStyleProvider.provideTextStyle((content as TextStyles).primaryStyle, ComposableLambdas.rememberComposableLambda(181426554, SlotContentLambda(owner as ComposableLambda, 5), composer), composer, 48)
        }
        return Unit
      }
      20 -> {
        val composer: ComposerImpl = defaultsAny as ComposerImpl
        val flags = (changedAny as Number).toInt()
        if (flags and 3 == 2 && composer.isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          (content as ComposableLambda).invoke((owner as ContentScopeHolder).scope, composer, 0)
        }
        return Unit
      }
      else -> {
        val composer: ComposerImpl = defaultsAny as ComposerImpl
        val flags: Int = (changedAny as Number).toInt()
        if (flags and 3 == 2 && composer.isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          RuntimeHelpers.provideCompositionLocal(MaterialLocals.localThemeValues.provides(content as ThemeValues), owner as Function2<ComposerImpl, Int, Unit>, composer, 8)
        }
        return Unit
      }
    }
  }
}
