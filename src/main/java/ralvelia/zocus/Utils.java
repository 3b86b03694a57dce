/*
 * Translates & color codes in a string into Bukkit chat colors.
 */
package ralvelia.zocus;

import org.bukkit.ChatColor;

public class Utils {
    public static String chat(String s) {
 return ChatColor.translateAlternateColorCodes('&', s);
    }
}
