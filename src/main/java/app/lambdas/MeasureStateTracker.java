package app.lambdas;

import app.compose.layout.MeasureScope;
import state.WidgetState;
import unit.Density;
import unit.LayoutDirection;
import unit.SpecPacker;
import unit.StringRef;
import widgets.WidgetNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * Хранит состояния виджетов для measure-прохода.
 *
 * <p>Хранит отображение ключ -> {@link WidgetState}, плотность, упакованные
 * ограничения корня и набор узлов, для которых нужен baseline.</p>
 */
public final class MeasureStateTracker {

    /**
     * Key 0 is preset to rootState. Because lookups use equals, only an Integer 0 finds it; a Long
     * 0 does not.
     */
    public final HashMap<Object, WidgetState> statesByKey = new HashMap<>();
    public final HashMap<WidgetNode, WidgetState> statesByWidget = new HashMap<>();
    public final HashMap<Object, Object> chainStates = new HashMap<>();
    public final WidgetState rootState = new WidgetState(this);
    public final Density density;
    public long packedSpec;
    public final ArrayList<Object> chainWidgets = new ArrayList<>();
    /**
     * Starts true so that the first baseline lookup in WidgetMeasurer fills dirtyStates.
     * WidgetMeasurer clears it after rebuilding.
     */
    public boolean dirty = true;

    /** Виджеты ключей из {@link #chainWidgets}; пересобирается, когда выставлен {@link #dirty}. */
    public final LinkedHashSet<WidgetNode> dirtyStates = new LinkedHashSet<>();

    /** Текущее направление раскладки. */
    public LayoutDirection layoutDirection;

    /** Константа-ключ корневого состояния. */
    private static final int ROOT_KEY = 0;

    public MeasureStateTracker(MeasureScope scope) {
        // The scope itself serves as the Density for getIndexOf.
        this.density = scope;
        this.packedSpec = SpecPacker.packDefault(0, 0, 15);
        this.statesByKey.put(ROOT_KEY, rootState);
    }

    /**
     * Идемпотентная выборка state для указанного ключа — создаёт, если ещё нет.
     *
     * @param key ключ (корневой — {@link #ROOT_KEY})
     * @return существующий или созданный {@link WidgetState}
     */
    public WidgetState getOrCreateState(Object key) {
        // A new state gets its key set. rootState is stored under key 0 but never gets its key
        // field set here.
        WidgetState state = statesByKey.get(key);
        if (state == null) {
            WidgetState newState = new WidgetState(this);
            statesByKey.put(key, newState);
            state = newState;
            state.key = key;
        }

        if (state instanceof WidgetState) {
            return state;
        }
        return null;
    }

    /**
     * @return значение {@link StringRef} в пикселях, переведённое через {@link Density}
     */
    public int getIndexOf(StringRef itemId) {
        return density.toPixels(itemId.value);
    }
}
