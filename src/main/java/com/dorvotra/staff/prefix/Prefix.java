/*
 * Builds the chat tag "[Staff] " with dark gray brackets and blue text; getPrefix is static, so
 * callers need no Prefix object.
 */
package com.dorvotra.staff.prefix;

import com.dorvotra.staff.Main;

import org.bukkit.ChatColor;

public class Prefix {
	
	private Main main;
	
	public Prefix(Main main) {
		this.main=main;
	}
	
	public Prefix() {
		
	}
	
	public static String getPrefix() {
		return ChatColor.DARK_GRAY + "[" + ChatColor.BLUE + "Staff" + ChatColor.DARK_GRAY + "] ";
	}

}
