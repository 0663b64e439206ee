// Stand-in for Bukkit's Material: the plug-in's items and a few for the console's give and pickup.
package org.bukkit;

public enum Material {
	BLAZE_ROD, EYE_OF_ENDER, REDSTONE_BLOCK, EMERALD_BLOCK, DIAMOND_SWORD, DIAMOND_ORE, COMPASS, DIAMOND, STONE, DIRT
}
