/*
 * Handles the lore command for a player: each command argument, with & colour codes translated,
 * becomes one lore line on the item held in the hand. The item is refused when the hand is empty
 * or its material has a section under BlackListedItems in the plugin config. The server version
 * decides whether the item is read through the older getItemInHand call or through the inventory's
 * main hand. Non-player senders get false, so Bukkit falls back to the command's usage text.
 */
package me.telvidex.com.nameit;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CommandClassLore implements CommandExecutor {
	/**
	 * Read when the executor is built, so NameIt.getInstance() must already return the plugin at
	 * that point.
	 */
	NameIt plugin = NameIt.getInstance();
	String ver= Bukkit.getVersion();
	Boolean ver17 = ver.contains("1.7");
	Boolean ver18 = ver.contains("1.8");
	@SuppressWarnings("deprecation")
@Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) return false;
		Player p = (Player) sender;
        if (p.hasPermission("nameit.lore") || p.hasPermission("nameit.*")) {
            if (args.length > 0) {
            	ArrayList<String> lorelist = new ArrayList<>();
            	if (args.length>1) {
            		// Runs i from 1 to args.length and reads args[i-1], so every argument, the
            		// first included, is added: "/loreit &aSharp Blade" gives two lines, a green
            		// "Sharp" and then "Blade".
            		for (int i=1;i<=args.length;i++) {
            			lorelist.add(ChatColor.translateAlternateColorCodes('&', args[i-1]));
            		}
            	} else {
            		lorelist.add(ChatColor.translateAlternateColorCodes('&', args[0]));
            	}
    			// A Bukkit version string containing 1.8, or a server version string containing
    			// 1.7, selects the legacy hand call; any other version uses getItemInMainHand.
    			boolean is18 = Bukkit.getBukkitVersion().contains("1.8");
    			if (is18 || ver17) {
    				if ((p.getItemInHand() == null || p.getItemInHand().getType() == Material.AIR
    						    || plugin.getConfig().getConfigurationSection("BlackListedItems."+p.getItemInHand().getType().toString()) != null)) {
    					p.sendMessage(ChatColor.BOLD + "Hold an applicable item!(Some items might be blacklisted!)");
    				} else {
    					ItemStack item = p.getItemInHand();
    					ItemMeta meta = item.getItemMeta();
    					meta.setLore(lorelist);
    					item.setItemMeta(meta);
    					p.sendMessage(ChatColor.BOLD +""+ ChatColor.DARK_AQUA + "LoredIt!");

    				}
    			} else {
    				if (p.getInventory()
    						.getItemInMainHand() == null || p.getInventory()
    				            	.getItemInMainHand().getType() == Material.AIR || plugin.getConfig().getConfigurationSection("BlackListedItems."+p.getInventory().getItemInMainHand().getType().toString()) != null) {
    					p.sendMessage(ChatColor.BOLD + "Hold an applicable item!(Some items might be blacklisted!)");
    				} else {
    					ItemStack item = p.getInventory().getItemInMainHand();
    					ItemMeta meta = item.getItemMeta();
    					meta.setLore(lorelist);
    					item.setItemMeta(meta);
    					p.sendMessage(ChatColor.BOLD +""+ ChatColor.DARK_AQUA + "LoredIt!");
    				}
    			}
            } else {
                p.sendMessage(ChatColor.BOLD + "Usage: /loreit <yourtxt>");
                p.sendMessage(ChatColor.BOLD +"The lore can be only 1 word. If you use multiple words every word will go to a new line");
            }
        } else {
            p.sendMessage(ChatColor.BOLD +""+ ChatColor.RED + "You don't have the permission!");
        }
 return true;
    }
}
