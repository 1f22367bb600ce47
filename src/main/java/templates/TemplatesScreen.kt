/*
 * Composes the templates tab as a column node holding a screen title and a section card whose
 * actions use homeEvents. It opens a restart group, derives dirty bits, then composes or skips the
 * body, and finally registers a RestartLambda so the call can be replayed.
 */
package templates

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import app.ui.screens.HomeEvents
import columns.ColumnPolicies
import com.evrilin.R
import composables.LambdaCache
import composition.ComposeOps
import composition.ComposeSession
import composition.RestartLambda
import contents.SlotLambda
import filter.combinators.HorizontalAligns
import filter.combinators.Modifier2
import filter.combinators.ModifierCompanion
import filter.combinators.ModifierMaterializer
import g0.j_2
import homeevents.EventLambda
import app.compose.lambda.b_2
import nodekeys.KeyUpdater
import nodes.NodeSetters
import resources.StringLookup
import sections.SectionCard
import titles.ScreenTitle

/**
 * A shared content slot for the section card, created once at file level rather than on every
 * call.
 */
val contentLambda = b_2(
    SlotLambda(20),
    -1145637297,
    false
)

fun TemplatesContent(modifier: Modifier2, homeEvents: HomeEvents, composer: ComposeSession, changed: Int) {
    composer.startRestart(-1551227230)
    // A changed modifier adds 4 and an unchanged one adds 2, and homeEvents adds 32 or 16; with
    // neither changed and changed 0, dirty is 18.
    val dirty = (if (composer.hasChanged(modifier)) 4 else 2) or changed or (if (composer.hasChanged(homeEvents)) 32 else 16)
    // Dirty 18 masks to 18 and passes false, while any changed argument makes the second value
    // true.
    if (composer.shouldRun(dirty and 1, (dirty and 0x13) != 18)) {
        val modifier2 = d_2.s(d_2.c(modifier, 1.0f))
        val policy = ColumnPolicies.policyFor(j_2.spacing(8), HorizontalAligns.start, composer, 6)
        val keyHash = composer.keyHash.hashCode()
        val locals = composer.currentLocals()
        val materialized = ModifierMaterializer.materialize(composer, modifier2)
        val create = NodeSetters.create
        composer.beginNode()
        // Insert mode builds a new node with NodeSetters.create; otherwise the existing node is
        // reused before the setters run.
        if (composer.insertMode) {
            composer.makeNode(create)
        } else {
            composer.reuseNode()
        }
        ComposeOps.applySetter(composer, policy, NodeSetters.setPolicy)
        ComposeOps.applySetter(composer, locals, NodeSetters.setLocals)
        val setKeyHash = NodeSetters.setKeyHash
        // The key hash is written only on insertion or when it differs from the stored value.
        if (composer.insertMode || composer.storedValue() != keyHash) {
            KeyUpdater.update(keyHash, composer, keyHash, setKeyHash)
        }
        ComposeOps.applySetter(composer, materialized, NodeSetters.setModifier)
        ScreenTitle.render(
            a_2.q(ModifierCompanion.empty, 0.0f, 0.0f, 0.0f, 4, 7),
            StringLookup.load(R.string.home_screen_title_start_template, composer),
            composer,
            6
        )
        val title = StringLookup.load(R.string.home_tab_templates_title, composer)
        val subtitle = StringLookup.load(R.string.home_tab_templates_subtitle, composer)
        val actions = LambdaCache.rememberLambda(565013550, EventLambda(homeEvents, 4), composer)
        SectionCard.render(null, null, title, subtitle, null, null, contentLambda, actions, composer, 14155776, 51)
        composer.finishNode(true)
    } else {
        composer.skipGroup()
    }
    val scope = composer.endRestart()
    // A non-null scope gets a RestartLambda that captures the original arguments, so the same call
    // can be repeated with those inputs.
    if (scope != null) {
        scope.block = RestartLambda(modifier, homeEvents, changed, 23)
    }
}
