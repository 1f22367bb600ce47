/*
 * Wraps a runtime Compose composer and implements the runtime interface by handing each call to
 * the wrapped instance, adding several extra names per call for the app's composables. Wrappers
 * are equal when they wrap the same runtime composer, and of turns any composer object into a
 * SlotComposer over the bare runtime one. Ending a restart group registers an update block with
 * the runtime; that block rewraps the composer it receives before handing it to a b2_2 holder.
 * Groups, nodes, defaults and providers must be closed in the runtime's nesting order, which
 * nothing here checks.
 */
package app.callbacks;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

/**
 * The app's name for Compose's {@link androidx.compose.runtime.Composer}: every call is handed on to the
 * runtime's composer it wraps ({@link #real}); the short and long member names the code uses are added
 * below. The names a1.s_2, s_2, GroupComposer, UiComposer and SlotComposer are the same type: the runtime's
 * composer is seen through one {@link SlotComposer} (see {@link #of}).
 */
public abstract class Composer implements androidx.compose.runtime.Composer {
    /**
     * Every forwarded call and the equality check use this composer; it is final and set once by
     * the constructor.
     */
    public final androidx.compose.runtime.Composer real;

    /**
     * The argument is not checked for null; a null here surfaces as a NullPointerException on the
     * first forwarded call.
     */
    protected Composer(androidx.compose.runtime.Composer real) {
        this.real = real;
    }

    /** The app's view of a runtime composer (the same object when it is one already). */
    public static SlotComposer of(Object composer) {
        // The argument is already the app's view, so it is returned as is and no second wrapper is
        // made.
        if (composer instanceof SlotComposer) {
            return (SlotComposer) composer;
        }
        // Another wrapper is unwrapped first, so the new SlotComposer wraps the runtime composer
        // directly rather than a wrapper.
        if (composer instanceof Composer) {
            return new SlotComposer(((Composer) composer).real);
        }
        // Anything else must be a runtime composer, or the cast throws ClassCastException; null
        // passes the cast and reaches the constructor.
        return new SlotComposer((androidx.compose.runtime.Composer) composer);
    }

    @Override
    public boolean equals(Object other) {
        // Compares the wrapped instances by identity, so two wrappers over one runtime composer
        // are equal, while a wrapper never equals a bare runtime composer.
        return other instanceof Composer && ((Composer) other).real == real;
    }

    @Override
    public int hashCode() {
        // Hashes the wrapped composer, which keeps equal wrappers in one hash bucket.
        return real.hashCode();
    }

    // ---- restart groups: the scope returned takes its update block as a field ----

    @Override
    public SlotComposer startRestartGroup(int key) {
        // The group is started on the runtime before the cast, so this instance must be a
        // SlotComposer; otherwise ClassCastException comes after the group is already open.
        real.startRestartGroup(key);
        return (SlotComposer) this;
    }

    @Override
    public b2_2 endRestartGroup() {
        ScopeUpdateScope scope = real.endRestartGroup();
        // A null scope means the runtime keeps no restart scope for this group, and null is
        // returned so the caller registers nothing.
        if (scope == null) {
            return null;
        }
        b2_2 holder = new b2_2();
        // On recomposition the runtime calls this block with its composer and flags. The composer
        // is rewrapped through of before it reaches the holder, and Unit is returned because
        // Function2 needs a result.
        scope.updateScope((c, flags) -> {
            holder.restart(of(c), flags);
            return kotlin.Unit.INSTANCE;
        });
        return holder;
    }

    public SlotComposer Y(int key) { return startRestartGroup(key); }
    public SlotComposer startRestart(int key) { return startRestartGroup(key); }
    public b2_2 s() { return endRestartGroup(); }
    public b2_2 endRestart() { return endRestartGroup(); }
    /**
     * Reads the runtime's current scope directly, without the holder that endRestartGroup creates.
     */
    public androidx.compose.runtime.RecomposeScope w() { return real.getRecomposeScope(); }

    // ---- skipping: the app passes (flags, parametersChanged), the runtime takes them the other way round ----

