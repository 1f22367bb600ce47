/*
 * Item subclass with a shared instance whose id is "separator".
 */
package app.suggest;

public final class SeparatorItem extends IdentifiedItem {
    public static final SeparatorItem SEPARATOR = new SeparatorItem("separator");

    public SeparatorItem(String str) {
        super(str);
    }
}
