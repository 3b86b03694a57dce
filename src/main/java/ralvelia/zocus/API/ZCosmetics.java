/*
 * Declares an empty public class with no fields or methods.
 */
package ralvelia.zocus.API;

public class ZCosmetics {
}
