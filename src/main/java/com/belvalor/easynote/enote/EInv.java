/*
 * Builds a 54-slot menu tied to one block location. The constructor stores the location, creates
 * the inventory and fills it through InitialInv, which makes each button through createGuiItem.
 * Rows 0 to 3 hold 25 note buttons running from F#1 to F#3, with a compass in slot 6 showing the
 * block coordinates. Rows 4 and 5 hold 16 instrument buttons. openInv shows this single inventory
 * to a player, and getStringLocation turns any location into a world:x:y:z string.
 */
package com.belvalor.easynote.enote;

import java.util.regex.Pattern;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EInv {
    private Inventory inv;
    private final Pattern pattern = Pattern.compile("#[a-fA-f0-9]{6}");
    /**
     * Public so other code can read which block this menu belongs to; InitialInv reads it, so it
     * must be set before InitialInv runs, as the constructor does.
     */
    public Location loc;

    public EInv(Location location){
        loc = location;
        // The holder is null, so the inventory is not backed by any block or entity; 54 slots
        // gives six rows of nine, with slot index = row * 9 + column.
        inv= Bukkit.createInventory(null,54,ChatColor.of("#FF9F00")+"Easy Note");
        InitialInv(inv);
    }

    public void InitialInv(Inventory inv){
        // Block coordinates joined by commas with no world name, e.g. a location at (10, 64, -5)
        // gives "10,64,-5"; this differs from the colon format built by getStringLocation.
        String str = Integer.toString(loc.getBlockX()) + "," + Integer.toString(loc.getBlockY()) + "," + Integer.toString(loc.getBlockZ());

        // Each note button's name is a colored note letter, then a reset code, then the octave
        // digit, so the octave is shown in the default color.
        inv.setItem(0, createGuiItem(Material.LIME_TERRACOTTA,ChatColor.of("#B3BC43")+"F#"+ ChatColor.RESET +"1"));
        inv.setItem(1, createGuiItem(Material.LIGHT_BLUE_CONCRETE,ChatColor.of("#3CD0ED")+"G"+ ChatColor.RESET +"1"));
        inv.setItem(2, createGuiItem(Material.LIGHT_BLUE_TERRACOTTA,ChatColor.of("#C2A9C7")+"G#"+ ChatColor.RESET +"1"));
        inv.setItem(3, createGuiItem(Material.BLUE_CONCRETE,ChatColor.of("#4643C8")+"A"+ ChatColor.RESET +"1"));
        inv.setItem(4, createGuiItem(Material.BLUE_TERRACOTTA,ChatColor.of("#76507E")+"A#"+ ChatColor.RESET +"1"));
        inv.setItem(5, createGuiItem(Material.PURPLE_CONCRETE,ChatColor.of("#A32BCE")+"B"+ ChatColor.RESET +"1"));
        // Slots 7 and 8 stay empty, so the first row ends after the compass.
        inv.setItem(6, createGuiItem(Material.COMPASS,ChatColor.of("#454545")+ str));

        // Rows 1 to 3 continue the scale in semitone order; a note letter keeps the same material
        // and color in every octave, e.g. C is red concrete in both octave 2 and octave 3.
        inv.setItem(9, createGuiItem(Material.RED_CONCRETE,ChatColor.of("#DC4A3D")+"C"+ChatColor.RESET +"2"));
        inv.setItem(10, createGuiItem(Material.ORANGE_TERRACOTTA,ChatColor.of("#EA8F46")+ "C#"+ ChatColor.RESET +"2"));
        inv.setItem(11, createGuiItem(Material.ORANGE_CONCRETE,ChatColor.of("#F4A231")+"D"+ ChatColor.RESET +"2"));
        inv.setItem(12, createGuiItem(Material.YELLOW_TERRACOTTA,ChatColor.of("#F4CF3B")+"D#"+ ChatColor.RESET +"2"));
        inv.setItem(13, createGuiItem(Material.YELLOW_CONCRETE,ChatColor.of("#F9ED2E")+"E"+ ChatColor.RESET +"2"));
        inv.setItem(14, createGuiItem(Material.LIME_CONCRETE,ChatColor.of("#A3EA28")+ "F"+ ChatColor.RESET +"2"));


        inv.setItem(18, createGuiItem(Material.LIME_TERRACOTTA,ChatColor.of("#B3BC43")+"F#"+ ChatColor.RESET +"2"));
        inv.setItem(19, createGuiItem(Material.LIGHT_BLUE_CONCRETE,ChatColor.of("#3CD0ED")+"G"+ ChatColor.RESET +"2"));
        inv.setItem(20, createGuiItem(Material.LIGHT_BLUE_TERRACOTTA,ChatColor.of("#C2A9C7")+"G#"+ ChatColor.RESET +"2"));
        inv.setItem(21, createGuiItem(Material.BLUE_CONCRETE,ChatColor.of("#4643C8")+"A"+ ChatColor.RESET +"2"));
        inv.setItem(22, createGuiItem(Material.BLUE_TERRACOTTA,ChatColor.of("#76507E")+"A#"+ ChatColor.RESET +"2"));
        inv.setItem(23, createGuiItem(Material.PURPLE_CONCRETE,ChatColor.of("#A32BCE")+"B"+ ChatColor.RESET +"2"));

        inv.setItem(27, createGuiItem(Material.RED_CONCRETE,ChatColor.of("#DC4A3D")+"C"+ChatColor.RESET +"3"));
        inv.setItem(28, createGuiItem(Material.ORANGE_TERRACOTTA,ChatColor.of("#EA8F46")+ "C#"+ ChatColor.RESET +"3"));
        inv.setItem(29, createGuiItem(Material.ORANGE_CONCRETE,ChatColor.of("#F4A231")+"D"+ ChatColor.RESET +"3"));
        inv.setItem(30, createGuiItem(Material.YELLOW_TERRACOTTA,ChatColor.of("#F4CF3B")+"D#"+ ChatColor.RESET +"3"));
        inv.setItem(31, createGuiItem(Material.YELLOW_CONCRETE,ChatColor.of("#F9ED2E")+"E"+ ChatColor.RESET +"3"));
        inv.setItem(32, createGuiItem(Material.LIME_CONCRETE,ChatColor.of("#A3EA28")+ "F"+ ChatColor.RESET +"3"));
        inv.setItem(33, createGuiItem(Material.LIME_TERRACOTTA,ChatColor.of("#B3BC43")+"F#"+ ChatColor.RESET +"3"));


        // Each instrument button pairs a block with a label naming the note block instrument that
        // block selects; the buttons fill slots 36 to 51 across the last two rows with no gaps.
        inv.setItem(36, createGuiItem(Material.GRASS_BLOCK,ChatColor.of("#FF9900")+"하프/피아노"));
        inv.setItem(37, createGuiItem(Material.OAK_LOG,ChatColor.of("#FF9900")+"더블 베이스"));
        inv.setItem(38, createGuiItem(Material.SAND,ChatColor.of("#FF9900")+"작은 북"));
        inv.setItem(39, createGuiItem(Material.GLASS,ChatColor.of("#FF9900")+"클릭 스틱"));
        inv.setItem(40, createGuiItem(Material.STONE,ChatColor.of("#FF9900")+ "베이스 드럼"));
        inv.setItem(41, createGuiItem(Material.GOLD_BLOCK,ChatColor.of("#FF9900")+"종"));
        inv.setItem(42, createGuiItem(Material.CLAY,ChatColor.of("#FF9900")+"플루트"));
        inv.setItem(43, createGuiItem(Material.PACKED_ICE,ChatColor.of("#FF9900")+"차임벨"));

        inv.setItem(44, createGuiItem(Material.WHITE_WOOL,ChatColor.of("#FF9900")+"기타"));
        inv.setItem(45, createGuiItem(Material.BONE_BLOCK,ChatColor.of("#FF9900")+ "실로폰"));
        inv.setItem(46, createGuiItem(Material.IRON_BLOCK,ChatColor.of("#FF9900")+"철 실로폰"));
        inv.setItem(47, createGuiItem(Material.SOUL_SAND,ChatColor.of("#FF9900")+"카우벨"));
        inv.setItem(48, createGuiItem(Material.PUMPKIN,ChatColor.of("#FF9900")+"디저리두"));
        inv.setItem(49, createGuiItem(Material.EMERALD_BLOCK,ChatColor.of("#FF9900")+"비트"));
        inv.setItem(50, createGuiItem(Material.HAY_BLOCK,ChatColor.of("#FF9900")+ "벤조"));
        inv.setItem(51, createGuiItem(Material.GLOWSTONE,ChatColor.of("#FF9900")+"플링(강한 하프)"));
    }

    /**
     * Builds a one-item stack named with the given string; the meta has to be written back with
     * setItemMeta because getItemMeta returns a copy.
     */
    protected ItemStack createGuiItem(final Material material, final String name)
    {
        final ItemStack item = new ItemStack(material, 1);
        final ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }



    /**
     * Each call opens the same Inventory instance, so every player viewing this menu sees one
     * shared set of items.
     */
    public void openInv(Player p){
        p.openInventory(inv);
    }

    /**
     * Builds world:x:y:z from block coordinates, e.g. world "world" at (10, 64, -5) gives
     * "world:10:64:-5"; a null location returns an empty string.
     */
    public static String getStringLocation(Location l){
        if (l == null){
            return "";
        }
        return l.getWorld().getName() + ":" + l.getBlockX() + ":" + l.getBlockY() + ":" + l.getBlockZ();
    }




}
