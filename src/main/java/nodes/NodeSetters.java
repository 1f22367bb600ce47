/*
 * Mirrors node.NodeSetters field for field under the nodes package. Each field is assigned from
 * its same-named counterpart, so both classes hand out the same function objects. Java initializes
 * node.NodeSetters before the first of these reads, so the values are already set when they are
 * copied here.
 */
package nodes;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode.Companion (the node constructor and setters) under another package; see {@link node.NodeSetters}. */
public final class NodeSetters {
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = node.NodeSetters.setMeasurePolicy;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> SetMeasurePolicy = node.NodeSetters.SetMeasurePolicy;
    public static final Function2<ComposeUiNode, Modifier, Unit> setModifier = node.NodeSetters.setModifier;
    public static final Function2<ComposeUiNode, Modifier, Unit> SetModifier = node.NodeSetters.SetModifier;
    /**
     * Integer is again the boxed form of the hash argument, and setKeyHash below is this same
     * composite key hash setter.
     */
    public static final Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = node.NodeSetters.setCompositeKeyHash;
    public static final Function2<ComposeUiNode, Integer, Unit> SetCompositeKeyHash = node.NodeSetters.SetCompositeKeyHash;
    public static final Function2<ComposeUiNode, Integer, Unit> setKeyHash = node.NodeSetters.setKeyHash;
    /**
     * These three names all carry the resolved composition locals setter.
     */
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = node.NodeSetters.setLocals;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocalMap = node.NodeSetters.setLocalMap;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SetResolvedCompositionLocals = node.NodeSetters.SetResolvedCompositionLocals;
    /**
     * All five constructor names come from node.NodeSetters fields, each of which read
     * ComposeUiNode.Companion's constructor getter.
     */
    public static final Function0<ComposeUiNode> nodeConstructor = node.NodeSetters.nodeConstructor;
    public static final Function0<ComposeUiNode> factory = node.NodeSetters.factory;
    public static final Function0<ComposeUiNode> nodeFactory = node.NodeSetters.nodeFactory;
    public static final Function0<ComposeUiNode> constructor = node.NodeSetters.constructor;
    public static final Function0<ComposeUiNode> Constructor = node.NodeSetters.Constructor;

    /**
     * The private constructor keeps this class a holder of static fields only.
     */
    private NodeSetters() {
    }
}
