/*
 * Reverses the blacklist command by removing the BlackListedItems key for each item type in the
 * sending player's inventory, then saving the config, for players with nameit.whitelist or
 * nameit.*.
 */
package me.telvidex.com.nameit;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CommandClassWhitelist implements CommandExecutor {
	NameIt plugin = NameIt.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) return false;
		Player p = (Player) sender;
		if(p.hasPermission("nameit.whitelist") || p.hasPermission("nameit.*")) {
			for(ItemStack item : p.getInventory().getContents()) {
				if(item != null) {
					// Setting a path to null deletes it, so item types that were never blacklisted
					// stay unchanged.
					plugin.getConfig().set("BlackListedItems." + item.getType().toString(), null);
				}
			}
			plugin.saveConfig();
		} else {
			p.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "You do not have permission!");
		}
		
		return true;
	}

}
