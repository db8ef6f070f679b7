/*
 * Lets players tune note blocks through an inventory window. A right-click on a note block is
 * cancelled and an EInv for that block's location is opened. Clicks in the window are matched by
 * its title, and the block's coordinates are read back from the name of the item in slot 6. The
 * clicked slot then either sets one of 25 pitches and plays a preview, or replaces the block
 * beneath the note block with one of 16 materials. For a player locked through ECommand, the
 * chosen material is saved in I_Map, and onPlaceNote puts it under each note block that player
 * places.
 */
package com.belvalor.easynote.enote;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Note;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.type.NoteBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class EHandler implements Listener {
	/**
	 * Shared plugin object; only its I_Map is used here, mapping a locked player to the material
	 * placed under their new note blocks.
	 */
	Enote note;
	
	public EHandler(Enote note) {
		this.note = note;
	}
	
	@EventHandler
	public void onClick(PlayerInteractEvent e) {
		// Cancelling keeps the normal right-click handling from running, so the click only opens
		// the window; each click builds a new EInv bound to that block's location.
		if(e.getAction().equals(Action.RIGHT_CLICK_BLOCK) && e.getClickedBlock().getType().equals(Material.NOTE_BLOCK)) {
			e.setCancelled(true);
			Location location = e.getClickedBlock().getLocation();
			EInv einv = new EInv(location);
			einv.openInv(e.getPlayer());
			return;
		}
	}
	@EventHandler
	public void onClickInv(InventoryClickEvent e) {
		Inventory temp_inv = e.getInventory();
		// The window is recognised only by this colored title, so any inventory with the same
		// title is handled here; cancelling keeps items from being taken out or moved.
		if(e.getView().getTitle().equals(ChatColor.of("#FF9F00") + "Easy Note")) {
			e.setCancelled(true);
			// Slot 6 is expected to hold an item whose display name, once color codes are
			// stripped, is the note block's "x,y,z", for example "10,64,-3". The world comes from
			// the clicker's own location, so the block is looked up in the player's current world.
			ItemStack item = temp_inv.getItem(6);
			String str = "";
			if(item.hasItemMeta()) {
				str=item.getItemMeta().getDisplayName();
			}
			String r_str = ChatColor.stripColor(str);
			String[] array = r_str.split(",");
			Location loc = e.getWhoClicked().getLocation();
			loc.setX(Integer.parseInt(array[0]));
			loc.setY(Integer.parseInt(array[1]));
			loc.setZ(Integer.parseInt(array[2]));
			if(loc.getBlock()!=null) {
				Block block = loc.getBlock();
				BlockData data = block.getBlockData();
				// The type is checked again because the note block may have been broken or
				// replaced while the window was open.
				if(block.getType() == Material.NOTE_BLOCK) {
					// The note block's data is read once, and each branch changes only its note.
					NoteBlock noteBlock = (NoteBlock) data;
					if(temp_inv.equals(e.getClickedInventory())&&e.getCurrentItem()!=null&&e.getCurrentItem().hasItemMeta()) {
						// Only clicks in the window itself count, not in the player's own inventory.
						// Slots 0-5, 9-14, 18-23 and 27-33 hold the 25 notes from F#0 to F#2 in
						// order. Each also plays a harp preview whose pitch doubles per octave:
						// 0.5 for F#0, 1 for F#1 (slot 18), 2 for F#2 (slot 33), roughly 1.06
						// times per semitone.
						if(e.getSlot() == 0) {
							noteBlock.setNote(Note.sharp(0, Note.Tone.F));
							// The changed note only takes effect once the data is written back to
							// the block.
							loc.getBlock().setBlockData(noteBlock);
							e.getWhoClicked().getWorld().playSound(loc, Sound.BLOCK_NOTE_BLOCK_HARP, 1, (float)0.5);
						}
						else if(e.getSlot() == 1) {
							noteBlock.setNote(Note.natural(0, Note.Tone.G));
							loc.getBlock().setBlockData(noteBlock);
							e.getWhoClicked().getWorld().playSound(loc, Sound.BLOCK_NOTE_BLOCK_HARP, 1, (float)0.53);
						}
						else if(e.getSlot() == 2) {
							noteBlock.setNote(Note.sharp(0, Note.Tone.G));
							loc.getBlock().setBlockData(noteBlock);
							e.getWhoClicked().getWorld().playSound(loc, Sound.BLOCK_NOTE_BLOCK_HARP, 1, 0.56f);
						}
						else if(e.getSlot() == 3) {
							noteBlock.setNote(Note.natural(0, Note.Tone.A));
							loc.getBlock().setBlockData(noteBlock);
							e.getWhoClicked().getWorld().playSound(loc, Sound.BLOCK_NOTE_BLOCK_HARP, 1, (float)0.6);
						}
						else if(e.getSlot() == 4){
							noteBlock.setNote(Note.sharp(0, Note.Tone.A));
							loc.getBlock().setBlockData(noteBlock);
							e.getWhoClicked().getWorld().playSound(loc, Sound.BLOCK_NOTE_BLOCK_HARP, 1, (float)0.63);
						}
						else if(e.getSlot() == 5){
							noteBlock.setNote(Note.natural(0, Note.Tone.B));
							loc.getBlock().setBlockData(noteBlock);
							e.getWhoClicked().getWorld().playSound(loc, Sound.BLOCK_NOTE_BLOCK_HARP, 1, (float)0.67);
						}
						else if(e.getSlot() == 9){
							noteBlock.setNote(Note.natural(0, Note.Tone.C));
							loc.getBlock().setBlockData(noteBlock);
							e.getWhoClicked().getWorld().playSound(loc, Sound.BLOCK_NOTE_BLOCK_HARP, 1, (float)0.7);
						}
						else if(e.getSlot() == 10){
							noteBlock.setNote(Note.sharp(0, Note.Tone.C));
							loc.getBlock().setBlockData(noteBlock);
							e.getWhoClicked().getWorld().playSound(loc, Sound.BLOCK_NOTE_BLOCK_HARP, 1, (float)0.76);
						}
						else if(e.getSlot() == 11){
							noteBlock.setNote(Note.natural(0, Note.Tone.D));
							loc.getBlock().setBlockData(noteBlock);
							e.getWhoClicked().getWorld().playSound(loc, Sound.BLOCK_NOTE_BLOCK_HARP, 1, 0.8f);
						}
						else if(e.getSlot() == 12){
							noteBlock.setNote(Note.sharp(0, Note.Tone.D));
							loc.getBlock().setBlockData(noteBlock);
							e.getWhoClicked().getWorld().playSound(loc, Sound.BLOCK_NOTE_BLOCK_HARP, 1, (float)0.84);
						}
						else if(e.getSlot() == 13){
							noteBlock.setNote(Note.natural(0, Note.Tone.E));
							loc.getBlock().setBlockData(noteBlock);
							e.getWhoClicked().getWorld().playSound(loc, Sound.BLOCK_NOTE_BLOCK_HARP, 1, (float)0.9);
						}
						else if(e.getSlot() == 14){
							noteBlock.setNote(Note.natural(0, Note.Tone.F));
							loc.getBlock().setBlockData(noteBlock);
							e.getWhoClicked().getWorld().playSound(loc, Sound.BLOCK_NOTE_BLOCK_HARP, 1, (float)0.94);
						}
						else if(e.getSlot() == 18){
							noteBlock.setNote(Note.sharp(1, Note.Tone.F));
							loc.getBlock().setBlockData(noteBlock);
							e.getWhoClicked().getWorld().playSound(loc, Sound.BLOCK_NOTE_BLOCK_HARP, 1, 1);
						}
						else if(e.getSlot() == 19){
							noteBlock.setNote(Note.natural(1, Note.Tone.G));
							loc.getBlock().setBlockData(noteBlock);
							e.getWhoClicked().getWorld().playSound(loc, Sound.BLOCK_NOTE_BLOCK_HARP, 1, (float)1.06);
						}
						else if(e.getSlot() == 20){
							noteBlock.setNote(Note.sharp(1, Note.Tone.G));
							loc.getBlock().setBlockData(noteBlock);
							e.getWhoClicked().getWorld().playSound(loc, Sound.BLOCK_NOTE_BLOCK_HARP, 1, (float)1.12);
						}
						else if(e.getSlot() == 21){
							noteBlock.setNote(Note.natural(1, Note.Tone.A));
							loc.getBlock().setBlockData(noteBlock);
							e.getWhoClicked().getWorld().playSound(loc, Sound.BLOCK_NOTE_BLOCK_HARP, 1, (float)1.18);
						}
						else if(e.getSlot() == 22){
							noteBlock.setNote(Note.sharp(1, Note.Tone.A));
							loc.getBlock().setBlockData(noteBlock);
							e.getWhoClicked().getWorld().playSound(loc, Sound.BLOCK_NOTE_BLOCK_HARP, 1, (float)1.26);
						}
		
						else if(e.getSlot() == 23){
							noteBlock.setNote(Note.natural(1, Note.Tone.B));
							loc.getBlock().setBlockData(noteBlock);
							e.getWhoClicked().getWorld().playSound(loc, Sound.BLOCK_NOTE_BLOCK_HARP, 1, (float)1.34);
						}
						else if(e.getSlot() == 27){
							noteBlock.setNote(Note.natural(1, Note.Tone.C));
							loc.getBlock().setBlockData(noteBlock);
							e.getWhoClicked().getWorld().playSound(loc, Sound.BLOCK_NOTE_BLOCK_HARP, 1, (float)1.42);
						}
						else if(e.getSlot() == 28){
							noteBlock.setNote(Note.sharp(1, Note.Tone.C));
							loc.getBlock().setBlockData(noteBlock);
							e.getWhoClicked().getWorld().playSound(loc, Sound.BLOCK_NOTE_BLOCK_HARP, 1, (float)1.5);
						}
						else if(e.getSlot() == 29){
							noteBlock.setNote(Note.natural(1, Note.Tone.D));
							loc.getBlock().setBlockData(noteBlock);
							e.getWhoClicked().getWorld().playSound(loc, Sound.BLOCK_NOTE_BLOCK_HARP, 1, (float)1.6);
						}
						else if(e.getSlot() == 30){
							noteBlock.setNote(Note.sharp(1, Note.Tone.D));
							loc.getBlock().setBlockData(noteBlock);
							e.getWhoClicked().getWorld().playSound(loc, Sound.BLOCK_NOTE_BLOCK_HARP, 1, (float)1.68);
						}
						else if(e.getSlot() == 31){
							noteBlock.setNote(Note.natural(1, Note.Tone.E));
							loc.getBlock().setBlockData(noteBlock);
							e.getWhoClicked().getWorld().playSound(loc, Sound.BLOCK_NOTE_BLOCK_HARP, 1, (float)1.78);
						}
						else if(e.getSlot() == 32){
							noteBlock.setNote(Note.natural(1, Note.Tone.F));
							loc.getBlock().setBlockData(noteBlock);
							e.getWhoClicked().getWorld().playSound(loc, Sound.BLOCK_NOTE_BLOCK_HARP, 1, (float)1.88);
						}
						else if(e.getSlot() == 33){
							noteBlock.setNote(Note.sharp(2, Note.Tone.F));
							loc.getBlock().setBlockData(noteBlock);
							e.getWhoClicked().getWorld().playSound(loc, Sound.BLOCK_NOTE_BLOCK_HARP, 1, 2);
						}
						else if(e.getSlot() >= 36 && e.getSlot() < 52) {		//Block Setting Tab
							// Working on a clone leaves loc on the note block; c_loc is the block
							// one below it.
							Location c_loc = loc.clone();
							c_loc.setY(loc.getY() - 1);
							if(e.getSlot() == 36) {
								c_loc.getBlock().setType(Material.GRASS_BLOCK);
							}
							else if(e.getSlot() == 37) {
								c_loc.getBlock().setType(Material.OAK_LOG);
							}
							else if(e.getSlot() == 38) {
								c_loc.getBlock().setType(Material.SAND);
							}
							else if(e.getSlot() == 39) {
								c_loc.getBlock().setType(Material.GLASS);
							}
							else if(e.getSlot() == 40) {
								c_loc.getBlock().setType(Material.STONE);
							}
							else if(e.getSlot() == 41) {
								c_loc.getBlock().setType(Material.GOLD_BLOCK);
							}
							else if(e.getSlot() == 42) {
								c_loc.getBlock().setType(Material.CLAY);
							}
							else if(e.getSlot() == 43) {
								c_loc.getBlock().setType(Material.PACKED_ICE);
							}
							else if(e.getSlot() == 44) {
								c_loc.getBlock().setType(Material.WHITE_WOOL);
							}
							else if(e.getSlot() == 45) {
								c_loc.getBlock().setType(Material.BONE_BLOCK);
							}
							else if(e.getSlot() == 46) {
								c_loc.getBlock().setType(Material.IRON_BLOCK);
							}
							else if(e.getSlot() == 47) {
								c_loc.getBlock().setType(Material.SOUL_SAND);
							}
							else if(e.getSlot() == 48) {
								c_loc.getBlock().setType(Material.PUMPKIN);
							}
							else if(e.getSlot() == 49) {
								c_loc.getBlock().setType(Material.EMERALD_BLOCK);
							}
							else if(e.getSlot() == 50) {
								c_loc.getBlock().setType(Material.HAY_BLOCK);
							}
							else if(e.getSlot() == 51) {
								c_loc.getBlock().setType(Material.GLOWSTONE);
							}
							// The saved material changes only while the player is locked, and it
							// is the clicked item's type that is stored. Unlocked players change
							// just this one block.
							if(e.getWhoClicked() instanceof Player) {
								Player p = (Player)e.getWhoClicked();
								if(note.I_Map.containsKey(p)){
									note.I_Map.replace(p, e.getCurrentItem().getType());
									// The material is shown by its enum name, for example OAK_LOG.
									p.sendMessage("설정된 블록: " + e.getCurrentItem().getType().toString());
								}
							}
						}
						// Any click on an item with meta in the window reaches this line and closes it,
						// even in slots that match no branch.
						e.getWhoClicked().sendMessage(e.getCurrentItem().getItemMeta().getDisplayName() + " Set");
						// Closing after each pick means that choosing again requires another
						// right-click on the note block.
						e.getWhoClicked().closeInventory();
					}
				}
			}		
		}
	}
	
	public static Location getLocationString(String s) {
		// Expects four colon-separated parts. The characters after the first 7 of the first part
		// name the world, and the next three parts are whole-number x, y and z. Any other number
		// of parts returns null, and non-numeric coordinates throw NumberFormatException.
		if (s == null || s.trim() == "") { return null; }
	    final String[] parts = s.split(":");
	    if (parts.length == 4) {
	        final World w = Bukkit.getServer().getWorld(parts[0].substring(7));
	        final int x = Integer.parseInt(parts[1]);
	        final int y = Integer.parseInt(parts[2]);
	        final int z = Integer.parseInt(parts[3]);
	 
	        return new Location(w, x, y, z);
	    }
	    return null;
	}
	
	@EventHandler
	public void onPlaceNote(BlockPlaceEvent e) {
		// Acts only for locked players; the block put under the new note block is whatever I_Map
		// holds, grass right after /en lock and afterwards the last block picked in the window.
		if(e.getBlockPlaced().getType().equals(Material.NOTE_BLOCK) && note.I_Map.containsKey(e.getPlayer())) {
			// The location is cloned before Y is shifted down by one, which reaches the block
			// directly beneath the placed note block.
			Location loc = e.getBlockPlaced().getLocation().clone();
			loc.setY(loc.getY() - 1);
			loc.getBlock().setType(note.I_Map.get(e.getPlayer()));
			
			return;
		}
	}
}
