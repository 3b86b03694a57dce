/* Stand-in for the Minecraft server API, not the real one. */
package org.bukkit.potion;

public class PotionEffect {
    private final PotionEffectType type;
    private final int duration;
    private final int amplifier;

    /** Duration in ticks; amplifier 0 is level I. */
    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    @Override
    public String toString() {
        return type + " level " + (amplifier + 1) + " for " + duration + " ticks";
    }
}
