/*
 * Builds a status card and the pieces inside it as composable functions that drive the Composer
 * directly. Each function opens a restart group, builds a change mask with a three-bit slot per
 * parameter, composes or skips its body, and registers a restart lambda that holds its arguments.
 * statusCard draws a bordered, padded container and, by the ordinal of its ChannelStatus,
 * delegates to verticalInfo (ordinal 0) or horizontalInfo (ordinal 1). Both layouts show
 * loadingIndicator, a title and a subtitle, and add labelText when label is non-null and
 * textButton when enabled is true. Callers shift their mask so that a parameter's slot lands where
 * the child reads it, which lets the child skip a comparison the caller already made.
 */
package app.ui.components

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.d_2
import border.BorderKt
import ui.color.FixedColorResolver
import ui.color.StateColorResolver
import checks.Checks
import app.ui.theme3.AppColors
import com.bumptech.glide.e_2
import com.google.android.gms.internal.measurement.h5_2
import app.ui.lambdas.HashUtils
import defaults.ComposableLambdaImplHolder
import diagnostics.ComposeErrors
import errors.Errors
import app.support.TaggedHolder
import app.compose.lambda.ComposableLambdaImpl
import layout.Arrangements
import layout.BoxKt
import layout.ColumnKt
import layout.RowKt
import layout.SpacerKt
import app.ui.ComposeHelpersKt
import material.IconButtons
import app.ui.TextStyleDefaults
import app.ui.ThemeTypography
import app.database.ComposeNodeSetters
import app.connection.ComposeSupport
import app.ui.components.ButtonLambda
import app.callbacks.Composer
import runtime.NodeUpdater
import runtime.SharedRestartLambda
import shapes.RoundedCornerShapeKt
import textstyle.TextAlignment
import theme.ThemeColors
import ui.Alignment
import ui.ComposedModifierKt
import ui.Modifier
import filter.combinators.ModifierCompanion

/**
 * Built once as a top-level value and handed to IconButtons.iconButton by textButton, so every
 * textButton call passes the same content instance.
 */
val defaultContent: ComposableLambdaImpl = ComposableLambdaImpl(IconContentLambda(0), -62455543, false)

fun labelText(
    changedFlags: Int,
    composer: Composer,
    label: String,
    onClick: Function0<Unit>?
) {
    composer.startRestartGroup(-238358486)
    var i = changedFlags
    // Mask layout: bit 0 forces recomposition, bits 1-3 belong to label and bits 4-6 to onClick. A
    // slot the caller left at zero is filled here with 4 when the composer reports a change and 2
    // when it does not.
    if ((changedFlags and 6) == 0) {
        i = i or (if (composer.changed(label)) 4 else 2)
    }
    if ((changedFlags and 0x30) == 0) {
        i = i or (if (composer.changedInstance(onClick)) 32 else 16)
    }
    // The second argument is false only when the force bit is clear and both slots read
    // "unchanged". Example: label gives 2 and onClick gives 16, so i and 0x13 is 18. Any changed
    // slot (4 or 32) or the force bit makes it true.
    if (composer.skipping(i and 1, (i and 0x13) != 18)) {
        val modifierFillMaxWidth = d_2.c(ModifierCompanion.INSTANCE, 1.0f)
        val ownerMaterialColors = FixedColorResolver(0, composer)
        val colorResolverLambda = StateColorResolver(TaggedHolder(ownerMaterialColors, 13), 0)
        // The label slot moves from bits 1-3 to bits 4-6 (shl 3), which is the callee's second
        // slot, matching label's position. onClick moves from bits 4-6 to bits 25-27 (shl 21), the
        // callee's ninth slot. The 6 fills the first slot, which is used for modifierFillMaxWidth.
        h5_2.k(
            modifierFillMaxWidth,
            label,
            null,
            colorResolverLambda,
            null,
            null,
            null,
            0,
            onClick,
            composer,
            ((i shl 3) and 0x70) or 6 or ((i shl 21) and 0xE000000),
            244
        )
    } else {
        composer.skipToGroupEnd()
    }
    // A non-null scope means this group can be recomposed on its own. The lambda keeps the
    // arguments and the original changedFlags so that it can call the function again.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = SharedRestartLambda(label, onClick, changedFlags, 28)
    }
}

