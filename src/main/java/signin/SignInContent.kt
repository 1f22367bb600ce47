package signin

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import buttonparts.ButtonContent
import buttonparts.ButtonStyle
import com.google.android.gms.internal.measurement.AnalyticsHelper
import com.evrilin.R
import composables.ComposeLambda
import app.ui.lambdas.HashUtils
import app.ui.theme3.AppColors
import app.ui.theme2.ThemeSwitcher
import graphics.RectangleShapes
import layout.Arrangements
import layout.ColumnPolicies
import layout.InsetPadding
import layout.InsetsAccess
import layout.InsetsHolder
import app.ui.ComposeHelpersKt
import app.ui.TextStyleDefaults
import app.ui.ThemeTypography
import node.NodeSetters
import app.network.model.StringResources
import runtime.NodeUpdater
import runtime.UiComposer
import app.compose.lambda.ComposableLambdaImpl
import styling.StyleCase
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer

/**
 * Composable entry points for sign-in. Each one opens a restart group. On exit it hands the
 * composer a restart block that holds its own arguments, so the composer can rerun that function
 * alone.
 */
object SignInContent {

    @JvmField
    val screenLambda: ComposableLambdaImpl = ComposableLambdaImpl(ComposeLambda(12), -370187720, false)

    @JvmStatic
    fun SignInScreen(
        onGoogle: () -> Unit,
        onApple: () -> Unit,
        onFacebook: () -> Unit,
        composer: UiComposer,
        changed: Int,
    ) {
        composer.startRestartGroup(327187889)
        // The three callbacks are never checked for change. Whether the body runs depends only on
        // bit 0 of changed.
        val forceFlag = changed and 1
        if (composer.shouldExecute(forceFlag, forceFlag != 0)) {
            val modifier = PaddingKt.padding(SizeKt.FillWholeMaxSize, 24f)
            val policy = ColumnPolicies.create(Arrangements.center, Alignments.centerHorizontally, composer, 54)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val locals = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, modifier)
            val factory = NodeSetters.nodeFactory
            composer.startReusableNode()
            // A new node is created from the factory on first insertion. Otherwise the node
            // already in this slot is reused. Either way, the setters below run in the same order
            // on it.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, policy, NodeSetters.setMeasurePolicy)
            NodeUpdater.set(composer, locals, NodeSetters.setLocals)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // value. This avoids rewriting it on every pass.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                HashUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
            val style = (composer.consume(ThemeTypography.localTypography) as TextStyleDefaults).headline
            ComposeHelpersKt.text(
                "New Sign In Screen", null, (composer.consume(ThemeSwitcher.localColors) as AppColors).titleColor(),
                0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 6, 0, 65530
            )
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block receives the caller's original changed value.
            scope.block = SignInScreenRestart(onGoogle, onApple, onFacebook, changed, 0)
        }
    }

    @JvmStatic
    fun SignInOptions(
        onCreateAccount: () -> Unit,
        onSignIn: () -> Unit,
        composer: UiComposer,
        changed: Int,
    ) {
        composer.startRestartGroup(-649872283)
        // Each callback gets its own three-bit field: onCreateAccount in bits 1-3 (4 changed, 2
        // unchanged) and onSignIn in bits 4-6 (32 changed, 16 unchanged). With changed = 0 and
        // neither callback changed, dirty = 2 or 16 = 18.
        val dirty = (if (composer.changedInstance(onCreateAccount)) 4 else 2) or changed or
            (if (composer.changedInstance(onSignIn)) 32 else 16)
        // 0x13 keeps bits 0, 1 and 4. Skipping is allowed only when the result is exactly 18: both
        // callbacks unchanged and bit 0 clear. For example, dirty = 4 or 16 gives 16, which is not
        // 18, so the body runs.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val background = BackgroundKt.background(
                SizeKt.FillWholeMaxSize,
                (composer.consume(ThemeSwitcher.localColors) as AppColors).backgroundColor(),
                RectangleShapes.rectangle
            )
            val insetsViews = InsetsHolder.viewMap
            val padded = PaddingKt.padding(
                background,
                InsetPadding.asPaddingValues(InsetsAccess.current(composer).contentInsets, composer)
            )
            val policy = ColumnPolicies.create(Arrangements.center, Alignments.start, composer, 6)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val locals = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, padded)
            val factory = NodeSetters.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, policy, NodeSetters.setMeasurePolicy)
            NodeUpdater.set(composer, locals, NodeSetters.setLocals)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                HashUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
            val modifierCompanion = EmptyModifier.instance
            val createModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f)
            val createText = StringResources.string(R.string.btn_create_account, composer)
            val createStyle = StyleCase(ButtonStyle(0, composer), 13)
            // shl 24 moves onCreateAccount's field from bits 1-3 into bits 25-27, the slot masked
            // by 0xe000000. For example, 4 shl 24 = 0x4000000.
            AnalyticsHelper.button(
                createModifier, createText, null, ButtonContent(composer, createStyle), null, null, null, 0,
                onCreateAccount, composer, dirty shl 24 and 0xe000000 or 6, 244
            )
            val signInModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f)
            val signInText = StringResources.string(R.string.btn_welcome_sign_in, composer)
            val signInStyle = StyleCase(ButtonStyle(0, composer), 13)
            // shl 21 moves onSignIn's field from bits 4-6 into the same bits 25-27. For example,
            // 32 shl 21 = 0x4000000.
            AnalyticsHelper.button(
                signInModifier, signInText, null, ButtonContent(signInStyle, 0), null, null, null, 0,
                onSignIn, composer, dirty shl 21 and 0xe000000 or 6, 244
            )
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block gets the original changed value, not dirty, so the callbacks are
            // compared again on restart.
            scope.block = SignInOptionsRestart(onCreateAccount, onSignIn, changed)
        }
    }
}
