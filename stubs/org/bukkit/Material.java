// Stand-in for the Bukkit API (no server is served here); not part of the plugin.
package org.bukkit;

import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.type.NoteBlock;
import org.bukkit.block.data.type.Repeater;

public enum Material {
    AIR, COMPASS, REPEATER, NOTE_BLOCK,
    GRASS_BLOCK, OAK_LOG, SAND, GLASS, STONE, GOLD_BLOCK, CLAY, PACKED_ICE, WHITE_WOOL, BONE_BLOCK,
    IRON_BLOCK, SOUL_SAND, PUMPKIN, EMERALD_BLOCK, HAY_BLOCK, GLOWSTONE,
    LIME_TERRACOTTA, LIGHT_BLUE_CONCRETE, LIGHT_BLUE_TERRACOTTA, BLUE_CONCRETE, BLUE_TERRACOTTA, PURPLE_CONCRETE,
    RED_CONCRETE, ORANGE_TERRACOTTA, ORANGE_CONCRETE, YELLOW_TERRACOTTA, YELLOW_CONCRETE, LIME_CONCRETE;

    /** Fresh data of this material: a Repeater, a NoteBlock, or plain data. */
    public BlockData createBlockData() {
        switch (this) {
            case REPEATER: return new Repeater();
            case NOTE_BLOCK: return new NoteBlock();
            default: return new BlockData(this);
        }
    }
}
