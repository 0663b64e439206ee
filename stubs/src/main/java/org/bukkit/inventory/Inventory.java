// Stand-in for Bukkit's Inventory: a titled row of slots, each empty (null) or holding one stack.
package org.bukkit.inventory;

public class Inventory {

	private final String title;
	private ItemStack[] items;

	public Inventory(int size, String title) {
		this.title = title;
		this.items = new ItemStack[size];
	}

	public String getTitle() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	/** Puts the item into the first empty slot, if there is one. */
	public void addItem(ItemStack item) {
		// A full inventory drops the item silently; Bukkit returns the leftovers.
		for (int i = 0; i < items.length; i++) {
			if (items[i] == null) {
				items[i] = item;
				return;
			}
		}
	}

	/** Empties the first slot whose stack is similar to the item. */
	public void removeItem(ItemStack item) {
		for (int i = 0; i < items.length; i++) {
			if (item.isSimilar(items[i])) {
				items[i] = null;
				return;
			}
		}
	}

	public void clear() {
		items = new ItemStack[items.length];
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	public void setContents(ItemStack[] items) {
		this.items = items.clone();
	}
}
