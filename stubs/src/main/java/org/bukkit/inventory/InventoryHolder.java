// Stand-in for Bukkit's InventoryHolder: the owner type of createInventory, always null here.
package org.bukkit.inventory;

public interface InventoryHolder {
}
