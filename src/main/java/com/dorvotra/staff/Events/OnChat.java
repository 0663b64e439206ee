/*
 * Turns chat that starts with the configured chatstaff.prefix into a private staff channel: a
 * sender with permission.chatstaff has the public message cancelled and it is resent to every
 * online holder of that permission, while anyone else gets the configured no-permission error.
 * Messages without the prefix pass through unchanged, and every configured text has & turned into
 * § colour codes.
 */
package com.dorvotra.staff.Events;

import com.dorvotra.staff.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class OnChat implements Listener {

	private Main main;
	
	public OnChat(Main main) {
		this.main = main;
	}
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		final Player player = e.getPlayer();
		if(e.getMessage().startsWith(main.getConfig().getString("chatstaff.prefix").replaceAll("&", "§"))) {
			if(player.hasPermission("permission.chatstaff")) {
				e.setCancelled(true);
				// substring(1) drops exactly one leading character, so with a one-character prefix
				// such as "!" the text "!hello" arrives as "hello".
				Bukkit.getOnlinePlayers().stream().filter(players -> players.hasPermission("permission.chatstaff")).forEach(players -> players.sendMessage(main.getConfig().getString("prefix.chatstaff").replaceAll("&", "§") + main.getConfig().getString("chatstaff.namecolor").replaceAll("&", "§") + player.getName() + ChatColor.DARK_GRAY + ": " + main.getConfig().getString("chatstaff.chatstaffcolor").replaceAll("&", "§") + e.getMessage().substring(1)));
			}else {
				player.sendMessage(main.getConfig().getString("messages.messageserrornopermission").replaceAll("&", "§"));
			}
		}
	}
}
