/*
 * On enable, publishes itself as the static instance, creates the default config, then wires the
 * df command and death listener, whose fields read that instance.
 */
package me.telvidex.com.dropfilter;

import org.bukkit.plugin.java.JavaPlugin;

public final class DropFilter extends JavaPlugin {

    public static DropFilter plugin;

    public static DropFilter getInstance() {
        return plugin;
    }

    @Override
    public void onEnable() {
        plugin = this;
        saveDefaultConfig();
        getCommand("df").setExecutor(new CommandClass());
        getServer().getPluginManager().registerEvents(new ListenerClass(), this);
    }
}