    public boolean shouldExecute(int flags, boolean parametersChanged) { return real.shouldExecute(parametersChanged, flags); }
    /**
     * Uses the same argument swap as shouldExecute above: N(3, true) calls
     * real.shouldExecute(true, 3).
     */
    public boolean N(int flags, boolean parametersChanged) { return real.shouldExecute(parametersChanged, flags); }
    public boolean shouldCompose(int flags, boolean parametersChanged) { return real.shouldExecute(parametersChanged, flags); }
    public boolean skipping(int flags, boolean parametersChanged) { return real.shouldExecute(parametersChanged, flags); }
    public boolean shouldRun(int flags, boolean parametersChanged) { return real.shouldExecute(parametersChanged, flags); }
    /**
     * Despite its name, this returns the same value as the other checks, which is true when the
     * body should run.
     */
    public boolean shouldSkip(int flags, boolean parametersChanged) { return real.shouldExecute(parametersChanged, flags); }
    public boolean shouldRender(int flags, boolean parametersChanged) { return real.shouldExecute(parametersChanged, flags); }
    public boolean z() { return real.getSkipping(); }
    public boolean isSkipping() { return real.getSkipping(); }
    /**
     * Like defaultsInvalid, this reports whether default parameter values must be recomputed
     * rather than read back.
     */
    public boolean x() { return real.getDefaultsInvalid(); }
    public boolean defaultsInvalid() { return real.getDefaultsInvalid(); }
    /**
     * Q, skipGroup and skipRemaining all skip to the end of the current group; they are used when
     * shouldExecute says the body need not run.
     */
    public void Q() { real.skipToGroupEnd(); }
    public void skipGroup() { real.skipToGroupEnd(); }
    public void skipRemaining() { real.skipToGroupEnd(); }

    // ---- groups ----

    public void W(int key) { real.startReplaceGroup(key); }
    /**
     * startGroup and W open a replace group, which end(false) or endGroup() closes. X opens a
     * replaceable group, which needs the no-argument endReplaceableGroup, because the boolean
     * overload of that name goes through end and closes with endReplaceGroup or endNode.
     */
    public void startGroup(int key) { real.startReplaceGroup(key); }
    public void X(int key) { real.startReplaceableGroup(key); }
    /**
     * Opens a movable group keyed by dataKey. None of the extra names closes it, so it must end
     * with endMovableGroup.
     */
    public void U(int key, Object dataKey) { real.startMovableGroup(key, dataKey); }
    /**
     * S and r open and close the defaults section and must be paired.
     */
    public void S() { real.startDefaults(); }
    public void r() { real.endDefaults(); }

    /** Closes the current group; {@code true} closes a node group. */
    public void end(boolean isNode) {
        // True closes a node opened by startNode or startReusableNode, and false closes a replace
        // group, so the flag must match what was opened.
        if (isNode) {
            real.endNode();
        } else {
            real.endReplaceGroup();
        }
    }

    public void q(boolean isNode) { end(isNode); }
    public void endGroup(boolean isNode) { end(isNode); }
    /**
     * Takes no flag and always closes a replace group, never a node.
     */
    public void endGroup() { real.endReplaceGroup(); }
    public void endReplaceGroup(boolean isNode) { end(isNode); }
    public void endReplaceableGroup(boolean isNode) { end(isNode); }
    public void finishNode(boolean isNode) { end(isNode); }

    // ---- nodes ----

    public void a0() { real.startReusableNode(); }
    /**
     * A reusable node is opened by a0, beginNode or reuseNode. Then l or makeNode runs when
     * getInsertMode is true, or k0 when it is false, and end(true) closes the node.
     */
    public void beginNode() { real.startReusableNode(); }
    public void reuseNode() { real.startReusableNode(); }
    public <T> void l(Function0<? extends T> factory) { real.createNode(factory); }
    public <T> void makeNode(Function0<? extends T> factory) { real.createNode(factory); }
    public void k0() { real.useNode(); }
    public boolean getInsertMode() { return real.getInserting(); }
    /**
     * Three names for the compound key hash, which the runtime derives from the keys of the
     * enclosing groups.
     */
    public int getKeyHash() { return real.getCompoundKeyHash(); }
    public int getCompositeKeyHash() { return real.getCompoundKeyHash(); }
    public int getCompositeKeyHashCode() { return real.getCompoundKeyHash(); }
    /**
     * Five names for the locals map in effect at the current position of the composition.
     */
    public CompositionLocalMap m() { return real.getCurrentCompositionLocalMap(); }
    public CompositionLocalMap currentLocalMap() { return real.getCurrentCompositionLocalMap(); }
    public CompositionLocalMap currentLocals() { return real.getCurrentCompositionLocalMap(); }
    public CompositionLocalMap currentCompositionLocalMap() { return real.getCurrentCompositionLocalMap(); }
    public CompositionLocalMap currentCompositionLocalScope() { return real.getCurrentCompositionLocalMap(); }

    /**
     * Resolves the modifier against the wrapped runtime composer, expanding composed modifiers
     * with this composition's locals, and wraps the result through Modifier2.of.
     */
    public ui.UiModifier materializeModifier(Modifier modifier) {
        return filter.combinators.Modifier2.of(ComposedModifierKt.materializeModifier(real, modifier));
    }

    // ---- change checks ----

