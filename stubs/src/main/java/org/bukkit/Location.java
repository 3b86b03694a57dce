/* Stand-in for the Minecraft server API, not the real one: a place in the one world. */
package org.bukkit;

public final class Location {
    private final double x, y, z;

    public Location(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public String toString() {
        return x + " " + y + " " + z;
    }
}
