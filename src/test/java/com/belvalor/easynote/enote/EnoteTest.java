/*
 * Runs the plugin end to end on the test server. Each test builds a fresh server, loads the plugin
 * from plugin.yml and places one player in "world" at block 0 64 0 facing +Z. It then sends
 * commands or fires events and checks the chat lines, blocks, sounds and open windows they leave
 * behind. The helpers heard, run, call and at wrap those steps. heard counts only the messages
 * added during one action, so earlier output in the same test never leaks into an assertion.
 */
package com.belvalor.easynote.enote;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Collectors;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.type.NoteBlock;
import org.bukkit.block.data.type.Repeater;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each job through the plugin as the stand-in server loads it from plugin.yml. */
class EnoteTest {
    Server server;
    Enote plugin;
    World world;
    Player player;

    @BeforeEach
    void start() throws Exception {
        // Creating a Server makes it Bukkit's server with a new world and an empty handler list,
        // so no test sees blocks or listeners from the one before.
        server = new Server();
        // loadPlugin creates plugin.yml's main class, registers the commands listed there and
        // calls onEnable; the cast holds only while plugin.yml names Enote as main.
        plugin = (Enote) server.loadPlugin();
        world = server.getWorld("world");
        // Standing at x 0.5 and z 0.5 puts the player's block at 0 64 0, and yaw 0 looks toward
        // +Z, which is where the set tests expect repeaters to start.
        player = new Player(new Location(world, 0.5, 64, 0.5));
    }

    /** The messages the player gets from the action, colours stripped. */
    List<String> heard(Runnable action) {
        // The message list only grows, so the size taken before the action marks where that
        // action's messages begin.
        int before = player.getMessages().size();
        action.run();
        return player.getMessages().subList(before, player.getMessages().size()).stream()
                .map(ChatColor::stripColor).collect(Collectors.toList());
    }

    List<String> run(String line) {
        // The dispatcher splits on spaces and lowercases only the command word, so "en set 10"
        // reaches the executor with the args set and 10.
        return heard(() -> server.dispatchCommand(player, line));
    }

    <E extends Event> E call(E event) {
        // Only handlers registered while the plugin loaded receive the event, so this exercises
        // the plugin's own registration.
        server.getPluginManager().callEvent(event);
        // Returning the same event lets a test read what the handlers set on it, such as the
        // cancelled flag.
        return event;
    }

    Block at(int x, int y, int z) {
        return world.getBlockAt(x, y, z);
    }

    @Test
    void startRegistersTheCommandAndAnswersHelp() {
        // The server only creates the command from plugin.yml, so an ECommand executor here proves
        // the plugin attached it on enable.
        assertInstanceOf(ECommand.class, server.getPluginCommand("en").getExecutor());
        List<String> help = run("en help");
        assertEquals(3, help.size());
        assertTrue(help.get(0).startsWith("/en lock"));
    }

    @Test
    void lockAndUnlockAnswerTheirStates() {
        // Unlock refuses before any lock. Lock then stores GRASS_BLOCK for the player in I_Map, a
        // second lock refuses, and unlock removes the entry.
        assertEquals(List.of("이미 잠금 되어 있지 않습니다!"), run("en unlock"));
        assertEquals(List.of("잠금 되었습니다!"), run("en lock"));
        assertEquals(Material.GRASS_BLOCK, plugin.I_Map.get(player));
        assertEquals(List.of("이미 잠금 되어 있습니다!"), run("en lock"));
        assertEquals(List.of("잠금 해제되었습니다!"), run("en unlock"));
        assertFalse(plugin.I_Map.containsKey(player));
    }

    @Test
    void setLaysRepeatersWhoseDelaysAddUpToTheTicks() {
        // 10 ticks split as 4 + 4 + 2, so three repeaters at z 0, 1 and 2 all face NORTH, the last
        // holding the remaining delay of 2, and z 3 stays air.
        assertEquals(List.of("설치가 완료되었습니다!"), run("en set 10"));
        for (int z = 0; z < 3; z++) {
            Repeater r = (Repeater) at(0, 64, z).getBlockData();
            assertEquals(BlockFace.NORTH, r.getFacing());
            assertEquals(z < 2 ? 4 : 2, r.getDelay());
        }
        assertEquals(Material.AIR, at(0, 64, 3).getType());
    }

