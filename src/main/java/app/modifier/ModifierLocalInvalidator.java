/*
 * Tracks modifier-local consumers that must react to changed keys. collectSubtreesIf walks the
 * node tree below an attached node depth-first. It adds to the set each consumer whose modifier is
 * a ModifierLocalListener and whose keys contain the given key, and it stops descending wherever a
 * node provides that key itself. scheduleInvalidation queues a SwitchLambda on the view once, and
 * further calls do nothing while the scheduled flag is true. Each of the four arrays starts with
 * room for 16 entries.
 */
package app.modifier;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidComposeView;

import java.util.HashSet;

import app.collections.ObjectCollector;
import app.database.CombinedState;
import app.database.NodeUtils;
import app.database.SystemChannelIdCreator;
import app.diagnostics.Logger2;
import app.sequences.SizedObjectArray;
import app.ui.misc.SwitchLambda;

import filter.combinators.NodeLink;

public final class ModifierLocalInvalidator {
    public final SizedObjectArray consumerNodes;
    public final SizedObjectArray changedKeys;
    public final SizedObjectArray layoutNodes;
    public final SizedObjectArray pendingKeys;
    /**
     * Set by the first scheduleInvalidation call; while it is true, later calls return without
     * queuing anything.
     */
    public boolean scheduled;
    public final AndroidComposeView view;

    public ModifierLocalInvalidator(AndroidComposeView view) {
        this.view = view;
        this.consumerNodes = new SizedObjectArray(new CombinedState[16]);
        this.changedKeys = new SizedObjectArray(new LambdaHolder[16]);
        this.layoutNodes = new SizedObjectArray(new LayoutNode[16]);
        this.pendingKeys = new SizedObjectArray(new LambdaHolder[16]);
    }

    public static void collectSubtreesIf(NodeLink nodeLink, LambdaHolder lambdaHolder, HashSet hashSet) {
        // The root must be attached. An unattached root is reported through Logger2.failCheck.
        if (!nodeLink.node.isAttached) {
            Logger2.failCheck("visitSubtreeIf called on an unattached node");
        }
        SizedObjectArray sizedObjectArray = new SizedObjectArray(new NodeLink[16]);
        NodeLink rootNode = nodeLink.node;
        NodeLink firstChild = rootNode.child;
        // The walk starts at the root's child. When the root has no child, its children are pushed
        // through NodeUtils.pushChildren instead.
        if (firstChild == null) {
            NodeUtils.pushChildren(sizedObjectArray, rootNode);
        } else {
            sizedObjectArray.add(firstChild);
        }
        nextNode:
        while (true) {
            // Popping from the end gives a depth-first order, and an empty stack ends the search.
            int size = sizedObjectArray.size;
            if (size == 0) {
                return;
            }
            NodeLink current = (NodeLink) sizedObjectArray.removeAt(size - 1);
            // Only nodes with bit 32 in kindSet are examined here. The children of any other node
            // are still pushed.
            if ((current.kindSet & 32) != 0) {
                // Follows the child chain from current. Links whose aggregateChildKindSet lacks
                // bit 32 are passed over.
                for (NodeLink entry = current; entry != null; entry = entry.child) {
                    if ((entry.aggregateChildKindSet & 32) != 0) {
                        NodeLink candidate = entry;
                        SizedObjectArray delegateStack = null;
                        while (candidate != null) {
                            if (candidate instanceof ModifierLocalNode) {
                                ModifierLocalNode modifierLocalNode = (ModifierLocalNode) candidate;
                                if (modifierLocalNode instanceof CombinedState) {
                                    CombinedState combinedState = (CombinedState) modifierLocalNode;
                                    // Only listener consumers that read this exact key are
                                    // collected, and the set ignores duplicates.
                                    if ((combinedState.modifier instanceof ModifierLocalListener) && combinedState.keys.contains(lambdaHolder)) {
                                        hashSet.add(modifierLocalNode);
                                    }
                                }
                                // A node providing the same key shadows it for its own subtree
                                if (modifierLocalNode.getProvider().t(lambdaHolder)) {
                                    // Jumping to nextNode skips pushChildren for current, so no
                                    // node below it is visited for this key.
                                    continue nextNode;
                                }
                            } else if ((candidate.aggregateChildKindSet & 32) != 0 && (candidate instanceof SystemChannelIdCreator)) {
                                // A delegating node: its delegate chain is scanned for links with
                                // bit 32. With a single match the loop moves straight to it. With
                                // several matches, for example A and then B, A is stacked when B
                                // is found, then B is stacked and candidate is cleared.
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
                            // Takes the next stacked delegate, and the inner loop ends once
                            // candidate is null.
                            candidate = NodeUtils.popLast(delegateStack);
                        }
                    }
                }
            }
            // This line is reached only when current did not provide the key.
            NodeUtils.pushChildren(sizedObjectArray, current);
        }
    }

    public final void scheduleInvalidation() {
        // Once scheduled is true, calls return at once, so this method queues at most one task.
        if (this.scheduled) {
            return;
        }
        this.scheduled = true;
        SwitchLambda switchLambda = new SwitchLambda(this, 11);
        ObjectCollector objectCollector = this.view.M0;
        // The indexOf check stops the same task being added twice to the view's collection.
        if (objectCollector.indexOf(switchLambda) < 0) {
            objectCollector.add(switchLambda);
        }
    }
}
