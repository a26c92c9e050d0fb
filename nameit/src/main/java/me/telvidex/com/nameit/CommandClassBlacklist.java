/*
 * Adds every item type in the sending player's inventory as a key under BlackListedItems in the
 * plugin config, then saves it, for players with nameit.blacklist or nameit.*.
 */
package me.telvidex.com.nameit;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CommandClassBlacklist implements CommandExecutor {
	NameIt plugin = NameIt.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Returning false for console or other non-player senders makes Bukkit show the command's
		// usage message.
		if (!(sender instanceof Player)) return false;
		Player p = (Player) sender;
		if(p.hasPermission("nameit.blacklist") || p.hasPermission("nameit.*")) {
			for(ItemStack item : p.getInventory().getContents()) {
				if(item != null) {
					// Empty slots come back as null and are skipped.
					plugin.getConfig().createSection("BlackListedItems." + item.getType().toString());
				}
			}
			plugin.saveConfig();
		} else {
			p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "You do not have permission!");
		}
		
		return true;
	}

}