    public boolean g(Object value) { return real.changed(value); }
    /**
     * Each change check compares against the next slot and updates it, so the same checks must run
     * in the same order in every composition of a group. g, hasChanged and changedReceiver compare
     * by equality, while i and changedFunction use changedInstance, which compares by identity.
     */
    public boolean hasChanged(Object value) { return real.changed(value); }
    public boolean changedReceiver(Object value) { return real.changed(value); }
    public boolean i(Object value) { return real.changedInstance(value); }
    public boolean changedFunction(Object value) { return real.changedInstance(value); }
    /**
     * The short names pick the runtime overload by type: f takes a long, h a boolean, e an int and
     * d a float. An int passed to f widens to long and is checked as a long.
     */
    public boolean f(long value) { return real.changed(value); }
    public boolean changedLong(long value) { return real.changed(value); }
    public boolean h(boolean value) { return real.changed(value); }
    public boolean changedBoolean(boolean value) { return real.changed(value); }
    public boolean e(int value) { return real.changed(value); }
    public boolean changedInt(int value) { return real.changed(value); }
    public boolean d(float value) { return real.changed(value); }
    public boolean changedFloat(float value) { return real.changed(value); }
    public boolean changedDouble(double value) { return real.changed(value); }

    // ---- remembered slots ----

    public Object K() { return real.rememberedValue(); }
    /**
     * A slot with nothing stored reads as Composer.Empty, so callers compare the result with it
     * before computing a value and storing it with h0 or one of its other names.
     */
    public Object nextSlot() { return real.rememberedValue(); }
    public Object cachedValue() { return real.rememberedValue(); }
    public Object getRemembered() { return real.rememberedValue(); }
    public Object storedValue() { return real.rememberedValue(); }
    public void h0(Object value) { real.updateRememberedValue(value); }
    public void updateSlot(Object value) { real.updateRememberedValue(value); }
    public void updateValue(Object value) { real.updateRememberedValue(value); }
    public void updateCachedValue(Object value) { real.updateRememberedValue(value); }
    public void setRemembered(Object value) { real.updateRememberedValue(value); }

    // ---- composition locals ----

    public <T> T k(CompositionLocal<T> local) { return real.consume(local); }
    /**
     * Reads the value of the local visible at the current position, falling back to the local's
     * default when no provider encloses it.
     */
    public <T> T readLocal(CompositionLocal<T> local) { return real.consume(local); }

    // ---- the runtime's own members, handed on ----

    @Override
    public androidx.compose.runtime.Applier<?> getApplier() {
        return real.getApplier();
    }

    @Override
    public boolean getInserting() {
        return real.getInserting();
    }

    @Override
    public boolean getSkipping() {
        return real.getSkipping();
    }

    @Override
    public boolean getDefaultsInvalid() {
        return real.getDefaultsInvalid();
    }

    @Override
    public androidx.compose.runtime.RecomposeScope getRecomposeScope() {
        return real.getRecomposeScope();
    }

    @Override
    public java.lang.Object getRecomposeScopeIdentity() {
        return real.getRecomposeScopeIdentity();
    }

    @Override
    public int getCompoundKeyHash() {
        return real.getCompoundKeyHash();
    }

    @Override
    public void startReplaceableGroup(int a0) {
        real.startReplaceableGroup(a0);
    }

    @Override
    public void endReplaceableGroup() {
        real.endReplaceableGroup();
    }

    @Override
    public void startReplaceGroup(int a0) {
        real.startReplaceGroup(a0);
    }

    @Override
    public void endReplaceGroup() {
        real.endReplaceGroup();
    }

    @Override
    public void startMovableGroup(int a0, java.lang.Object a1) {
        real.startMovableGroup(a0, a1);
    }

    @Override
    public void endMovableGroup() {
        real.endMovableGroup();
    }

    @Override
    public void startDefaults() {
        real.startDefaults();
    }

    @Override
    public void endDefaults() {
        real.endDefaults();
    }

    @Override
    public void insertMovableContent(androidx.compose.runtime.MovableContent<?> a0, java.lang.Object a1) {
        real.insertMovableContent(a0, a1);
    }

    @Override
    public void insertMovableContentReferences(java.util.List<kotlin.Pair<androidx.compose.runtime.MovableContentStateReference, androidx.compose.runtime.MovableContentStateReference>> a0) {
        real.insertMovableContentReferences(a0);
    }

    @Override
    public void sourceInformation(java.lang.String a0) {
        real.sourceInformation(a0);
    }

    @Override
    public void sourceInformationMarkerStart(int a0, java.lang.String a1) {
        real.sourceInformationMarkerStart(a0, a1);
    }

    @Override
    public void sourceInformationMarkerEnd() {
        real.sourceInformationMarkerEnd();
    }

    @Override
    public void skipToGroupEnd() {
        real.skipToGroupEnd();
    }

