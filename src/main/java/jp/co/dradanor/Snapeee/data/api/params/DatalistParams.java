/*
 * Holds the three key strings limit, cursor and entities as public constants.
 */
package jp.co.dradanor.Snapeee.data.api.params;

public class DatalistParams {
    private static final long serialVersionUID = 1L;

    public static final String LIMIT = "limit";
    public static final String CURSOR = "cursor";
    public static final String ENTITIES = "entities";
}
