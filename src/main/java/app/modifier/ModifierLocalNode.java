/*
 * Default behaviour for nodes that read modifier-local values and may also provide them. By
 * default a node provides nothing, through EmptyModifierLocal. getModifierLocalValue searches
 * upward for the nearest provider of the key. It walks this node's parent links first, then each
 * enclosing layout node starting from its tail, and it explores the delegate chains of delegating
 * nodes on the way.
 */
package app.modifier;

import androidx.compose.ui.node.LayoutNode;

import com.google.android.gms.internal.measurement.h5_2;

import kotlin.jvm.functions.Function0;

import app.database.ButtonItemComponent;
import app.database.LayoutNodeState;
import app.database.NodeUtils;
import app.database.SystemChannelIdCreator;
import app.diagnostics.Logger2;
import app.sequences.SizedObjectArray;

import filter.combinators.NodeLink;

public interface ModifierLocalNode extends ModifierLocalReader, ButtonItemComponent {
    /**
     * Providing nodes override this. The empty provider makes every lookup pass over this node.
     */
    default h5_2 getProvider() {
        return EmptyModifierLocal.INSTANCE;
    }

    @Override // app.modifier.ModifierLocalReader
    default Object getModifierLocalValue(LambdaHolder key) {
        NodeLink nodeLink = (NodeLink) this;
        // Both checks report an unattached node through Logger2 before the walk begins.
        if (!nodeLink.node.isAttached) {
            Logger2.failRequirement("ModifierLocal accessed from an unattached node");
        }
        if (!nodeLink.node.isAttached) {
            Logger2.failCheck("visitAncestors called on an unattached node");
        }
        // The search starts at the parent, so a node never reads a value it provides itself.
        NodeLink ancestor = nodeLink.node.parent;
        LayoutNode layoutNode = NodeUtils.findLayoutNode(this);
        while (layoutNode != null) {
            // A layout node whose head lacks bit 32 is skipped without walking its chain.
            if ((layoutNode.F.head.kindSet & 32) != 0) {
                // Walks the parent links and passes over any link whose aggregateChildKindSet
                // lacks bit 32.
                for (; ancestor != null; ancestor = ancestor.parent) {
                    if ((ancestor.aggregateChildKindSet & 32) != 0) {
                        NodeLink candidate = ancestor;
                        SizedObjectArray delegateStack = null;
                        while (candidate != null) {
                            if (candidate instanceof ModifierLocalNode) {
                                ModifierLocalNode modifierLocalNode = (ModifierLocalNode) candidate;
                                // The first provider whose t returns true wins, so nearer
                                // providers shadow farther ones.
                                if (modifierLocalNode.getProvider().t(key)) {
                                    return modifierLocalNode.getProvider().w(key);
                                }
                            } else if ((candidate.aggregateChildKindSet & 32) != 0 && (candidate instanceof SystemChannelIdCreator)) {
                                // Delegates are handled as in collectSubtreesIf: one match is
                                // followed directly, and several matches go onto delegateStack.
                                NodeLink delegateNode = ((SystemChannelIdCreator) candidate).delegate;
                                int matchCount = 0;
                                while (delegateNode != null) {
                                    if ((delegateNode.aggregateChildKindSet & 32) != 0) {
                                        matchCount++;
                                        if (matchCount == 1) {
                                            candidate = delegateNode;
                                        } else {
                                            if (delegateStack == null) {
                                                delegateStack = new SizedObjectArray(new NodeLink[16]);
                                            }
                                            if (candidate != null) {
                                                delegateStack.add(candidate);
                                                candidate = null;
                                            }
                                            delegateStack.add(delegateNode);
                                        }
                                    }
                                    delegateNode = delegateNode.child;
                                }
                                if (matchCount == 1) {
                                    continue;
                                }
                            }
                            candidate = NodeUtils.popLast(delegateStack);
                        }
                    }
                }
            }
            // Moves up to the parent layout node and restarts from the tail of its node chain.
            layoutNode = layoutNode.u();
            if (layoutNode != null) {
                LayoutNodeState layoutNodeState = layoutNode.F;
                if (layoutNodeState != null) {
                    ancestor = layoutNodeState.tail;
                    continue;
                }
            }
            // ancestor is cleared. When layoutNode is null, the outer loop then ends.
            ancestor = null;
        }
        // No ancestor provides the key: fall back to its default value
        return ((Function0) key.function).invoke();
    }
}