    @Override
    public void deactivateToEndGroup(boolean a0) {
        real.deactivateToEndGroup(a0);
    }

    @Override
    public void skipCurrentGroup() {
        real.skipCurrentGroup();
    }

    @Override
    public void startNode() {
        real.startNode();
    }

    @Override
    public void startReusableNode() {
        real.startReusableNode();
    }

    @Override
    public <T> void createNode(kotlin.jvm.functions.Function0<? extends T> a0) {
        real.createNode(a0);
    }

    @Override
    public void useNode() {
        real.useNode();
    }

    @Override
    public void endNode() {
        real.endNode();
    }

    @Override
    public void startReusableGroup(int a0, java.lang.Object a1) {
        real.startReusableGroup(a0, a1);
    }

    @Override
    public void endReusableGroup() {
        real.endReusableGroup();
    }

    @Override
    public void disableReusing() {
        real.disableReusing();
    }

    @Override
    public void enableReusing() {
        real.enableReusing();
    }

    /**
     * getCurrentMarker returns a marker that endToMarker later uses to close every group opened
     * after it.
     */
    @Override
    public int getCurrentMarker() {
        return real.getCurrentMarker();
    }

    @Override
    public void endToMarker(int a0) {
        real.endToMarker(a0);
    }

    @Override
    public <V, T> void apply(V a0, kotlin.jvm.functions.Function2<? super T, ? super V, kotlin.Unit> a1) {
        real.apply(a0, a1);
    }

    @Override
    public java.lang.Object joinKey(java.lang.Object a0, java.lang.Object a1) {
        return real.joinKey(a0, a1);
    }

    @Override
    public java.lang.Object rememberedValue() {
        return real.rememberedValue();
    }

    @Override
    public void updateRememberedValue(java.lang.Object a0) {
        real.updateRememberedValue(a0);
    }

    @Override
    public boolean changed(java.lang.Object a0) {
        return real.changed(a0);
    }

    @Override
    public boolean changed(boolean a0) {
        return real.changed(a0);
    }

    @Override
    public boolean changed(char a0) {
        return real.changed(a0);
    }

    @Override
    public boolean changed(byte a0) {
        return real.changed(a0);
    }

    @Override
    public boolean changed(short a0) {
        return real.changed(a0);
    }

    @Override
    public boolean changed(int a0) {
        return real.changed(a0);
    }

    @Override
    public boolean changed(float a0) {
        return real.changed(a0);
    }

    @Override
    public boolean changed(long a0) {
        return real.changed(a0);
    }

    @Override
    public boolean changed(double a0) {
        return real.changed(a0);
    }

    @Override
    public boolean changedInstance(java.lang.Object a0) {
        return real.changedInstance(a0);
    }

    @Override
    public void recordUsed(androidx.compose.runtime.RecomposeScope a0) {
        real.recordUsed(a0);
    }

    /**
     * This is the runtime's own argument order, with the boolean first. It coexists with the
     * int-first shouldExecute overload, and Java picks between the two by argument types.
     */
    @Override
    public boolean shouldExecute(boolean a0, int a1) {
        return real.shouldExecute(a0, a1);
    }

    @Override
    public void recordSideEffect(kotlin.jvm.functions.Function0<kotlin.Unit> a0) {
        real.recordSideEffect(a0);
    }

    @Override
    public androidx.compose.runtime.CompositionLocalMap getCurrentCompositionLocalMap() {
        return real.getCurrentCompositionLocalMap();
    }

    @Override
    public <T> T consume(androidx.compose.runtime.CompositionLocal<T> a0) {
        return real.consume(a0);
    }

    /**
     * startProviders and startProvider each need their matching endProviders or endProvider before
     * the enclosing group closes.
     */
    @Override
    public void startProviders(androidx.compose.runtime.ProvidedValue<?>[] a0) {
        real.startProviders(a0);
    }

    @Override
    public void endProviders() {
        real.endProviders();
    }

    @Override
    public void startProvider(androidx.compose.runtime.ProvidedValue<?> a0) {
        real.startProvider(a0);
    }

    @Override
    public void endProvider() {
        real.endProvider();
    }

    @Override
    public androidx.compose.runtime.tooling.CompositionData getCompositionData() {
        return real.getCompositionData();
    }

    @Override
    public void collectParameterInformation() {
        real.collectParameterInformation();
    }

    @Override
    public androidx.compose.runtime.CompositionContext buildContext() {
        return real.buildContext();
    }

    @Override
    public kotlin.coroutines.CoroutineContext getApplyCoroutineContext() {
        return real.getApplyCoroutineContext();
    }

    @Override
    public androidx.compose.runtime.ControlledComposition getComposition() {
        return real.getComposition();
    }

    @Override
    public void disableSourceInformation() {
        real.disableSourceInformation();
    }
}
