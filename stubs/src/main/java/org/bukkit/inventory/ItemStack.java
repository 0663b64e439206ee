// Stand-in for Bukkit's ItemStack: one item of a material, with a meta that is copied in and out.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private ItemMeta meta;

	/** The amount is left out: every stack here holds one item. */
	public ItemStack(Material type, int amount) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	public ItemMeta getItemMeta() {
		return meta == null ? new ItemMeta() : meta.copy();
	}

	public boolean setItemMeta(ItemMeta meta) {
		// A null meta throws here; Bukkit accepts it and clears the meta.
		this.meta = meta.copy();
		return true;
	}

	/** Same material and same display name. */
	public boolean isSimilar(ItemStack other) {
		return other != null && type == other.type && Objects.equals(getItemMeta().getDisplayName(), other.getItemMeta().getDisplayName());
	}
}
