package app.compose.content2;

/**
 * The value a content slot holds: either Empty (nothing chosen) or Content (one value). Callers
 * only pass it around, cast to it and test it with instanceof.
 */
public abstract class Item {
}
