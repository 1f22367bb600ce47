/*
 * IdHolder subtype with two shared instances, EARLIER and LATER, built from the names earlier and
 * later.
 */
package app.messaging;

import app.bridge.IdHolder;

public final class RelativeOrder extends IdHolder {
    public static final RelativeOrder EARLIER = new RelativeOrder("earlier");
    public static final RelativeOrder LATER = new RelativeOrder("later");


    public RelativeOrder(String name) {
        super(name);
    }
}
