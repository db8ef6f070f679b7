// Stand-in for the Bukkit API (no server is served here); not part of the plugin.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;

/** Keeps block data by integer position (AIR where unset) and records the sounds played. */
public class World {
    public record PlayedSound(Location location, Sound sound, float volume, float pitch) {}

    private final String name;
    private final Map<List<Integer>, BlockData> blocks = new HashMap<>();
    private final List<PlayedSound> sounds = new ArrayList<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public BlockData getData(int x, int y, int z) {
        return blocks.getOrDefault(List.of(x, y, z), Material.AIR.createBlockData()).clone();
    }

    public void setData(int x, int y, int z, BlockData data) {
        blocks.put(List.of(x, y, z), data.clone());
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sounds.add(new PlayedSound(location.clone(), sound, volume, pitch));
    }

    public List<PlayedSound> getSounds() {
        return sounds;
    }
}
