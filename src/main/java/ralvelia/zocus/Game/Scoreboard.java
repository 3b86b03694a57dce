/*
 * Declares an empty public class with no fields or methods.
 */
package ralvelia.zocus.Game;

public class Scoreboard {
}