    @Test
    void setOnAMultipleOfFourLaysNoExtraRepeater() {
        // 4 ticks fill exactly one repeater, so no empty one follows; 8 ticks give two repeaters
        // of 4 each.
        run("en set 4");
        assertEquals(4, ((Repeater) at(0, 64, 0).getBlockData()).getDelay());
        assertEquals(Material.AIR, at(0, 64, 1).getType());
        // Moving ten blocks away keeps the second run clear of the first run's repeaters.
        player.teleport(new Location(world, 10.5, 64, 0.5));
        run("en set 8");
        assertEquals(4, ((Repeater) at(10, 64, 1).getBlockData()).getDelay());
        assertEquals(Material.AIR, at(10, 64, 2).getType());
    }

    @Test
    void setFollowsTheYaw() {
        // Each case is yaw, expected facing, and the x and z step to the second block. For
        // example, yaw -90 gives direction x = -sin(-90°) = 1, a step of +1 in x, and 5 ticks = 4
        // + 1 leaves delay 1 on that second repeater.
        Object[][] cases = {{0f, BlockFace.NORTH, 0, 1}, {-90f, BlockFace.WEST, 1, 0},
                {90f, BlockFace.EAST, -1, 0}, {180f, BlockFace.SOUTH, 0, -1}};
        for (Object[] c : cases) {
            player.teleport(new Location(world, 100.5, 64, 100.5, (float) c[0], 0));
            run("en set 5");
            Block next = at(100 + (int) c[2], 64, 100 + (int) c[3]);
            assertEquals(c[1], ((Repeater) next.getBlockData()).getFacing());
            assertEquals(1, ((Repeater) next.getBlockData()).getDelay());
            // Undo clears each run, so the next case starts again from air at 100 64 100.
            run("en undo");
        }
    }

    @Test
    void setRefusalsPlaceNothing() {
        // A missing, non-numeric, too small or too large tick count each get their own message,
        // and the final check shows none of them placed a repeater.
        assertEquals(List.of("명령어가 완전하지 않습니다. /en set <틱>"), run("en set"));
        assertEquals(List.of("<틱>에 잘못된 값이 들어왔습니다."), run("en set x"));
        assertEquals(List.of("<틱>값은 1 이상, 100 이하이어야 합니다."), run("en set 0"));
        assertEquals(List.of("<틱>값이 너무 큽니다!!"), run("en set 101"));
        assertEquals(Material.AIR, at(0, 64, 0).getType());
    }

    @Test
    void undoPutsBackWhatSetReplaced() {
        // Stone at z 1 lies in the path of 6 ticks (4 + 2), so undo must restore what was there,
        // not just clear to air; a second undo has nothing left to revert.
        at(0, 64, 1).setType(Material.STONE);
        run("en set 6");
        assertEquals(List.of("설치가 취소되었습니다!"), run("en undo"));
        assertEquals(Material.AIR, at(0, 64, 0).getType());
        assertEquals(Material.STONE, at(0, 64, 1).getType());
        assertEquals(List.of("en set 명령어를 사용하지 않았습니다."), run("en undo"));
    }

    @Test
    void otherWordsAndSendersAreAnsweredOrIgnored() {
        assertEquals(List.of("명령어가 존재하지 않습니다."), run("en foo"));
        // An extra argument after set gets no reply at all, unlike an unknown word.
        assertEquals(List.of(), run("en set 1 2"));
        StringBuilder console = new StringBuilder();
        // A lambda over a StringBuilder is a sender that is not a Player, and the empty result
        // shows help sends such a sender nothing.
        server.dispatchCommand(console::append, "en help");
        assertEquals("", console.toString());
    }

