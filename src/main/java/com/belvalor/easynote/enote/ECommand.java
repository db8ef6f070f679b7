/*
 * Handles the /en command for players. lock and unlock add or remove the player's entry in the
 * shared I_Map, which EHandler reads when note blocks are placed. set lays a straight line of
 * repeaters whose delays add up to the requested ticks, and undo puts back the blocks that the
 * last set replaced. Each set stores its snapshots in B_Map under the player and replaces any
 * earlier list, so only the latest set can be undone.
 */
package com.belvalor.easynote.enote;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.data.type.Repeater;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class ECommand implements CommandExecutor {
	/**
	 * Shared plugin object whose I_Map and B_Map hold per-player state that both this executor and
	 * EHandler read and write.
	 */
	Enote note;
	public ECommand(Enote note) {
		this.note = note;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player)sender;
			if(args.length == 1) {
				if(args[0].equalsIgnoreCase("lock")) {
					if(note.I_Map.containsKey(p)) {
						p.sendMessage(ChatColor.RED + "이미 잠금 되어 있습니다!");
						return true;
					}
					// GRASS_BLOCK is only the starting value; picking a block in the note window
					// replaces it while the lock is on.
					note.I_Map.put(p, Material.GRASS_BLOCK);
					p.sendMessage(ChatColor.BLUE + "잠금 되었습니다!");
					return true;
				}
				else if(args[0].equalsIgnoreCase("unlock")) {
					if(!note.I_Map.containsKey(p)) {
						p.sendMessage(ChatColor.RED + "이미 잠금 되어 있지 않습니다!");
						return true;
					}
					note.I_Map.remove(p);
					p.sendMessage(ChatColor.BLUE + "잠금 해제되었습니다!");
					return true;
				}
				else if(args[0].equalsIgnoreCase("help")) {
					sender.sendMessage(ChatColor.YELLOW + "/en lock  :  다음으로 세팅한 악기로 기본값이 고정됩니다.");
					sender.sendMessage(ChatColor.YELLOW + "/en unlock  :  악기 고정이 해제됩니다.");
					sender.sendMessage(ChatColor.YELLOW + "/en set <틱>  :  <틱>에 해당하는 레드스톤 틱만큼 바라보는 방향으로 리피터를 설치합니다.");
					return true;
				}
				else if(args[0].equalsIgnoreCase("set")) {
					sender.sendMessage(ChatColor.RED + "명령어가 완전하지 않습니다. /en set <틱>");
					return true;
				}
				else if(args[0].equalsIgnoreCase("undo")) {
					if(note.B_Map.containsKey(p)) {
						ArrayList<BlockState> temp = note.B_Map.get(p);
						// The type is set before the block data so that the saved data, which
						// belongs to the saved type, can be applied; removing the entry afterwards
						// makes a second undo report that there is nothing to cancel.
						for(int i = 0; i < temp.size(); i++) {
							Location loc = temp.get(i).getLocation();
							loc.getBlock().setType(temp.get(i).getType());
							loc.getBlock().setBlockData(temp.get(i).getBlockData());
						}
						note.B_Map.remove(p);
						p.sendMessage(ChatColor.AQUA + "설치가 취소되었습니다!");
						return true;
					}
					p.sendMessage(ChatColor.RED + "en set 명령어를 사용하지 않았습니다.");
					return true;
				}
				else {
					sender.sendMessage(ChatColor.RED+"명령어가 존재하지 않습니다.");
					return true;
				}
			}
			else if(args.length == 2) {
				if(args[0].equalsIgnoreCase("set")) {
					if(isInteger(args[1])) {
						// isInteger has already rejected text outside the int range, so parseInt
						// cannot throw here; zero and negatives stop at this check.
						if(Integer.parseInt(args[1]) <= 0) {
							sender.sendMessage(ChatColor.RED+"<틱>값은 1 이상, 100 이하이어야 합니다.");
							return true;
						}
						int val = Integer.parseInt(args[1]);
						if(val > 100) {
							sender.sendMessage(ChatColor.RED+"<틱>값이 너무 큽니다!!");
							return true;
						}
						// The delay is split into 4-tick repeaters plus a remainder of 1 to 4. For
						// example, 10 gives quo 2 and rem 2: delay 4 at the feet, delay 4 one block
						// ahead, and a third block whose delay is rewritten to 2, for a total of 10;
						// 8 gives quo 1 and rem 4: two repeaters of delay 4.
						int quo = (val - 1) / 4, rem = (val - 1) % 4 + 1;
						Location loc = p.getLocation();
						Block block = loc.getBlock();
						ArrayList<BlockState> B_List = new ArrayList<BlockState>();
						// Each block is snapshotted before it is overwritten so that undo can
						// restore whatever stood there.
						B_List.add(block.getState());
						block.setType(Material.REPEATER);
						Vector dir = p.getLocation().getDirection();
						Repeater r = (Repeater) block.getBlockData();
						// Yaw is shifted into 0 to 360 degrees and bucketed into four 90-degree
						// sectors, with the step always opposite the facing. For example, yaw 90
						// gives 0: facing EAST, steps along -X. Yaw 0 gives 270: facing NORTH,
						// steps along +Z.
						double rotation = (p.getLocation().getYaw() - 90) % 360;
						if(rotation < 0) {
							rotation += 360.0;
						}
						if (0 <= rotation && rotation < 45) {
							r.setFacing(BlockFace.EAST);
							dir.setX(-1);
							dir.setY(0);
							dir.setZ(0);
						} else if (45 <= rotation && rotation < 135) {
							r.setFacing(BlockFace.SOUTH);
							dir.setX(0);
							dir.setY(0);
							dir.setZ(-1);
						} else if (135 <= rotation && rotation < 225) {
							r.setFacing(BlockFace.WEST);
							dir.setX(1);
							dir.setY(0);
							dir.setZ(0);
						} else if (225 <= rotation && rotation < 315) {
							r.setFacing(BlockFace.NORTH);
							dir.setX(0);
							dir.setY(0);
							dir.setZ(1);
						} else if (315 <= rotation && rotation < 360) {
							r.setFacing(BlockFace.EAST);
							dir.setX(-1);
							dir.setY(0);
							dir.setZ(0);
						} else {
							r.setFacing(BlockFace.NORTH);
							dir.setX(0);
							dir.setY(0);
							dir.setZ(1);
						}
						r.setDelay(4);
						block.setBlockData(r);
						for(int i = 0; i < quo; i++) {
							// loc moves in place, so after the loop it points at the last
							// repeater, the one whose delay is rewritten below.
							loc.add(dir);
							B_List.add(loc.getBlock().getState());
							loc.getBlock().setType(Material.REPEATER);
							loc.getBlock().setBlockData(r);
						}
						if(rem != 0) {
							// With quo 0 only the repeater at the feet exists, so just its delay
							// changes; for example, 3 gives a single repeater of delay 3.
							if(quo != 0) {
								r.setDelay(rem);
								loc.getBlock().setType(Material.REPEATER);
								loc.getBlock().setBlockData(r);
							}
							else {
								r.setDelay(rem);
								loc.getBlock().setBlockData(r);
							}
						}
						note.B_Map.put(p, B_List);
						p.sendMessage(ChatColor.AQUA + "설치가 완료되었습니다!");
						return true;
						
					}
					else {
						sender.sendMessage(ChatColor.RED+"<틱>에 잘못된 값이 들어왔습니다.");
						return true;
					}
				}
			}
		}
		return true;
	}
	
	/**
	 * True when the whole text parses as an int, negatives included; non-digits or values beyond
	 * the int range give false.
	 */
	static boolean isInteger(String s) {
		   try { 
		      Integer.parseInt(s); 
		   } catch(NumberFormatException e) { 
		      return false; 
		   }
		   return true;
		}
}
