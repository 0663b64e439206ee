package com.dorvotra.staff.Events;

import com.dorvotra.staff.Main;
import com.dorvotra.staff.prefix.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Click handler of the /report menu: nothing leaves the menu, and a click on one of its items
 * reports the player named in the title to every staff.on holder.
 */
public class InventoryEvent implements Listener {
	
	private Main main;
	
	public InventoryEvent(Main main) {
		this.main = main;
	}
	
	@EventHandler
	public void onReportClick(InventoryClickEvent e) {
		// The menu is any inventory whose title starts with report.invname after & becomes §; the
		// rest of the title is taken as the reported name.
		String invname = main.getConfig().getString("report.invname").replaceAll("&", "§");
		String title = e.getInventory().getTitle();
		if(!title.startsWith(invname)) {
			return;
		}
		// This is cancelled before the checks below, so even a click that reports nothing moves no
		// item.
		e.setCancelled(true);
		ItemStack item = e.getCurrentItem();
		// Empty slots, and the clicker's own inventory below the menu, report nothing.
		if(item == null || !item.hasItemMeta() || e.getRawSlot() >= e.getInventory().getSize()) {
			return;
		}
		final Player player = (Player) e.getWhoClicked();
		// If invname is '§4Report: ', the title '§4Report: Bob' gives 'Bob'.
		final String target = title.substring(invname.length());
		final String reason = item.getItemMeta().getDisplayName();
		player.closeInventory();
		player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "Ton report a bien été envoyé !");
		// The reporter also gets this line when holding staff.on.
		Bukkit.getOnlinePlayers().stream().filter(players -> players.hasPermission("staff.on")).forEach(players -> players.sendMessage(Prefix.getPrefix() + ChatColor.RED + player.getName() + ChatColor.GRAY + " a report " + ChatColor.RED + target + ChatColor.GRAY + " pour " + reason));
	}

}
