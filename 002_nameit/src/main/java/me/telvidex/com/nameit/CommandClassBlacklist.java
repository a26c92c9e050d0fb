package me.telvidex.com.nameit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Blacklists every material in the sender's inventory for /nameit and /loreit.
 */
public class CommandClassBlacklist implements CommandExecutor {
	NameIt plugin = NameIt.getInstance();
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player p = (Player)sender;
        if (p.hasPermission("nameit.blacklist") || p.hasPermission("nameit.*")) {
            // Empty slots come back as null and are skipped.
            for (ItemStack item : p.getInventory().getContents()) {
                if (item != null) {
                	// An empty section such as BlackListedItems.DIAMOND_SWORD marks the material;
                	// repeats just recreate it.
                	plugin.getConfig().createSection("BlackListedItems."+item.getType().toString());
                }
            }
            plugin.saveConfig();
        }
        return false;
    }

}