    /** Places a note block at 0 64 2, right-clicks it and returns the click event. */
    PlayerInteractEvent openWindow() {
        at(0, 64, 2).setType(Material.NOTE_BLOCK);
        return call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, at(0, 64, 2)));
    }

    List<String> click(int slot) {
        // The slot is raw. With the 54-slot window, 0 to 53 hit the window itself, while 54 maps
        // to storage slot 9 of the player's own inventory.
        return heard(() -> call(new InventoryClickEvent(player.getOpenInventory(), slot)));
    }

    @Test
    void rightClickOpensTheWindowOnNoteBlocksOnly() {
        // A note block click is cancelled and opens the window, whose slot 6 compass is named
        // after the clicked block's coordinates.
        assertTrue(openWindow().isCancelled());
        assertEquals("Easy Note", ChatColor.stripColor(player.getOpenInventory().getTitle()));
        String compass = player.getOpenInventory().getTopInventory().getItem(6).getItemMeta().getDisplayName();
        assertEquals("0,64,2", ChatColor.stripColor(compass));
        player.closeInventory();
        at(0, 64, 3).setType(Material.STONE);
        // Any other block leaves the event uncancelled and opens no window.
        assertFalse(call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, at(0, 64, 3))).isCancelled());
        assertNull(player.getOpenInventory());
    }

    @Test
    void pitchSlotSetsTheNoteAndPlaysIt() {
        openWindow();
        // Choosing a pitch sets note id 6, plays it at pitch 0.7 from the note block's position,
        // and closes the window.
        assertEquals(List.of("C2 Set"), click(9));
        assertEquals(6, ((NoteBlock) at(0, 64, 2).getBlockData()).getNote().getId());
        World.PlayedSound sound = world.getSounds().get(0);
        assertEquals(0.7f, sound.pitch());
        assertEquals(2, sound.location().getBlockZ());
        assertNull(player.getOpenInventory());
        openWindow();
        assertEquals(List.of("F#3 Set"), click(33));
        assertEquals(24, ((NoteBlock) at(0, 64, 2).getBlockData()).getNote().getId());
        // openWindow puts a fresh note block back with id 0, so after the click on the compass in
        // the player's own slot, id 0 and the still-open window show the click changed nothing.
        player.getInventory().setItem(9, new EInv(at(0, 64, 2).getLocation()).createGuiItem(Material.COMPASS, "Map"));
        openWindow();
        assertEquals(List.of(), click(54));
        assertEquals(0, ((NoteBlock) at(0, 64, 2).getBlockData()).getNote().getId());
        assertNotNull(player.getOpenInventory());
    }

    @Test
    void instrumentSlotSetsTheBlockBelowAndALockedPlayersMaterial() {
        openWindow();
        // An instrument slot puts its block under the note block. Once the player is locked, slot
        // 37 also stores OAK_LOG as the player's material and announces it before the instrument
        // line.
        assertEquals(List.of("클릭 스틱 Set"), click(39));
        assertEquals(Material.GLASS, at(0, 63, 2).getType());
        run("en lock");
        openWindow();
        assertEquals(List.of("설정된 블록: OAK_LOG", "더블 베이스 Set"), click(37));
        assertEquals(Material.OAK_LOG, at(0, 63, 2).getType());
        assertEquals(Material.OAK_LOG, plugin.I_Map.get(player));
    }

    @Test
    void clickInAnotherWindowIsLeftAlone() {
        // A window the plugin did not open keeps its click uncancelled and stays open.
        player.openInventory(Bukkit.createInventory(null, 54, "Chest"));
        InventoryClickEvent event = call(new InventoryClickEvent(player.getOpenInventory(), 0));
        assertFalse(event.isCancelled());
        assertNotNull(player.getOpenInventory());
    }

    @Test
    void placingANoteBlockWhileLockedSetsTheMaterialBelow() {
        at(0, 64, 2).setType(Material.NOTE_BLOCK);
        call(new BlockPlaceEvent(at(0, 64, 2), player));
        // Without a lock, placing a note block leaves the block below as air; after lock, the
        // stored GRASS_BLOCK goes there.
        assertEquals(Material.AIR, at(0, 63, 2).getType());
        run("en lock");
        call(new BlockPlaceEvent(at(0, 64, 2), player));
        assertEquals(Material.GRASS_BLOCK, at(0, 63, 2).getType());
    }

    @Test
    void locationStringsGoBothWays() {
        Location loc = new Location(world, 1.5, 64, -3.2);
        // Coordinates are floored to blocks, so -3.2 becomes -4, and a null location gives an
        // empty string.
        assertEquals("world:1:64:-4", EInv.getStringLocation(loc));
        assertEquals("", EInv.getStringLocation(null));
        // Text before the world name is ignored and the world is found by name; null input, or a
        // string missing its z field, gives null.
        Location back = EHandler.getLocationString("prefix_world:1:64:-4");
        assertSame(world, back.getWorld());
        assertEquals(-4, back.getBlockZ());
        assertNull(EHandler.getLocationString(null));
        assertNull(EHandler.getLocationString("prefix_world:1:64"));
    }
}
