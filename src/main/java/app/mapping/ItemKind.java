/*
 * Two item kinds, FOLDER and FIELD, carrying the fixed codes 0 and 1.
 */
package app.mapping;

public enum ItemKind {
	FOLDER(0),
	FIELD(1);

	public final int code;

	private ItemKind(int code) {
		this.code = code;
	}
}
