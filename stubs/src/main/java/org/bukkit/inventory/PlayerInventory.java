// Stand-in for Bukkit's PlayerInventory: 36 slots and the held hotbar slot (0 to 8).
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

	private int heldItemSlot;

	public PlayerInventory() {
		super(36, "Inventory");
	}

	public void setHeldItemSlot(int slot) {
		heldItemSlot = slot;
	}

	public int getHeldItemSlot() {
		return heldItemSlot;
	}

	public ItemStack getItemInHand() {
		return getItem(heldItemSlot);
	}
}
