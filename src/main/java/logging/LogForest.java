package logging;

import java.util.ArrayList;

public abstract class LogForest {
    public static final ForestLogTree forest = new ForestLogTree();
    public static final ArrayList trees = new ArrayList();
    /**
     * Starts empty, so forest forwards to nothing until this array is replaced.
     */
    public static volatile LogTree[] treeArray = new LogTree[0];
}
