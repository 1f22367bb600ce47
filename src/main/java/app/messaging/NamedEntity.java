/*
 * Abstract Base subtype holding a name fixed at construction and exposed by getName.
 */
package app.messaging;

public abstract class NamedEntity extends Base {

    public final String name;

    public NamedEntity(String str) {
        this.name = str;
    }

    public String getName() {
        return this.name;
    }
}
