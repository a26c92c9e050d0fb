// Stand-in for the Bukkit API, not the real one: the running stand-in server's versions.
package org.bukkit;

public final class Bukkit {

    public static String getVersion() {
        return "stand-in (MC: " + Server.VERSION + ")";
    }

    public static String getBukkitVersion() {
        return Server.VERSION + "-R0.1-SNAPSHOT";
    }
}
