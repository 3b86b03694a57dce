/*
 * Reads kits.yml through kitConfigGenerator and turns each kit it lists into a Kit stored in
 * ServerData.loadedKitsMap under its name. The comma-separated key enablekit names the kits. For
 * each name, the loader reads an optional potion effect, nine hotbar items, four armour pieces and
 * an off-hand item from keys under that name. kitConfigGenerator.setup must have run before
 * loadAllKits, since every read goes through its static configuration. A missing key leaves the
 * matching Kit field null.
 */
package ralvelia.zocus.Files;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import ralvelia.zocus.Game.Kit;
import ralvelia.zocus.Server.ServerData;
import ralvelia.zocus.Utils;

public class kitConfigReader {
    public void loadAllKits() {
        // When enablekit is absent, no kit is loaded and the map is left as it was.
        if (kitConfigGenerator.get().getString("enablekit") == null) {
            System.out.println(Utils.chat("&cThere is no enable kits make sure to check on the wiki how to create kits"));
        } else {
            System.out.println(Utils.chat("&3 Trying to load: " + kitConfigGenerator.get().getString("enablekit")));
            // split keeps spaces, so "a, b" gives the names "a" and " b", and the second kit's
            // keys are then looked up with a leading space.
            String[] AllKit = kitConfigGenerator.get().getString("enablekit").split(",");
            for (int currentkitloading = 0; currentkitloading < AllKit.length && AllKit[currentkitloading] != null;currentkitloading++) {
                Kit kit = new Kit();
                kit.kitname = AllKit[currentkitloading];
                // A missing <kit>.effect.type means the kit has no effect, and its duration and
                // amplification keys are not read.
                String ConfigValueForPotionEffectType = kitConfigGenerator.get().getString(AllKit[currentkitloading] + ".effect.type");
                if (ConfigValueForPotionEffectType == null) {
                    kit.kitEffect = null;
                } else {
                    // getInt returns 0 for an absent key, so a type given alone yields amplifier 0
                    // and a duration of 0 ticks. PotionEffect takes the duration before the
                    // amplifier.
                    int Amplification = kitConfigGenerator.get().getInt(AllKit[currentkitloading] + ".effect.amplification");
                    int Duration = kitConfigGenerator.get().getInt(AllKit[currentkitloading] + ".effect.duration") ;
                    kit.kitEffect = new PotionEffect(PotionEffectType.getByName(ConfigValueForPotionEffectType), Duration, Amplification);
                }
                // The current field value is passed in but replaced inside the method, so each
                // slot depends only on the keys <kit>.item0 through <kit>.item8.
                kit.invHotBarSlot0 = generateItemFromConfig(kit.kitname,kit.invHotBarSlot0,0);
                kit.invHotBarSlot1 = generateItemFromConfig(kit.kitname,kit.invHotBarSlot1,1);
                kit.invHotBarSlot2 = generateItemFromConfig(kit.kitname,kit.invHotBarSlot2,2);
                kit.invHotBarSlot3 = generateItemFromConfig(kit.kitname,kit.invHotBarSlot3,3);
                kit.invHotBarSlot4 = generateItemFromConfig(kit.kitname,kit.invHotBarSlot4,4);
                kit.invHotBarSlot5 = generateItemFromConfig(kit.kitname,kit.invHotBarSlot5,5);
                kit.invHotBarSlot6 = generateItemFromConfig(kit.kitname,kit.invHotBarSlot6,6);
                kit.invHotBarSlot7 = generateItemFromConfig(kit.kitname,kit.invHotBarSlot7,7);
                kit.invHotBarSlot8 = generateItemFromConfig(kit.kitname,kit.invHotBarSlot8,8);

                // Armour and off-hand entries are plain material names that become single items
                // through Material.valueOf. A name that is not a Material constant throws
                // IllegalArgumentException, which stops loading for this kit and every kit after
                // it.
                if(kitConfigGenerator.get().getString(AllKit[currentkitloading] + ".helmet") != null) {
                    kit.invHead = new ItemStack(Material.valueOf(kitConfigGenerator.get().getString(AllKit[currentkitloading] + ".helmet")), 1);
                }else{
                    kit.invHead = null;
                }

                if(kitConfigGenerator.get().getString(AllKit[currentkitloading] + ".chestplate") != null) {
                    kit.invBody = new ItemStack(Material.valueOf(kitConfigGenerator.get().getString(AllKit[currentkitloading] + ".chestplate")), 1);
                }else{
                    kit.invBody = null;
                }

                if(kitConfigGenerator.get().getString(AllKit[currentkitloading] + ".leggings") != null) {
                    kit.invLegging = new ItemStack(Material.valueOf(kitConfigGenerator.get().getString(AllKit[currentkitloading]+ ".leggings")), 1);
                }else{
                    kit.invLegging = null;
                }

                if(kitConfigGenerator.get().getString(AllKit[currentkitloading]+ ".boots") != null) {
                    kit.invBoot = new ItemStack(Material.valueOf(kitConfigGenerator.get().getString(AllKit[currentkitloading]+ ".boots")), 1);
                }else{
                    kit.invBoot = null;
                }

                if(kitConfigGenerator.get().getString(AllKit[currentkitloading]+ ".offhand") != null) {
                    kit.invoffhand = new ItemStack(Material.valueOf(kitConfigGenerator.get().getString(AllKit[currentkitloading]+ ".offhand")), 1);
                }else{
                    kit.invoffhand = null;
                }

                // The map is keyed by name, so a kit listed twice replaces the earlier entry.
                ServerData.loadedKitsMap.put(AllKit[currentkitloading],kit);
                System.out.println(Utils.chat("&eKit " + AllKit[currentkitloading]));
            }
        }
    }
    // Builds the item for a hotbar slot from "<kit>.item<slot>.*", or null when no type is set
    private ItemStack generateItemFromConfig(String kitname, ItemStack customItem , int itemSlot){
        // Prints the kit name to standard output once per call, which is nine times per kit.
        System.out.println(kitname);
        if(kitConfigGenerator.get().getString(kitname + ".item" + itemSlot + ".type") != null) {
            // The stack size comes from .amount, and getInt gives 0 when that key is absent.
            int itemsamount = kitConfigGenerator.get().getInt(kitname + ".item" + itemSlot + ".amount");
            customItem = new ItemStack(Material.valueOf(kitConfigGenerator.get().getString(kitname + ".item" + itemSlot + ".type")), itemsamount);
            ItemMeta meta = customItem.getItemMeta();
            List<String> lores = new ArrayList<String>();
            // Translates & color codes in each lore line. When .lores is missing, getStringList
            // yields an empty list, so the item gets empty lore.
            for (String l : kitConfigGenerator.get().getStringList(kitname + ".item" + itemSlot + ".lores")) {
                lores.add(ChatColor.translateAlternateColorCodes('&', l));
            }
            meta.setLore(lores);
            // The display name also translates & codes; for example, "&cSword" shows as a red
            // "Sword".
            meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', kitConfigGenerator.get().getString(kitname + ".item" + itemSlot + ".DisplayName")));
            meta.addItemFlags();
            customItem.setItemMeta(meta);
            return customItem;
        }
        return null;
    }
}
