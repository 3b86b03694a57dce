/* Stand-in for the Minecraft server API, not the real one. */
package org.bukkit.inventory.meta;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.bukkit.inventory.ItemFlag;

/**
 * A plain class with a public constructor here, whereas Bukkit's ItemMeta is an interface that the
 * server implements.
 */
public class ItemMeta {
    private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    private String displayName;
    private List<String> lore;

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    public void addItemFlags(ItemFlag... itemFlags) {
        flags.addAll(Arrays.asList(itemFlags));
    }

    @Override
    public String toString() {
        return (displayName == null ? "" : " '" + displayName + "'") + (lore == null ? "" : " " + lore) + (flags.isEmpty() ? "" : " " + flags);
    }
}