/**
 * changedFlags is not a mask here. It is the value compared in the first slot and passed to
 * ComposeSupport.painterResource. defaultFlags is the caller's change mask.
 */
fun loadingIndicator(changedFlags: Int, defaultFlags: Int, composer: Composer) {
    composer.startRestartGroup(-700635141)
    var i = defaultFlags
    if ((defaultFlags and 6) == 0) {
        i = i or (if (composer.changed(changedFlags)) 4 else 2)
    }
    // Here only the force bit and the first slot's low bit count. A value of 2 means the resource
    // value is known to be unchanged and there is no forced recomposition.
    if (composer.skipping(i and 1, (i and 3) != 2)) {
        val modifierSize = d_2.l(ModifierCompanion.INSTANCE, 80f)
        // i and 0xE forwards this function's slot bits 1-3 unchanged to painterResource as its own
        // mask.
        e_2.f(
            ComposeSupport.painterResource(changedFlags, i and 0xE, composer),
            null,
            modifierSize,
            null,
            null,
            0.0f,
            null,
            composer,
            432,
            120
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = LoadingIndicatorLambda(changedFlags, defaultFlags)
    }
}

/**
 * Bit 0 of defaultFlags means the caller omitted modifier. Its slot is then set to 6 without a
 * comparison, and ModifierCompanion.INSTANCE replaces it inside the body. horizontalInfo relies on
 * this by passing 1 together with a null modifier.
 */
fun textButton(
    changedFlags: Int,
    defaultFlags: Int,
    composer: Composer,
    onClick: Function0<Unit>?,
    modifier: Modifier?
) {
    var i: Int
    var modifier2 = modifier
    composer.startRestartGroup(-1984915347)
    val defaultsInvalid = defaultFlags and 1
    if (defaultsInvalid != 0) {
        i = changedFlags or 6
    } else if ((changedFlags and 6) == 0) {
        i = changedFlags or (if (composer.changed(modifier)) 4 else 2)
    } else {
        i = changedFlags
    }
    if ((changedFlags and 0x30) == 0) {
        i = i or (if (composer.changedInstance(onClick)) 32 else 16)
    }
    if (composer.skipping(i and 1, (i and 0x13) != 18)) {
        if (defaultsInvalid != 0) {
            modifier2 = ModifierCompanion.INSTANCE
        }
        // (i shr 3) and 14 moves onClick's slot from bits 4-6 down to bits 1-3, because onClick is
        // IconButtons.iconButton's first argument.
        IconButtons.iconButton(
            onClick,
            d_2.l(modifier2, 24f),
            false,
            defaultContent,
            composer,
            ((i shr 3) and 14) or 0x6000,
            12
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // modifier2 holds the defaulted modifier if the body ran, and the raw argument if the
        // group was skipped. Both original masks are kept for the restart.
        scope.updateBlock = ButtonLambda(modifier2, onClick, changedFlags, defaultFlags)
    }
}

fun statusCard(
    modifier: Modifier?,
    status: ChannelStatus,
    changedFlags: Int,
    title: String,
    subtitle: String,
    enabled: Boolean,
    label: String?,
    onClick: Function0<Unit>?,
    onLongClick: Function0<Unit>?,
    composer: Composer,
    changed2: Int,
    defaultFlags: Int
) {
    // Mask slots from changed2: modifier bits 1-3, status 4-6, changedFlags 7-9, title 10-12,
    // subtitle 13-15, enabled 16-18, label 19-21, onClick 22-24 and onLongClick 25-27.
    var modifier3: Modifier?
    val label2: String?
    var onClick2: Function0<Unit>?
    var onLongClick2: Function0<Unit>?
    composer.startRestartGroup(709257871)
    val modifierDefault = defaultFlags and 1
    var i: Int
    if (modifierDefault != 0) {
        i = changed2 or 6
        modifier3 = modifier
    } else if ((changed2 and 6) == 0) {
        modifier3 = modifier
        i = (if (composer.changed(modifier)) 4 else 2) or changed2
    } else {
        modifier3 = modifier
        i = changed2
    }
    // The changedFlags slot (256 or 128) is filled from composer.changed on every call, whatever
    // the caller put in bits 7-9.
    var defaultsInvalid = (if ((changed2 and 0x30) == 0) {
        i or (if (composer.changed(status.ordinal)) 32 else 16)
    } else {
        i
    }) or (if (composer.changed(changedFlags)) 256 else 128)
    if ((changed2 and 0xc00) == 0) {
        defaultsInvalid = defaultsInvalid or (if (composer.changed(title)) 2048 else 1024)
    }
    if ((changed2 and 0x6000) == 0) {
        defaultsInvalid = defaultsInvalid or (if (composer.changed(subtitle)) 16384 else 8192)
    }
    // Bits 0x40, 0x80 and 0x100 of defaultFlags mark label, onClick and onLongClick as omitted. An
    // omitted parameter gets slot value 6 without a comparison, and its default is applied in the
    // body.
    val i2 = defaultFlags and 0x40
    if (i2 != 0) {
        defaultsInvalid = defaultsInvalid or 0x180000
    } else if ((0x180000 and changed2) == 0) {
        defaultsInvalid = defaultsInvalid or (if (composer.changed(label)) 1048576 else 524288)
    }
    val i3 = defaultFlags and 0x80
    if (i3 != 0) {
        defaultsInvalid = defaultsInvalid or 0xc00000
        onClick2 = onClick
    } else if ((0xc00000 and changed2) == 0) {
        onClick2 = onClick
        defaultsInvalid = defaultsInvalid or (if (composer.changedInstance(onClick)) 8388608 else 4194304)
    } else {
        onClick2 = onClick
    }
    val i4 = defaultFlags and 0x100
    val flags: Int
    if (i4 != 0) {
        flags = defaultsInvalid or 0x6000000
        onLongClick2 = onLongClick
    } else {
        onLongClick2 = onLongClick
        flags = defaultsInvalid or (if (composer.changedInstance(onLongClick)) 67108864 else 33554432)
    }
    // 0x2492493 picks the force bit and the low bit of all nine slots. The check is false only
    // when every one of those low bits is set (each slot reads "unchanged", for example title's
    // 1024 sets bit 10) and the force bit is clear.
    if (composer.skipping(flags and 1, (flags and 0x2492493) != 38347922)) {
        if (modifierDefault != 0) {
            modifier3 = ModifierCompanion.INSTANCE
        }
        if (i2 != 0) {
            label2 = null
        } else {
            label2 = label
        }
        val obj3 = androidx.compose.runtime.Composer.Empty
        // A default callback is created only on first composition and stored in the composer.
        // Later compositions read back that same instance, so the callback stays identical between
        // recompositions. The two reads take consecutive remembered slots in this order.
        if (i3 != 0) {
            var onClickValue = composer.rememberedValue()
            if (onClickValue == obj3) {
                onClickValue = ComposableLambdaImplHolder(7)
                composer.updateRememberedValue(onClickValue)
            }
            @Suppress("UNCHECKED_CAST")
            onClick2 = onClickValue as Function0<Unit>
        }
        if (i4 != 0) {
            var longClickValue = composer.rememberedValue()
            if (longClickValue == obj3) {
                longClickValue = ComposableLambdaImplHolder(7)
                composer.updateRememberedValue(longClickValue)
            }
            @Suppress("UNCHECKED_CAST")
            onLongClick2 = longClickValue as Function0<Unit>
        }
        // Ordinal 0 gives 24 of padding and ordinal 1 gives 16. Any other ordinal goes to
        // Errors.unreachable().
        val i8 = status.ordinal
        val paddingValueS: Int
        if (i8 != 0) {
            if (i8 != 1) {
                Errors.unreachable()
                return
            }
            paddingValueS = 16
        } else {
            paddingValueS = 24
        }
        val padding = paddingValueS.toFloat()
        val wrapped = d_2.s(d_2.c(modifier3, 1.0f))
        // The cast throws if the value provided for ThemeColors.localColors is not an AppColors.
        val borderColor: Long = (composer.consume(ThemeColors.localColors) as AppColors).borderColor()
        val cornerRadius = 12f
        // The same 12f rounded shape is used for the 1f border in the theme's border colour and
        // for h5_2.r. The status-dependent padding is applied last, on top of both.
        val paddingValueU = a_2.m(
            h5_2.r(
                BorderKt.border(wrapped, 1f, borderColor, RoundedCornerShapeKt.roundedCornerShape(cornerRadius)),
                RoundedCornerShapeKt.roundedCornerShape(cornerRadius)
            ),
            padding
        )
        // Emits one layout node with a topStart box measure policy. Its children are the layout
        // chosen below, and it is closed by composer.end(true) after the branch.
        val boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.topStart, false)
        val hashCode = composer.compoundKeyHash.hashCode()
        val currentCompositionLocalMap = composer.currentCompositionLocalMap()
        val composableLambdaC = ComposedModifierKt.materialize(composer, paddingValueU)
        val constructor = ComposeNodeSetters.constructor
        // On first insertion a new node is created; on recomposition the existing node is reused.
        // The setters that follow run against whichever node is current, so they must come after
        // this step.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, boxMeasurePolicy, ComposeNodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, currentCompositionLocalMap, ComposeNodeSetters.setCompositionLocalMap)
        val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
        // Store the compound key hash on the node when it is new or has changed
        if (composer.inserting || composer.rememberedValue() != hashCode) {
            HashUtils.setCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
        }
        NodeUpdater.set(composer, composableLambdaC, ComposeNodeSetters.setModifier)
        // Each ordinal gets its own replaceable group key. When the status changes, the old
        // layout's group is replaced instead of having its slots matched against the other layout.
        val i9 = status.ordinal
        if (i9 != 0) {
            if (i9 != 1) {
                // Unlike the padding switch above, an unknown ordinal here throws from inside the
                // open node.
                throw ComposeErrors.invalidBranch(composer, -2088906185, false)
            }
            composer.startReplaceableGroup(-331114596)
            // shr 3 lines up this function's slots with the callee's. Example: title's slot moves
            // from bits 10-12 to 7-9 (0x380). The 6 fills the callee's first slot and enabled's
            // slot moves from bits 16-18 to 13-15 (0xE000).
            val shifted = flags shr 3
            horizontalInfo(
                changedFlags, title, subtitle, enabled, label2, onClick2, onLongClick2, composer,
                (shifted and 0x70) or 6 or (shifted and 0x380) or (shifted and 0x1C00) or (shifted and 0xE000) or
                    (shifted and 0x70000) or (shifted and 0x380000) or (shifted and 0x1C00000)
            )
            composer.end(false)
        } else {
            composer.startReplaceableGroup(-331539203)
            // verticalInfo receives the same shifted mask. Its first slot belongs to its own
            // boxScope value, and the 6 marks that slot without a comparison.
            val shifted = flags shr 3
            verticalInfo(
                changedFlags, title, subtitle, enabled, label2, onClick2, onLongClick2, composer,
                (shifted and 0x70) or 6 or (shifted and 0x380) or (shifted and 0x1C00) or (shifted and 0xE000) or
                    (shifted and 0x70000) or (shifted and 0x380000) or (shifted and 0x1C00000)
            )
            composer.end(false)
        }
        // Closes the node opened by startReusableNode.
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
        // In the skipped path, label2, modifier3, onClick2 and onLongClick2 keep the caller's raw
        // arguments, so the restart lambda receives exactly what was passed in.
        label2 = label
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // changed2 and defaultFlags are passed on unchanged, together with the arguments as they
        // stand after the body or the skip.
        scope.updateBlock = ParamsLambda(
            modifier3,
            status,
            changedFlags,
            title,
            subtitle,
            enabled,
            label2,
            onClick2,
            onLongClick2,
            changed2,
            defaultFlags
        )
    }
}

/**
 * Mask slots from changed2: boxScope bits 1-3, changedFlags 4-6, title 7-9, subtitle 10-12,
 * enabled 13-15, label 16-18, onClick 19-21 and onLongClick 22-24.
 */
fun verticalInfo(
    changedFlags: Int,
    title: String,
    subtitle: String,
    enabled: Boolean,
    label: String?,
    onClick: Function0<Unit>?,
    onLongClick: Function0<Unit>?,
    composer: Composer,
    changed2: Int
) {
    var defaultsInvalid: Int
    composer.startRestartGroup(388254145)
    // boxScope is not a parameter. It is compared in slot 0 and later used to build textButton's
    // modifier with Alignment.topEnd.
    val boxScope = b_2.a
    var i = changed2
    if ((changed2 and 6) == 0) {
        i = i or (if (composer.changed(boxScope)) 4 else 2)
    }
    if ((changed2 and 0x30) == 0) {
        i = i or (if (composer.changed(changedFlags)) 32 else 16)
    }
    if ((changed2 and 0x180) == 0) {
        i = i or (if (composer.changed(title)) 256 else 128)
    }
    if ((changed2 and 0xc00) == 0) {
        defaultsInvalid = (if (composer.changed(subtitle)) 2048 else 1024) or i
    } else {
        defaultsInvalid = i
    }
    val i11 = if ((changed2 and 0x6000) == 0) {
        defaultsInvalid or (if (composer.changed(enabled)) 16384 else 8192)
    } else {
        defaultsInvalid
    }
    val i12 = if ((changed2 and 0x30000) == 0) {
        i11 or (if (composer.changed(label)) 131072 else 65536)
    } else {
        i11
    }
    val i13 = if ((changed2 and 0x180000) == 0) {
        i12 or (if (composer.changedInstance(onClick)) 1048576 else 524288)
    } else {
        i12
    }
    if ((changed2 and 0xc00000) == 0) {
        defaultsInvalid = i13 or (if (composer.changedInstance(onLongClick)) 8388608 else 4194304)
    } else {
        defaultsInvalid = i13
    }
    // 0x492493 covers the force bit and the low bits of all eight slots. The second argument is
    // false only when 0x492492 remains, meaning every slot reads "unchanged".
    if (composer.skipping(defaultsInvalid and 1, (0x492493 and defaultsInvalid) != 4793490)) {
        val base = ModifierCompanion.INSTANCE
        val modifierFillMaxWidth = d_2.c(base, 1.0f)
        val horizontalAlignment = Alignment.centerHorizontally
        // Opens a column node, set up the same way as statusCard's box, that holds the indicator,
        // the texts and the optional label.
        val columnMeasure = ColumnKt.columnMeasurePolicy(Arrangements.top, horizontalAlignment, composer, 48)
        val hashCode = composer.compoundKeyHash.hashCode()
        val currentCompositionLocalMap = composer.currentCompositionLocalMap()
        val composableLambdaC = ComposedModifierKt.materialize(composer, modifierFillMaxWidth)
        val constructor = ComposeNodeSetters.constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, columnMeasure, ComposeNodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, currentCompositionLocalMap, ComposeNodeSetters.setCompositionLocalMap)
        val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hashCode) {
            HashUtils.setCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
        }
        NodeUpdater.set(composer, composableLambdaC, ComposeNodeSetters.setModifier)
        // (shr 3) and 14 moves the changedFlags slot from bits 4-6 to loadingIndicator's bits 1-3.
        // In the same way, title uses shr 6 (bits 7-9) and subtitle uses shr 9 (bits 10-12).
        loadingIndicator(changedFlags, (defaultsInvalid shr 3) and 14, composer)
        val largeGap = 16f
        SpacerKt.spacer(composer, d_2.d(base, largeGap))
        val typographyLocal = TextStyleDefaults.localTypography
        val headlineStyle = (composer.consume(typographyLocal) as ThemeTypography).headlineStyle
        val colorsLocal = ThemeColors.localColors
        ComposeHelpersKt.text(
            title, null, (composer.consume(colorsLocal) as AppColors).textPrimary(), 0L, null, 0L,
            TextAlignment(3), 0L, 0, false, 0, 0, null, headlineStyle, composer,
            (defaultsInvalid shr 6) and 14, 0, 65018
        )
        SpacerKt.spacer(composer, d_2.d(base, 4f))
        val bodyStyle = (composer.consume(typographyLocal) as ThemeTypography).bodyStyle
        ComposeHelpersKt.text(
            subtitle, null, (composer.consume(colorsLocal) as AppColors).textSecondary(), 0L, null, 0L,
            TextAlignment(3), 0L, 0, false, 0, 0, null, bodyStyle, composer,
            (defaultsInvalid shr 9) and 14, 0, 65018
        )
        // Two group keys keep the "label present" and "label absent" cases apart. The null branch
        // opens an empty group that the shared end(false) closes.
        if (label == null) {
            composer.startReplaceableGroup(26614255)
        } else {
            composer.startReplaceableGroup(26614256)
            SpacerKt.spacer(composer, d_2.d(base, largeGap))
            // (shr 15) and 112 moves the onClick slot from bits 19-21 to bits 4-6, which is
            // labelText's onClick slot. labelText's bits 1-3 stay zero, so labelText compares
            // label itself.
            labelText((defaultsInvalid shr 15) and 112, composer, label, onClick)
        }
        composer.end(false)
        // Closes the column. textButton is therefore emitted after the column, inside the node
        // that statusCard opened.
        composer.end(true)
        if (enabled) {
            composer.startReplaceableGroup(133388182)
            // onLongClick becomes textButton's onClick. (shr 18) and 112 moves its slot from bits
            // 22-24 to textButton's bits 4-6.
            textButton((defaultsInvalid shr 18) and 112, 0, composer, onLongClick, boxScope.b(base, Alignment.topEnd))
        } else {
            composer.startReplaceableGroup(129556737)
        }
        composer.end(false)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The arguments are the same as in horizontalInfo's restart lambda except for the trailing
        // 0.
        scope.updateBlock = InfoLambda(
            changedFlags,
            title,
            subtitle,
            enabled,
            label,
            onClick,
            onLongClick,
            changed2,
            0
        )
    }
}

