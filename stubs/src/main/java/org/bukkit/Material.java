// Stand-in for the Bukkit API, not the real one: a handful of materials.
package org.bukkit;

public enum Material {
    AIR, DIRT, STONE, DIAMOND, IRON_INGOT, DIAMOND_SWORD
}
