/*
 * Holds a serializer, a one-argument function and a zero-argument function named produceFile, plus
 * a class-wide LinkedHashSet and a lock object that are shared by every instance.
 */
package app.datastore;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StoreConfig {
    public static final LinkedHashSet activeFiles = new LinkedHashSet();
    public static final Object lock = new Object();
    public final Function1 corruptionHandler;
    public final Function0 produceFile;
    public final Serializer serializer;

    public StoreConfig(Serializer serializer, Function1 function1, Function0 function0) {
        this.serializer = serializer;
        this.corruptionHandler = function1;
        this.produceFile = function0;
    }
}
