/* Stand-in for the Minecraft server API, not the real one: a few effect types. */
package org.bukkit.potion;

public enum PotionEffectType {
    SPEED, SLOW, INCREASE_DAMAGE, DAMAGE_RESISTANCE, REGENERATION, FIRE_RESISTANCE, JUMP, ABSORPTION;

    /** The type of that name, in any case, or null. */
    public static PotionEffectType getByName(String name) {
        for (PotionEffectType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
