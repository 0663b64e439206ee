/*
 * Builds a single-item ItemStack of a material; chained setName calls rewrite its display name,
 * and toItemStack hands back that same stack, so later calls still change it.
 */
package com.dorvotra.staff.utils;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {
	
	private ItemStack item;
	
	public ItemBuilder(Material material) {
		this.item = new ItemStack(material, 1);
	}
	
	public ItemBuilder setName(String name) {
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return this;
	}
	
	public ItemStack toItemStack() {
		return item;
	}

}
