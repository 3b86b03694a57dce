/* Stand-in for the Minecraft server API, not the real one: the item types a kit can use. */
package org.bukkit;

public enum Material {
    WOODEN_SWORD, STONE_SWORD, IRON_SWORD, DIAMOND_SWORD, BOW, ARROW, SHIELD,
    IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS,
    DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS,
    COOKED_BEEF, GOLDEN_APPLE
}
