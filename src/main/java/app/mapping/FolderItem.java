/*
 * Contract for a listed item: its kind, title, creation timestamp and a boxed last-use timestamp
 * that may be null.
 */
package app.mapping;

public interface FolderItem {
	long getCreatedTs();

	ItemKind getKind();

	Long getLastUsageTs();

	String getTitle();
}
