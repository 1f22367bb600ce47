/*
 * One foreign-key row (id, seq, from column, to column), ordered by id then seq.
 */
package db.schema;

public final class SchemaEdge implements Comparable {
    public final int id;
    public final String from;
    public final String to;
    public final int seq;

    public SchemaEdge(int id, int seq, String from, String to) {
        this.id = id;
        this.seq = seq;
        this.from = from;
        this.to = to;
    }

    @Override
    public final int compareTo(Object o) {
        SchemaEdge other = (SchemaEdge) o;
        int ownId = this.id;
        int otherId = other.id;
        // E.g. id 1 seq 0 against id 1 seq 2 gives -2; id 2 against id 1 gives 1 whatever the seq.
        return ownId == otherId ? this.seq - other.seq : ownId - otherId;
    }
}
