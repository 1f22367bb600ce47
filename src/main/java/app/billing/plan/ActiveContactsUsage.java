/*
 * Value object that pairs a used count with a limit, with equality and hashing over both fields.
 */
package app.billing.plan;


public final class ActiveContactsUsage {
    public final int limit;
    public final int used;

    public ActiveContactsUsage(int used, int limit) {
        this.used = used;
        this.limit = limit;
    }

    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof ActiveContactsUsage)) {
            return false;
        }
        // Two instances are equal only when both used and limit match.
        if(this.used != ((ActiveContactsUsage)obj).used) {
            return false;
        }
        return this.limit == ((ActiveContactsUsage)obj).limit;
    }

    public int hashCode() {
        // Combines the fields as used * 31 + limit; for used=2 and limit=10 this gives 72.
        return Integer.hashCode(this.limit) + Integer.hashCode(this.used) * 0x1F;
    }

    @Override
    public String toString() {
        return "ActiveContactsVs(used=" + used + ", limit=" + this.limit + ")";
    }
}
