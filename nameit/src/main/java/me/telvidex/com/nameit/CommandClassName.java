/*
 * Handles the rename command for a player: the arguments are joined with single spaces and set as
 * the display name of the item held in the hand. & colour codes are translated only for players
 * with nameit.colors or nameit.*. Items are refused when the hand is empty or their material has a
 * section under BlackListedItems in the plugin config. With no arguments the player gets a usage
 * text and a colour-code chart instead.
 */
package me.telvidex.com.nameit;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CommandClassName implements CommandExecutor {
	/**
	 * Read once when the executor is built, so the plugin instance must already be set by then.
	 */
	NameIt plugin =NameIt.getInstance();
	String ver= Bukkit.getVersion();
	Boolean ver17 = ver.contains("1.7");
	Boolean ver18 = ver.contains("1.8");
@SuppressWarnings("deprecation")
@Override
public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
	if (!(sender instanceof Player)) return false;
	Player p = (Player) sender;
	String coloredstr = "";
	if (p.hasPermission("nameit.rename") || p.hasPermission("nameit.*")) {
		if (args.length > 0) {
			if (p.hasPermission("nameit.colors") || p.hasPermission("nameit.*")) {
				// Each argument adds a space before it, and trim drops the leading ones, so
				// "/nameit &cSword X" gives "&cSword X".
				String joined =" ";
				for (int i=1;i<=args.length;i++) {
					joined = joined+" "+args[i-1];
				}
				coloredstr = ChatColor.translateAlternateColorCodes('&',joined.trim());
			} else {
				String text = " ";
				for (int i=1;i<=args.length;i++) {
					text = text+" "+args[i-1];
				}
				// Without the colour permission the codes stay as typed, so "&cSword" becomes the
				// literal name "&cSword".
				coloredstr = text.trim();
			}
			boolean is18 = Bukkit.getBukkitVersion().contains("1.8");
			// ver17 is fixed when the executor is built, while is18 is read on each command;
			// either one selects getItemInHand.
			if (is18 || ver17) {
				// A material counts as blacklisted when its name is present as a section key, for
				// example BlackListedItems.DIAMOND_SWORD, whatever that section contains.
				if (p.getItemInHand() == null || p.getItemInHand().getType() == Material.AIR || plugin.getConfig().getConfigurationSection("BlackListedItems."+p.getItemInHand().getType().toString()) != null) {
					p.sendMessage(ChatColor.BOLD + "Hold an applicable item!(Some items might be blacklisted!)");
				} else {
					ItemStack item = p.getItemInHand();
					ItemMeta meta = item.getItemMeta();
					meta.setDisplayName(coloredstr);
					item.setItemMeta(meta);
					p.sendMessage(ChatColor.BOLD +""+ ChatColor.DARK_AQUA + "NamedIt!");

				}
			} else {
				if (p.getInventory()
						.getItemInMainHand() == null || p.getInventory()
						.getItemInMainHand().getType() == Material.AIR ||  plugin.getConfig().getConfigurationSection("BlackListedItems."+p.getInventory().getItemInMainHand().getType().toString()) != null) {
					p.sendMessage(ChatColor.BOLD + "Hold an applicable item!(Some items might be blacklisted!)");
				} else {
					ItemStack item = p.getInventory()
							.getItemInMainHand();
					ItemMeta meta = item.getItemMeta();
					meta.setDisplayName(coloredstr);
					item.setItemMeta(meta);
					p.sendMessage(ChatColor.BOLD +""+ ChatColor.DARK_AQUA + "NamedIt!");
				}
			}
		} else {
			p.sendMessage(ChatColor.BOLD + "Usage: /nameit <yourtxt>");
			p.sendMessage(ChatColor.BOLD +"For colors use:");
			// Each chart line prints two codes, each styled with the effect it produces.
			p.sendMessage(ChatColor.BLACK + "&0  " + ChatColor.RESET + ChatColor.WHITE + "  &F");
			p.sendMessage(ChatColor.DARK_BLUE + "&1  " + ChatColor.RESET + ChatColor.BLUE + "  &9");
			p.sendMessage(ChatColor.DARK_GREEN + "&2  " + ChatColor.RESET + ChatColor.GREEN + "  &A");
			p.sendMessage(ChatColor.DARK_AQUA + "&3  " + ChatColor.RESET + ChatColor.AQUA + "  &B");
			p.sendMessage(ChatColor.DARK_RED + "&4  " + ChatColor.RESET + ChatColor.RED + "  &C");
			p.sendMessage(ChatColor.DARK_PURPLE + "&5  " + ChatColor.RESET + ChatColor.LIGHT_PURPLE + "  &D");
			p.sendMessage(ChatColor.DARK_GRAY + "&8  " + ChatColor.RESET + ChatColor.GRAY + "  &7");
			p.sendMessage(ChatColor.GOLD + "&6  " + ChatColor.RESET + ChatColor.YELLOW + "  &E");
			p.sendMessage(ChatColor.STRIKETHROUGH + "&M  " + ChatColor.RESET + ChatColor.UNDERLINE + "  &N");
			p.sendMessage(ChatColor.BOLD + "&L  " + ChatColor.RESET + ChatColor.ITALIC + "  &O");
			p.sendMessage(ChatColor.BOLD + "&K for magic!");
			p.sendMessage(ChatColor.BOLD + "&R to reset!");

		}
	} else {
		p.sendMessage(ChatColor.BOLD +""+ ChatColor.RED + "You don't have the permission!");
	}
	// Every player sender gets true, so Bukkit never shows its own usage text to players.
	return true;
}
}
