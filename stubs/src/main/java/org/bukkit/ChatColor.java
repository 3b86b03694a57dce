/* Stand-in for the Minecraft server API, not the real one: colour codes in chat text. */
package org.bukkit;

public final class ChatColor {
    private static final String CODES = "0123456789abcdefklmnorx";

    /** Turns altChar before a colour or format code into the section sign. */
    public static String translateAlternateColorCodes(char altChar, String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            char code = Character.toLowerCase(chars[i + 1]);
            if (chars[i] == altChar && CODES.indexOf(code) >= 0) {
                chars[i] = '\u00a7';
                chars[i + 1] = code;
            }
        }
        return new String(chars);
    }
}
