/*
 * Result that carries loaded data and the DataSource it came from, with value equality over both
 * fields.
 */
package datasource;

public final class SuccessResult extends DataResult {
    public final Object data;
    public final DataSource dataSource;

    public SuccessResult(
            Object data,
            DataSource dataSource
    ) {
        super();

        this.data = data;
        this.dataSource = dataSource;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SuccessResult) {
            SuccessResult success = (SuccessResult) other;
            // data is compared with equals, while dataSource is compared by identity, which is
            // exact for enum constants.
            return this.data.equals(success.data) && this.dataSource == success.dataSource;
        }
        return false;
    }

    public int hashCode() {
        // Uses the same two fields that equals compares, so equal results always produce the same
        // hash.
        return this.dataSource.hashCode() + this.data.hashCode() * 31;
    }

    public String toString() {
        return "Success(data=" + this.data + ", dataSource=" + this.dataSource + ')';
    }
}