/**
 * The mask uses the same slot positions as verticalInfo, but slot 0 (bits 1-3) has no value behind
 * it and is never filled here.
 */
fun horizontalInfo(
    changedFlags: Int,
    title: String,
    subtitle: String,
    enabled: Boolean,
    label: String?,
    onClick: Function0<Unit>?,
    onLongClick: Function0<Unit>?,
    composer: Composer,
    changed2: Int
) {
    var defaultsInvalid: Int
    composer.startRestartGroup(105700041)
    var i = changed2
    if ((changed2 and 0x30) == 0) {
        i = i or (if (composer.changed(changedFlags)) 32 else 16)
    }
    if ((changed2 and 0x180) == 0) {
        i = i or (if (composer.changed(title)) 256 else 128)
    }
    if ((changed2 and 0xc00) == 0) {
        defaultsInvalid = (if (composer.changed(subtitle)) 2048 else 1024) or i
    } else {
        defaultsInvalid = i
    }
    val i11 = if ((changed2 and 0x6000) == 0) {
        defaultsInvalid or (if (composer.changed(enabled)) 16384 else 8192)
    } else {
        defaultsInvalid
    }
    val i12 = if ((changed2 and 0x30000) == 0) {
        i11 or (if (composer.changed(label)) 131072 else 65536)
    } else {
        i11
    }
    val i13 = if ((changed2 and 0x180000) == 0) {
        i12 or (if (composer.changedInstance(onClick)) 1048576 else 524288)
    } else {
        i12
    }
    if ((changed2 and 0xc00000) == 0) {
        defaultsInvalid = i13 or (if (composer.changedInstance(onLongClick)) 8388608 else 4194304)
    } else {
        defaultsInvalid = i13
    }
    // 0x492491 leaves out bit 1 because slot 0 is unused. The check is otherwise the same as
    // verticalInfo's.
    if (composer.skipping(defaultsInvalid and 1, (0x492491 and defaultsInvalid) != 4793488)) {
        val base = ModifierCompanion.INSTANCE
        val modifierFillMaxWidth = d_2.c(base, 1.0f)
        val verticalArrangement = Arrangements.top
        val columnMeasure = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.centerHorizontally, composer, 48)
        val hashCode = composer.compoundKeyHash.hashCode()
        val currentCompositionLocalMap = composer.currentCompositionLocalMap()
        val composableLambdaC = ComposedModifierKt.materialize(composer, modifierFillMaxWidth)
        val constructor = ComposeNodeSetters.constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
        NodeUpdater.set(composer, columnMeasure, setMeasurePolicy)
        val setLocalMap = ComposeNodeSetters.setCompositionLocalMap
        NodeUpdater.set(composer, currentCompositionLocalMap, setLocalMap)
        val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hashCode) {
            HashUtils.setCompositeKeyHash(hashCode, composer, hashCode, setKeyHash)
        }
        val setModifier = ComposeNodeSetters.setModifier
        NodeUpdater.set(composer, composableLambdaC, setModifier)
        // Opens a row node inside the outer column. It reuses the setters already fetched for the
        // outer node and computes its own key hash, local map and materialized modifier.
        val rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangements.start, Alignment.top, composer, 0)
        val hashCode2 = composer.compoundKeyHash.hashCode()
        val currentCompositionLocalMap2 = composer.currentCompositionLocalMap()
        val composableLambdaC2 = ComposedModifierKt.materialize(composer, base)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, rowMeasurePolicy, setMeasurePolicy)
        NodeUpdater.set(composer, currentCompositionLocalMap2, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != hashCode2) {
            HashUtils.setCompositeKeyHash(hashCode2, composer, hashCode2, setKeyHash)
        }
        NodeUpdater.set(composer, composableLambdaC2, setModifier)
        // loadingIndicator comes first in the row, followed by an 8f spacer.
        loadingIndicator(changedFlags, (defaultsInvalid shr 3) and 14, composer)
        val smallGap = 8f
        SpacerKt.spacer(composer, d_2.p(base, smallGap))
        if (!(1.0f > 0.0)) {
            Checks.illegalArgument("invalid weight; must be greater than zero")
        }
        // A weight of 1 with fill set to true lets the inner column take the width the row has
        // left after the indicator and the optional button.
        val element = LayoutWeightElement(1.0f, true)
        val innerColumnMeasure = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.start, composer, 0)
        val hashCode3 = composer.compoundKeyHash.hashCode()
        val currentCompositionLocalMap3 = composer.currentCompositionLocalMap()
        val composableLambdaC3 = ComposedModifierKt.materialize(composer, element)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, innerColumnMeasure, setMeasurePolicy)
        NodeUpdater.set(composer, currentCompositionLocalMap3, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != hashCode3) {
            HashUtils.setCompositeKeyHash(hashCode3, composer, hashCode3, setKeyHash)
        }
        NodeUpdater.set(composer, composableLambdaC3, setModifier)
        val typographyLocal = TextStyleDefaults.localTypography
        val titleStyle = (composer.consume(typographyLocal) as ThemeTypography).titleStyle
        val colorsLocal = ThemeColors.localColors
        ComposeHelpersKt.text(
            title, null, (composer.consume(colorsLocal) as AppColors).textPrimary(), 0L, null, 0L,
            null, 0L, 0, false, 0, 0, null, titleStyle, composer,
            (defaultsInvalid shr 6) and 14, 0, 65530
        )
        SpacerKt.spacer(composer, d_2.d(base, 4f))
        val bodyStyle = (composer.consume(typographyLocal) as ThemeTypography).bodyStyle
        ComposeHelpersKt.text(
            subtitle, null, (composer.consume(colorsLocal) as AppColors).textSecondary(), 0L, null, 0L,
            null, 0L, 0, false, 0, 0, null, bodyStyle, composer,
            (defaultsInvalid shr 9) and 14, 0, 65530
        )
        // Closes the inner text column. The optional button that follows becomes the row's last
        // child.
        composer.end(true)
        if (enabled) {
            composer.startReplaceableGroup(-148439749)
            SpacerKt.spacer(composer, d_2.p(base, smallGap))
            // A defaultFlags of 1 with a null modifier makes textButton use
            // ModifierCompanion.INSTANCE.
            textButton((defaultsInvalid shr 18) and 112, 1, composer, onLongClick, null)
        } else {
            composer.startReplaceableGroup(-153458401)
        }
        composer.end(false)
        // Closes the row. The label, if present, is placed below it inside the outer column.
        composer.end(true)
        if (label == null) {
            composer.startReplaceableGroup(1700912668)
            composer.end(false)
        } else {
            composer.startReplaceableGroup(1700912669)
            SpacerKt.spacer(composer, d_2.d(base, smallGap))
            labelText((defaultsInvalid shr 15) and 112, composer, label, onClick)
            composer.end(false)
        }
        // Closes the outer column opened first in this body.
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The trailing 1 is the only difference from verticalInfo's restart lambda.
        scope.updateBlock = InfoLambda(
            changedFlags,
            title,
            subtitle,
            enabled,
            label,
            onClick,
            onLongClick,
            changed2,
            1
        )
    }
}
