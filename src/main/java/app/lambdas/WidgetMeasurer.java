/*
 * Measures widget nodes whose companion is a Compose Measurable. For each axis, resolveDimension
 * turns the node's modes, the result's requested size and the tracker's packed root spec into a
 * min/max pair. The pairs are packed into one constraint and the Measurable is measured. If
 * clamping to the node's positive min/max changes the size, it is measured once more. Size and
 * baseline go back into the MeasureResult and into lastMeasures, whose cached sizes decide
 * clampToChildren on the next call. The tracker is created lazily on first use.
 */
package app.lambdas;

import app.compose.layout.AlignmentLine;
import app.compose.layout.Measurable;
import app.compose.layout.MeasureScope;
import app.compose.layout.Placeable;
import app.core2.PreferenceStore;
import errors.ErrorReporter2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.ranges.RangesKt;
import measure.LayoutSystem;
import measure.MeasureResult;
import measure.Measurer;
import solver.KeyBuilder;
import solver.SolverCache;
import state.WidgetState;
import unit.SpecPacker;
import unit.SpecUtils;
import widgets.WidgetAnchor;
import widgets.WidgetContainer;
import widgets.WidgetNode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Измеряет узлы дерева виджетов через Compose-{@link Measurable}.
 *
 * <p>Ограничения по ширине/высоте вычисляются через {@link #resolveDimension},
 * полученные {@link Placeable} кэшируются в {@link #measuredResults}, а последние
 * ширина, высота и baseline узла — в {@link #lastMeasures}.</p>
 */
public final class WidgetMeasurer implements Measurer {

    /** Корневой контейнер, через который идёт весь проход. */
    public final WidgetContainer container;

    /** Последний Placeable для каждого Measurable. */
    public final LinkedHashMap<Object, Placeable> measuredResults = new LinkedHashMap<>();

    /** Последние (width, height, baseline) для каждого Measurable. */
    public final LinkedHashMap<Object, Integer[]> lastMeasures = new LinkedHashMap<>();

    public final LinkedHashMap<WidgetNode, WidgetState> widgetStates = new LinkedHashMap<>();

    /** Текущий MeasureScope. */
    public MeasureScope scope;

    /** Переиспользуемые массивы под результат resolveDimension. */
    public final int[] horizontalBounds = new int[2];
    /**
     * Both arrays are overwritten by every measure call, so their contents hold only for the call
     * in progress.
     */
    public final int[] verticalBounds = new int[2];

    /**
     * LazyThreadSafetyMode.NONE builds the tracker on the first getValue with no locking, so the
     * measurer must be used from one thread.
     */
    public final Object lazyTracker = LazyKt.lazy(
            LazyThreadSafetyMode.NONE, new ProviderLambda(this, 0));

    /**
     * Fills each root container field by hand and points the owner links at this only after the
     * layout system exists.
     */
    public WidgetMeasurer() {
        WidgetContainer root = new WidgetContainer(0, 0);
        root.children = new ArrayList<>();
        root.store = new PreferenceStore(root);
        root.system = new LayoutSystem(root);
        root.owner = null;
        root.optimized = false;
        root.solverCache = new SolverCache();
        root.horizontalChainCount = root.verticalChainCount = 0;
        root.horizontalChains = new WidgetAnchor[4];
        root.verticalChains = new WidgetAnchor[4];
        root.optimizationLevel = 257;
        root.rtl = false;
        root.baselineAligned = false;
        root.debugListener = null;
        root.debugName = null;
        root.measurer = null;
        root.layoutCallback = null;
        root.pendingChains = new HashSet<>();
        root.measurePass = new MeasureResult();
        // self-владение после инициализации
        root.owner = this;
        root.system.owner = this;
        container = root;
        new ArrayList<>();
    }

    /** Определяет bounds (min, max) для одного измерения. */
    public static void resolveDimension(int orientation, int requested, int parentSpec,
                                        int parentSize, boolean clampToChildren,
                                        boolean measured, int childSize, int[] inout) {
        // Only toBehavior results 0 to 3 write to inout; any other value reports an error and
        // leaves inout holding whatever the previous call stored.
        int spec = KeyBuilder.toBehavior(orientation);
        if (spec == 0) { // точный размер requested
            inout[0] = requested;
            inout[1] = requested;
            return;
        }
        if (spec == 1) { // от 0 до childSize
            inout[0] = 0;
            inout[1] = childSize;
            return;
        }
        if (spec != 2) {
            if (spec == 3) { // ровно childSize
                inout[0] = childSize;
                inout[1] = childSize;
            } else {
                // The message names the raw orientation: values 1 to 4 map to the four dimension
                // names and anything else prints "null".
                String dim = (orientation == 1 ? "FIXED"
                        : orientation == 2 ? "WRAP_CONTENT"
                        : orientation == 3 ? "MATCH_CONSTRAINT"
                        : orientation == 4 ? "MATCH_PARENT" : "null");
                ErrorReporter2.report(dim + " is not supported");
            }
            return;
        }

        // spec == 2: requested либо диапазон от 0 до childSize
        boolean canFill;
        // canFill holds when measured is set, when parentSize is 2, or when parentSize is 1 and
        // either parentSpec is not 1 or clampToChildren is set. Example: measured false,
        // parentSize 1, parentSpec 1 and clampToChildren false give bounds 0..childSize, while
        // parentSize 2 gives requested..requested.
        if (measured || ((parentSize == 1 || parentSize == 2)
                && (parentSize == 2 || parentSpec != 1 || clampToChildren)))
            canFill = true;
        else
            canFill = false;

        inout[0] = canFill ? requested : 0;
        inout[1] = canFill ? requested : childSize;
    }

    /**
     * Nothing is cleared between passes, so measuredResults and lastMeasures keep their entries.
     */
    @Override
    public void reset() {
    }

    @Override
    public void measure(WidgetNode node, MeasureResult result) {
        // Nodes without a Measurable companion return at once and leave result untouched.
        Object owner = node.companion;
        if (!(owner instanceof Measurable)) return;

        Integer[] last = lastMeasures.get(owner);
        // For the width axis, clampToChildren is true when the cached height (0 if none) equals
        // node.getHeight(); childSize is the width part of the tracker's packed spec.
        resolveDimension(
                result.expandMode,
                result.contentPadding,
                node.defaultWidthMode,
                result.calculateBaselineFlags,
                (last != null && last[1] != null
                        ? last[1]
                        : 0) == node.getHeight(),
                node.isWidthMeasured(),
                SpecUtils.widthSpec(getTracker().packedSpec),
                horizontalBounds);

        // The vertical call mirrors this with horizontalMode, minWidth, the cached width against
        // node.getWidth() and the height part of the packed spec.
        resolveDimension(
                result.horizontalMode,
                result.minWidth,
                node.defaultHeightMode,
                result.calculateBaselineFlags,
                (last != null && last[0] != null
                        ? last[0]
                        : 0) == node.getWidth(),
                node.isHeightMeasured(),
                SpecUtils.heightSpec(getTracker().packedSpec),
                verticalBounds);

        // Packed as horizontal min, horizontal max, vertical min, vertical max.
        long spec = SpecPacker.pack(
                horizontalBounds[0], horizontalBounds[1],
                verticalBounds[0], verticalBounds[1]);

        // При поведении 3 по обеим осям, нулевых режимах узла и стратегии,
        // отличной от 1 и 2, узел не перемеряется: берётся прошлый Placeable.
        if (result.calculateBaselineFlags == 2
                || result.calculateBaselineFlags == 1
                || result.expandMode != 3
                || node.defaultWidthMode != 0
                || result.horizontalMode != 3
                || node.defaultHeightMode != 0) {

            // Размеры Placeable ограничиваются min/max узла; если они вышли
            // за эти границы, узел перемеряется с уточнёнными ограничениями.
            Measurable cachedOwner = (Measurable) owner;
            // Each measurement replaces the stored Placeable and sets node.valid to false.
            Placeable result2 = cachedOwner.measure(spec);
            measuredResults.put(owner, result2);
            node.valid = false;

            Integer actualWidth = result2.width;
            // Bounds of 0 or less become null, which coerceIn treats as no limit on that side;
            // width 120 with minWidth 0 and maxWidth 100 gives 100.
            int clampedWidth = ((Number) RangesKt.coerceIn(actualWidth,
                    node.minWidth > 0 ? Integer.valueOf(node.minWidth) : null,
                    node.maxWidth > 0 ? Integer.valueOf(node.maxWidth) : null)).intValue();

            Integer actualHeight = result2.height;
            int clampedHeight = ((Number) RangesKt.coerceIn(actualHeight,
                    node.minHeight > 0 ? Integer.valueOf(node.minHeight) : null,
                    node.maxHeight > 0 ? Integer.valueOf(node.maxHeight) : null)).intValue();

            boolean sizeChanged = false;
            if (clampedWidth != result2.width) {
                // Width bounds are pinned to the clamped value, while the other half is rebuilt
                // from SpecUtils.xPos and heightSpec of the current spec.
                spec = SpecPacker.pack(clampedWidth, clampedWidth,
                        SpecUtils.xPos(spec), SpecUtils.heightSpec(spec));
                sizeChanged = true;
            }
            if (clampedHeight != result2.height) {
                // Height bounds are pinned the same way, with the other half taken from yPos and
                // widthSpec; if width was clamped too, this reads the spec already rebuilt for it.
                spec = SpecPacker.pack(SpecUtils.yPos(spec), SpecUtils.widthSpec(spec),
                        clampedHeight, clampedHeight);
                sizeChanged = true;
            }

            if (sizeChanged) {
                // Повторное измерение с уточнёнными ограничениями.
                Placeable retry = cachedOwner.measure(spec);
                measuredResults.put(owner, retry);
                node.valid = false;
            }
        }

        Placeable measured = measuredResults.get(owner);

        // When the skip case applies and no Placeable was ever stored, the node's own width and
        // height are reported.
        result.selectedWidth = measured != null ? measured.width : node.getWidth();
        result.selectionDelta = measured != null ? measured.height : node.getHeight();

        int baseline;
        if (measured != null) {
            MeasureStateTracker tracker = getTracker();

            // Baseline запрашивается только для узлов из chainWidgets; набор
            // пересобирается лениво, когда выставлен dirty.
            Set<WidgetNode> dirtySet = tracker.dirtyStates;
            // The set is rebuilt from the chainWidgets keys found in statesByKey; keys with no
            // state or no widget are dropped, and clearing dirty lets later calls reuse the set.
            if (tracker.dirty) {
                dirtySet.clear();
                for (Object node2 : tracker.chainWidgets) {
                    WidgetState state = tracker.statesByKey.get(node2);
                    WidgetNode widget = (state == null ? null : state.getWidget());
                    if (widget != null) dirtySet.add(widget);
                }
                tracker.dirty = false;
            }

            baseline = dirtySet.contains(node)
                    ? measured.baselineOf(AlignmentLine.BASELINE)
                    : Integer.MIN_VALUE;
        } else {
            baseline = Integer.MIN_VALUE;
        }

        // Integer.MIN_VALUE marks a missing baseline, both for nodes outside the set and when no
        // Placeable exists.
        result.baselineVisible = baseline != Integer.MIN_VALUE;
        result.baselineEdge = baseline;

        Integer[] cached = lastMeasures.get(owner);
        // A new entry starts as 0, 0, MIN_VALUE and is overwritten at once, so the next measure of
        // this owner compares against the sizes reported now.
        if (cached == null) {
            cached = new Integer[]{0, 0, Integer.MIN_VALUE};
            lastMeasures.put(owner, cached);
        }
        cached[0] = result.selectedWidth;
        cached[1] = result.selectionDelta;
        cached[2] = result.baselineEdge;

        // Размер результата отличается от запрошенного.
        result.sizeDiff = (result.selectedWidth != result.contentPadding
                || result.selectionDelta != result.minWidth);
    }

    /**
     * Casts through Lazy; the first call runs the ProviderLambda given when the field was set up.
     */
    public MeasureStateTracker getTracker() {
        return (MeasureStateTracker) ((Lazy) lazyTracker).getValue();
    }
}
