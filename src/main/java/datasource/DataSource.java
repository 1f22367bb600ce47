/*
 * Tags where a result came from; SuccessResult stores one and compares it by identity.
 */
package datasource;

public enum DataSource {
    MEMORY, DISK, NETWORK, UNKNOWN
}
