package ya0;

/** The injection Provider type under its short name. */
public interface b_2<T> extends javax.inject.Provider<T> {
}
