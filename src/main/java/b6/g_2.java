package b6;

/** Navigation's NavArgs under its short name. */
public interface g_2 extends androidx.navigation.NavArgs {
}
