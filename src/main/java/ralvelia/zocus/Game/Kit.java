/*
 * Holds one kit as public fields that the kit loader fills: its name, an optional potion effect,
 * items for hotbar slots 0 to 8, four armour pieces and an off-hand item. Any of the item and
 * effect fields may be null. Only the name and the effect have getters.
 */
package ralvelia.zocus.Game;

import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class Kit{
    public String kitname;

    public PotionEffect kitEffect;

    public ItemStack invHotBarSlot0;
    public ItemStack invHotBarSlot1;
    public ItemStack invHotBarSlot2;
    public ItemStack invHotBarSlot3;
    public ItemStack invHotBarSlot4;
    public ItemStack invHotBarSlot5;
    public ItemStack invHotBarSlot6;
    public ItemStack invHotBarSlot7;
    public ItemStack invHotBarSlot8;
    public ItemStack invHead;
    public ItemStack invBody;
    public ItemStack invLegging;
    public ItemStack invBoot;
    public ItemStack invoffhand;

    public String getKitName(){
        return kitname;
    }

    public PotionEffect getKitPotionEffect(){
        return kitEffect;
    }
}
