/*
 * Empty base type for result values; SuccessResult is its one subtype here, and ScreenContent
 * reads its state value as one.
 */
package datasource;

public abstract class DataResult {

}
