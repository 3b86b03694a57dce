/* Stand-in for the Minecraft server API, not the real one: slots 0-8 hotbar, 9-35 storage, 36-39 boots to helmet, 40 offhand. */
package org.bukkit.inventory;

import java.util.Arrays;

/**
 * A concrete class over one plain array here, whereas Bukkit's PlayerInventory is an interface
 * that the server implements.
 */
public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[41];

    public void clear() {
        Arrays.fill(slots, null);
    }

    public ItemStack getItem(int slot) {
        return slots[slot];
    }

    public void setItem(int slot, ItemStack item) {
        slots[slot] = item;
    }

    public void setBoots(ItemStack item) {
        slots[36] = item;
    }

    public void setLeggings(ItemStack item) {
        slots[37] = item;
    }

    public void setChestplate(ItemStack item) {
        slots[38] = item;
    }

    public void setHelmet(ItemStack item) {
        slots[39] = item;
    }

    public void setItemInOffHand(ItemStack item) {
        slots[40] = item;
    }

    @Override
    public String toString() {
        return "hotbar " + Arrays.toString(Arrays.copyOfRange(slots, 0, 9))
                + ", armour " + Arrays.toString(Arrays.copyOfRange(slots, 36, 40)) + ", offhand " + slots[40];
    }
}
