// Console start of the stand-in server in stubs/ (not Bukkit, not part of the plugin): loads the
// plugin from plugin.yml and plays one player's actions read from standard input.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.md_5.bungee.api.ChatColor;

import com.belvalor.easynote.enote.EHandler;
import com.belvalor.easynote.enote.EInv;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Reads one action per line and runs it, then prints only the sounds and player messages that line
 * added, found by noting both list sizes beforehand. A window change is judged by identity: it
 * reports the old window closing and prints the new window's top inventory. A RuntimeException,
 * such as a missing argument, bad number or unknown material, prints USAGE instead.
 */
public class Console {
    static final String USAGE = "usage: /<command> | tp x y z yaw | place x y z MATERIAL | rightclick x y z"
            + " | click <slot> | give <slot> MATERIAL <name> | block x y z | locstring x y z | readloc <string> | <console command>";

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        JavaPlugin plugin = server.loadPlugin();
        World world = server.getWorld("world");
        Player player = new Player(new Location(world, 0.5, 64, 0.5));
        CommandSender console = message -> System.out.println(ChatColor.stripColor(message));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) {
                continue;
            }
            int heard = player.getMessages().size(), played = world.getSounds().size();
            InventoryView window = player.getOpenInventory();
            try {
                run(server, world, player, console, line.trim());
            } catch (RuntimeException e) {
                System.out.println(USAGE);
            }
            for (World.PlayedSound s : world.getSounds().subList(played, world.getSounds().size())) {
                System.out.println("sound " + s.sound() + " volume " + s.volume() + " pitch " + s.pitch());
            }
            for (String message : player.getMessages().subList(heard, player.getMessages().size())) {
                System.out.println(ChatColor.stripColor(message));
            }
            if (player.getOpenInventory() != window) {
                if (window != null) {
                    System.out.println("window closed");
                }
                if (player.getOpenInventory() != null) {
                    print(player.getOpenInventory());
                }
            }
        }
        plugin.onDisable();
    }

    static void run(Server server, World world, Player player, CommandSender console, String line) {
        String[] w = line.split(" +");
        if (w[0].equals("tp")) {
            player.teleport(new Location(world, Double.parseDouble(w[1]), Double.parseDouble(w[2]),
                    Double.parseDouble(w[3]), Float.parseFloat(w[4]), 0));
        } else if (w[0].equals("place")) {
            Block block = block(world, w);
            block.setType(Material.valueOf(w[4]));
            server.getPluginManager().callEvent(new BlockPlaceEvent(block, player));
        } else if (w[0].equals("rightclick")) {
            server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block(world, w)));
        } else if (w[0].equals("click")) {
            if (player.getOpenInventory() == null) {
                System.out.println("no window is open");
                return;
            }
            server.getPluginManager().callEvent(new InventoryClickEvent(player.getOpenInventory(), Integer.parseInt(w[1])));
        } else if (w[0].equals("give")) {
            ItemStack item = new ItemStack(Material.valueOf(w[2]), 1);
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(w[3]);
            item.setItemMeta(meta);
            player.getInventory().setItem(Integer.parseInt(w[1]), item);
        } else if (w[0].equals("block")) {
            System.out.println(w[1] + " " + w[2] + " " + w[3] + " " + block(world, w).getBlockData());
        } else if (w[0].equals("locstring")) {
            System.out.println(EInv.getStringLocation(block(world, w).getLocation()));
        } else if (w[0].equals("readloc")) {
            Location loc = EHandler.getLocationString(w[1]);
            System.out.println(loc == null ? "null" : loc.getWorld().getName() + " " + loc.getBlockX() + " "
                    + loc.getBlockY() + " " + loc.getBlockZ());
        } else if (!server.dispatchCommand(line.startsWith("/") ? player : console, line.replaceFirst("^/", ""))) {
            System.out.println("Unknown command");
        }
    }

    static Block block(World world, String[] w) {
        return world.getBlockAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
    }

    static void print(InventoryView view) {
        System.out.println("window " + ChatColor.stripColor(view.getTitle()));
        Inventory inv = view.getTopInventory();
        for (int slot = 0; slot < inv.getSize(); slot++) {
            if (inv.getItem(slot) != null) {
                System.out.println("  " + slot + " " + inv.getItem(slot).getType() + " "
                        + ChatColor.stripColor(inv.getItem(slot).getItemMeta().getDisplayName()));
            }
        }
    }
}
