/*
 * Handles the /report and /staff commands and the click behaviour of the staff-mode hotbar tools
 * for a Bukkit plugin. onCommand checks permissions and parses the subcommands. Turning staff mode
 * on saves the player's inventory through a new PlayerManager, fills hotbar slots with tools and
 * adds the player's UUID to Main's moderateurs set; turning it off clears those again. The event
 * handlers block inventory clicks, pickups and block placement for anyone PlayerManager reports in
 * staff mode. onInteract turns right-clicks with the tools into chat-issued /staff subcommands, so
 * tools and typed commands share one code path. The static tool stacks and their metas are shared
 * by every instance and every staff player.
 */
package com.dorvotra.staff.commands;

import com.dorvotra.staff.Main;
import com.dorvotra.staff.managers.PlayerManager;
import com.dorvotra.staff.prefix.Prefix;
import com.dorvotra.staff.utils.ItemBuilder;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Acts both as the executor for the report and staff commands and as an event listener; the
 * handlers only fire once the instance is registered as a listener, and its only per-instance
 * state is the Main reference used for configuration reads.
 */
public class Commands implements Listener,CommandExecutor{

/**
 * Source of getConfig() for every configurable message and for the fly and spec tool names, which
 * onCommand and onInteract read fresh on each call.
 */
private Main main;
	
	public Commands(Main main) {
		this.main = main;
	}


	
	
        private static int recup = 0;
        private static int clickgui = 0;
        private static int vanished = 0;
        private static int leave = 0;
        /**
         * Tool stacks are static, so all instances and all staff players share them; onInteract
         * recognises a tool only by material plus display name, so these materials must stay in
         * step with the checks there (blaze rod for flight, eye of ender for spectator, redstone
         * and emerald blocks for the vanish toggle).
         */
        private static final ItemStack fly = new ItemStack(Material.BLAZE_ROD, 1);
        private static final ItemStack gm3 = new ItemStack(Material.EYE_OF_ENDER, 1);
        private static final ItemStack vanishoff = new ItemStack(Material.REDSTONE_BLOCK, 1);
        private static final ItemStack vanish = new ItemStack(Material.EMERALD_BLOCK, 1);
        /**
         * Metas are taken once when the class loads; edits to them reach the stacks only through
         * the setItemMeta calls in the staff on branch, which run before the stacks are placed in
         * the hotbar.
         */
        private static final ItemMeta flymeta = fly.getItemMeta();
        private static final ItemMeta gm3meta = gm3.getItemMeta();
        private static final ItemMeta vanishoffmeta = vanishoff.getItemMeta();
        private static final ItemMeta vanishmeta = vanish.getItemMeta();

        private Player player;

        public Inventory inv;
	    /**
	     * Bukkit answers a false return by sending the usage text defined for the command, if
	     * there is one.
	     */
	    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	    	 // Only players can run these commands because later steps open inventories, change
	    	 // game mode and fill hotbar slots; other senders get the configured error text, with
	    	 // & turned into the § colour marker so config authors can write & codes.
	    	 if (!(sender instanceof Player)) {
 		        sender.sendMessage(main.getConfig().getString("messages.messageserroronlyplayer").replaceAll("&", "§"));
 		        return false;
 		    }
	    	 Player p = (Player) sender;
	    	 
	    	  // The gate uses command.getLabel(), the registered command name, not the alias
	    	  // typed, so every alias of a command whose name starts with staff needs staff.on,
	    	  // while a command registered as report is not gated here. Example: a player without
	    	  // staff.on typing /staff on gets the configured no-permission text and nothing else
	    	  // runs.
	    	  if( (command.getLabel().startsWith("staff") )&& (!sender.hasPermission("staff.on"))) {
	    		  p.sendMessage(main.getConfig().getString("messages.messageserrornopermission").replaceAll("&", "§"));
	    	        return false;
	    		  }

				// /report takes exactly one argument, the name of an online player; zero names or
				// two names both get the select-player message.
				if (label.equalsIgnoreCase("report")) {
					if (args.length != 1) {
						p.sendMessage(Prefix.getPrefix() + main.getConfig().getString("messageserror.selectplayer").replaceAll("&", "§"));
						return false;
					}
					String targetName = args[0];
					// Bukkit.getPlayer returns null when no online player matches, so offline or
					// unknown names stop here with the configured error.
					if (Bukkit.getPlayer(targetName) == null) {
						p.sendMessage(Prefix.getPrefix() + main.getConfig().getString("messageserror.inexistantplayer").replaceAll("&", "§"));
						return false;
					}
					final Player target = Bukkit.getPlayer(targetName);
					// Builds a one-row, 9-slot menu with no holder, titled with the configured
					// report name followed by the target's name; for /report Steve and a
					// configured name of &cReport: the title becomes §cReport: Steve.
					final Inventory inv = Bukkit.createInventory(null, 9, main.getConfig().getString("report.invname").replaceAll("&", "§") + target.getName());
					// Slots 0 and 1 carry the two reason items; the other seven slots stay empty.
					inv.setItem(0, new ItemBuilder(Material.DIAMOND_SWORD).setName("§4ForceField").toItemStack());
					inv.setItem(1, new ItemBuilder(Material.DIAMOND_ORE).setName("§4Xray").toItemStack());
					// Nothing in this branch returns, so control falls through to the staff check
					// below, which does nothing because the label is not staff; onInventoryClick
					// cancels clicks in this menu only while the reporter is in staff mode.
					p.openInventory(inv);
				}

				// The /staff handling is a series of independent blocks run one after another: the
				// first handles one-word subcommands, then each later block checks for two words
				// and its own subcommand (spoofer, fly, safemode, spec, vanish). Each else side
				// returns early for the known one-word subcommands. Example: /staff fly with no
				// second word passes the spoofer block untouched, the fly block's else prints the
				// fly usage line, and the final check stays silent because fly is a known word.
				if ((sender instanceof Player) && label.equalsIgnoreCase("staff")) {
						// /staff with no arguments only points the player to /staff help.
						if (args.length == 0) {
							p.sendMessage(Prefix.getPrefix() + ChatColor.DARK_RED +"Pour de l'aide, veuillez faire" + ChatColor.YELLOW + "/staff help");
							return false;
						}
					
						if (args.length == 1) {
							if(args[0].equalsIgnoreCase("on")) {
								// A player already in staff mode gets a notice, and no second
								// PlayerManager is created or saved.
								if (PlayerManager.isInStaffMode(p)) {
								    	p.sendMessage(Prefix.getPrefix() + ChatColor.RED + "Mode Staff déjà activé !");
								} else {
								    	PlayerManager pm = new PlayerManager(p);
								        	pm.init();
								        	// saveInventory runs before slots 3, 4 and 6 are
								        	// overwritten below; the off branch clears the
								        	// inventory and then calls giveInventory on the
								        	// manager it gets back from getFromPlayer.
								        	pm.saveInventory();
										flymeta.setDisplayName(main.getConfig().getString("items.flystick").replaceAll("&", "§"));
											    	 ArrayList<String> flyarray = new ArrayList<String>();
								            flyarray.add("jesuislore");
								            flyarray.add("jenmaisunautre");
								            flymeta.setLore(flyarray);

								            // These display names are matched literally in
								            // onInteract (red Vanish: off on the redstone block,
								            // green Vanish: on on the emerald block), so changing
								            // the text or colour here stops the toggle from being
								            // recognised.
								            vanishmeta.setDisplayName(ChatColor.GREEN + "Vanish: on");
								            vanishoffmeta.setDisplayName(ChatColor.RED + "Vanish: off");
								            vanishoff.setItemMeta(vanishoffmeta);
								            vanish.setItemMeta(vanishmeta);

								        	fly.setItemMeta(flymeta);

								        	// The spec tool name comes from items.specstick, the
								        	// same key onInteract compares against, so both sides
								        	// follow the config.
								        	gm3meta.setDisplayName(main.getConfig().getString("items.specstick").replaceAll("&", "§"));
								        	ArrayList<String> gm3array = new ArrayList<String>();
								            gm3array.add("jesuislore");
								            gm3array.add("jenmaisunautre");
								            gm3meta.setLore(gm3array);
								        	gm3.setItemMeta(gm3meta);
								        	// Hotbar layout: slot 3 holds the spectator tool, slot
								        	// 4 the fly tool and slot 6 the vanish toggle in its
								        	// off state; the vanish subcommand later swaps slot 6
								        	// between the two toggle blocks.
								        	p.getInventory().setItem(3, gm3);
								        	p.getInventory().setItem(4, fly);
								        	p.getInventory().setItem(6, vanishoff);
								        	p.sendMessage(Prefix.getPrefix() + main.getConfig().getString("messages.staffmodeon").replaceAll("&", "§"));
								        	// Durations are in ticks, so 200000 ticks at 20 per
								        	// second is 10000 seconds, about 2 hours 47 minutes;
								        	// amplifier 1 means level II. The off branch strips
								        	// all active effects, these included.
								        	p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 200000, 1));
								        	p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 200000, 1));
								        	// Survival and spectator both become creative, so the
								        	// spec tool, which only acts from creative or
								        	// spectator, works at once; adventure mode is left as
								        	// it is.
								        	if(p.getGameMode() == GameMode.SURVIVAL)
								        	{
								        		p.setGameMode(GameMode.CREATIVE);
								        	}
								        	if(p.getGameMode() == GameMode.SPECTATOR)
								        	{
								        		p.setGameMode(GameMode.CREATIVE);
								        	}
								        	// The UUID added to Main's moderateurs set here is
								        	// removed again in the off branch.
								        	Main.getInstance().moderateurs.add(p.getUniqueId());
								}
							} else if(args[0].equalsIgnoreCase("off")) {
								// Turning off requires staff mode; otherwise the player is told
								// they must be in it.
								if (PlayerManager.isInStaffMode(p)) {
									p.sendMessage(Prefix.getPrefix() + main.getConfig().getString("messages.staffmodeoff").replaceAll("&", "§"));
						            // Clearing removes the staff tools before giveInventory below
						            // hands back what was saved.
						            p.getInventory().clear();
						            if(p.getGameMode() == GameMode.CREATIVE) {
						            	if (PlayerManager.isInStaffMode(p)) {
						            p.setGameMode(GameMode.SURVIVAL);
						            	}
						            }
						            // Flight is disabled and fly speed goes back to Bukkit's
						            // default of 0.1, undoing the 0.3 set by /staff fly on.
						            p.setAllowFlight(false);
						            p.setFlying(false);
						            p.setFlySpeed(0.1f);
						            // Removes every active effect, not only the speed, night
						            // vision and invisibility added by staff mode, so effects the
						            // player had beforehand are lost too.
						            for (PotionEffect effect : p.getActivePotionEffects()) {
						            	p.removePotionEffect(effect.getType());
						            }
						            p.setAllowFlight(false);
						            Main.getInstance().moderateurs.remove(p.getUniqueId());
						            // Restores the list and display names that /staff spoofer on
						            // blanked.
						            p.setPlayerListName(p.getName());
						            p.setDisplayName(p.getName());
						            // Level and experience are both reset to zero on leaving staff
						            // mode.
						            p.setLevel(0);
						            p.setExp(0);
						            // Covers a player left in spectator by /staff spec on; the
						            // creative case was handled above.
						            if(p.getGameMode() == GameMode.SPECTATOR)
						            {
						            p.setGameMode(GameMode.SURVIVAL);
						            }
						            // giveInventory runs before destroy, so the manager is still
						            // in place while the saved items are handed back.
						            PlayerManager pm = PlayerManager.getFromPlayer(p);
						            pm.giveInventory();
						            pm.destroy();
						    } else {
						    	p.sendMessage(Prefix.getPrefix() + ChatColor.RED + "Tu dois être en mode staff !");
						    	}
							} else if(args[0].equalsIgnoreCase("help")) {
								// help is not followed by a return, so the later blocks still run;
								// the first block's else then returns false for help.
								help(p);
						    } else if (args.length == 2) {
						    	if(args[0].equalsIgnoreCase("spoofer")) {
					           		if(args[1].equalsIgnoreCase("on")) {
					           			return false;
									}
					           		if(args[1].equalsIgnoreCase("off")) {
										return false;
									}
					           	} else if(args[0].equalsIgnoreCase("fly")) {
					          		if(args[1].equalsIgnoreCase("on")) {
					           			return false;
									}
					          		if(args[1].equalsIgnoreCase("off")) {
										return false;
									}
					          	} else if(args[0].equalsIgnoreCase("spec")) {
					          		if(args[1].equalsIgnoreCase("on")) {
					           			return false;
									}
					          		if(args[1].equalsIgnoreCase("off")) {
										return false;
									}
					          	} else if(args[0].equalsIgnoreCase("safemode")) {
					          		if(args[1].equalsIgnoreCase("on")) {
					           			return false;
									}
					          		if(args[1].equalsIgnoreCase("off")) {
										return false;
									}
				          		} else if(args[0].equalsIgnoreCase("vanish")) {
				          			if(args[1].equalsIgnoreCase("on")) {
				           				return false;
									}
				          			if(args[1].equalsIgnoreCase("off")) {
										return false;
									}
				          		}
						    }
						}
						// Spoofer block. A two-word command from a player not in staff mode falls
						// to the final else and gets the must-be-in-staff-mode notice here; vanish
						// is skipped because the vanish block answers it itself. For two-word fly,
						// safemode, spec and spoofer commands this is the only place that notice
						// is sent.
						if (args.length == 2) {
							if (PlayerManager.isInStaffMode(p)) {
								if (args[0].equalsIgnoreCase("spoofer")) {
					           		if (args[1].equalsIgnoreCase("on")) {
					           			// Blanking both names hides the player's name in the tab
					           			// list and in chat; off restores the account name.
					           			p.setPlayerListName("");
							            p.setDisplayName("");
							            p.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "Spoofer activé");
							   		}
					           		if(args[1].equalsIgnoreCase("off")) {
						            	p.setPlayerListName(p.getName());
						            	p.setDisplayName(p.getName());
					           			p.sendMessage(Prefix.getPrefix() + ChatColor.RED + "Spoofer désactivé");
							   		} else {
							   			// This else belongs to the off test only, so after on has
							   			// run the call returns here, and a second word other than
							   			// on or off gets the usage line.
							   			if (args[1].equalsIgnoreCase("on")) {
							   				return false;
							   			}
							   			p.sendMessage(Prefix.getPrefix() + ChatColor.YELLOW + "Utiliser: spoofer" + ChatColor.GREEN + " on" + ChatColor.YELLOW + "/" + ChatColor.RED + "off");
							   		}
								}
							} else if (args.length == 1) {
								if (args[0].equalsIgnoreCase("help")) {
									
								}
							} else if(args[0].equalsIgnoreCase("vanish")) {
							} else {
								p.sendMessage(Prefix.getPrefix() + ChatColor.RED + "Tu dois être en mode staff !");
						    }
						} else {
							// For one-word commands, the known subcommands on, off, report and
							// help end the call here; each later block repeats this list in its
							// own else.
							if (args[0].equalsIgnoreCase("on")) {
								return false;
							}
							if (args[0].equalsIgnoreCase("off")) {
								return false;
							}
							if (args[0].equalsIgnoreCase("report")) {
								return false;
							}
							if (args[0].equalsIgnoreCase("help")) {
								return false;
							}
							if (args.length == 2) {
				           		p.sendMessage(Prefix.getPrefix() + ChatColor.YELLOW + "Utiliser: spoofer" + ChatColor.GREEN + " on" + ChatColor.YELLOW + "/" + ChatColor.RED + "off");
							} else if (args[0].equalsIgnoreCase("spoofer")) {
								// /staff spoofer with no second word gets the spoofer usage line.
								p.sendMessage(Prefix.getPrefix() + ChatColor.YELLOW + "Utiliser: spoofer" + ChatColor.GREEN + " on" + ChatColor.YELLOW + "/" + ChatColor.RED + "off");
							}
						}
						// Fly block: on allows flight, starts flying and sets speed 0.3, three
						// times the 0.1 default; off restores 0.1. Only staff-mode players reach
						// these actions, and the fly tool in onInteract sends these same
						// subcommands.
						if (args.length == 2) {
							if (PlayerManager.isInStaffMode(p)) {
								if (args[0].equalsIgnoreCase("fly")) {
					           		if (args[1].equalsIgnoreCase("on")) {
					           			p.setAllowFlight(true);
									    p.setFlying(true);
									    p.setFlySpeed(0.3f);
									    p.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "Fly activé");
									}
					           		if (args[1].equalsIgnoreCase("off")) {
								     	p.setAllowFlight(false);
								     	p.setFlying(false);
								     	p.setFlySpeed(0.1f);
							         	p.sendMessage(Prefix.getPrefix() + ChatColor.RED + "Fly désactivé");
								    } else {
								    	// Same pattern as the spoofer block: on returns here, and
								    	// anything other than on or off gets the fly usage line.
								    	if (args[1].equalsIgnoreCase("on")) {
								    		return false;
								    	}
								    	p.sendMessage(Prefix.getPrefix() + ChatColor.YELLOW + "Utiliser: fly" + ChatColor.GREEN + " on" + ChatColor.YELLOW + "/" + ChatColor.RED + "off");
								    }
								}
							}
						} else {
							if (args[0].equalsIgnoreCase("on")) {
								return false;
							}
							if (args[0].equalsIgnoreCase("off")) {
								return false;
							}
							if (args[0].equalsIgnoreCase("report")) {
								return false;
							}
							if (args[0].equalsIgnoreCase("help")) {
								return false;
							}
							if (args.length == 2) {
				           		p.sendMessage(Prefix.getPrefix() + ChatColor.YELLOW + "Utiliser: fly" + ChatColor.GREEN + " on" + ChatColor.YELLOW + "/" + ChatColor.RED + "off");
							} else if (args[0].equalsIgnoreCase("fly")) {
								// /staff fly with no second word gets the fly usage line.
								p.sendMessage(Prefix.getPrefix() + ChatColor.YELLOW + "Utiliser: fly" + ChatColor.GREEN + " on" + ChatColor.YELLOW + "/" + ChatColor.RED + "off");
							}
						}
                     	// SafeMode block: membership is the player's UUID in Main's SafeMode set,
                     	// checked through PlayerManager.isInSafeMode, so on while already in it
                     	// and off while not in it only send the configured notices.
                     	if (args.length == 2) {
                     		if (PlayerManager.isInStaffMode(p)) {
               			    	if(args[0].equalsIgnoreCase("safemode")) {
                     		     	if(args[1].equalsIgnoreCase("on")) {
                     		     		if (!PlayerManager.isInSafeMode(p)) {
							               	p.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "SafeMode activé");
							               	Main.getInstance().SafeMode.add(p.getUniqueId());
                     		     		} else {
                     		     			p.sendMessage(Prefix.getPrefix() + main.getConfig().getString("messages.alreadyinsafemode").replaceAll("&", "§"));
                     		     		}
                     		     	}
            		     			if(args[1].equalsIgnoreCase("off")) {
                     		     		if (PlayerManager.isInSafeMode(p)) {
                     		     			p.sendMessage(Prefix.getPrefix() + ChatColor.RED + "SafeMode désactivé");
                     		     			Main.getInstance().SafeMode.remove(p.getUniqueId());
                     		     		} else {
                     		     			p.sendMessage(Prefix.getPrefix() + main.getConfig().getString("messages.alreadyinsafemodeoff").replaceAll("&", "§"));
                     		     		}
                     		     	} else  if (args[1].equalsIgnoreCase("on")) {
                     		     	} else {
                     		     		// Reached only when the second word is neither on nor off.
                     		     		p.sendMessage(Prefix.getPrefix() + ChatColor.YELLOW + "Utiliser: fly" + ChatColor.GREEN + " on" + ChatColor.YELLOW + "/" + ChatColor.RED + "off");
                     		     	}
                     			}
                     		}
                     	} else {
                     		if (args[0].equalsIgnoreCase("on")) {
                     			return false;
                     		}
                     		if (args[0].equalsIgnoreCase("off")) {
                     			return false;
                     		}
                     		if (args[0].equalsIgnoreCase("report")) {
                     			return false;
                     		}
                     		// From this block on, safemode is also in the early-return list, so
                     		// /staff safemode with no second word returns here.
                     		if (args[0].equalsIgnoreCase("safemode")) {
                     			return false;
                     		}
                     		if (args[0].equalsIgnoreCase("help")) {
                     			return false;
                     		}
							if (args.length == 2) {
				           		p.sendMessage(Prefix.getPrefix() + ChatColor.YELLOW + "Utiliser: fly" + ChatColor.GREEN + " on" + ChatColor.YELLOW + "/" + ChatColor.RED + "off");
							} else if (args[0].equalsIgnoreCase("safemode")) {
								p.sendMessage(Prefix.getPrefix() + ChatColor.YELLOW + "Utiliser: fly" + ChatColor.GREEN + " on" + ChatColor.YELLOW + "/" + ChatColor.RED + "off");
							}
     					}
     					// Spec block: on switches to spectator, off switches back to creative, the
     					// mode staff on leaves the player in; the spec tool sends these
     					// subcommands based on the current game mode.
     					if (args.length == 2) {
               				if (PlayerManager.isInStaffMode(p)) {
               					if(args[0].equalsIgnoreCase("spec") ) {
                     				if(args[1].equalsIgnoreCase("on")) {
                     					p.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "Mode spectateur activé !");
                     					p.setGameMode(GameMode.SPECTATOR);
                     				}
                     				if (args[1].equalsIgnoreCase("off")) {
                     					p.sendMessage(Prefix.getPrefix() + ChatColor.RED + "Mode spectateur désactivé !");
										p.setGameMode(GameMode.CREATIVE);
                     				} else {
                     					if(args[1].equalsIgnoreCase("on")) {
                     						return false;
                     					}
                     					p.sendMessage(Prefix.getPrefix() + ChatColor.YELLOW + "Utiliser: spec2" + ChatColor.GREEN + " on" + ChatColor.YELLOW + "/" + ChatColor.RED + "off");
                     				}
								}
               				}
               			} else {
               				if (args[0].equalsIgnoreCase("on")) {
               					return false;
               				}
               				if (args[0].equalsIgnoreCase("report")) {
               					return false;
               				}
               				if (args[0].equalsIgnoreCase("safemode")) {
               					return false;
               				}
               				if (args[0].equalsIgnoreCase("off")) {
               					return false;
               				}
               				if (args[0].equalsIgnoreCase("help")) {
               					return false;
               				}
							if (args.length == 2) {
				           		p.sendMessage(Prefix.getPrefix() + ChatColor.YELLOW + "Utiliser: spec1" + ChatColor.GREEN + " on" + ChatColor.YELLOW + "/" + ChatColor.RED + "off");
							} else if (args[0].equalsIgnoreCase("spec")) {
								// /staff spec with no second word gets the spec usage line.
								p.sendMessage(Prefix.getPrefix() + ChatColor.YELLOW + "Utiliser: spec" + ChatColor.GREEN + " on" + ChatColor.YELLOW + "/" + ChatColor.RED + "off");
							}
               			}
						// Vanish block: on adds level II invisibility for 200000 ticks and puts
						// the green toggle in slot 6; off removes the effect and puts the red
						// toggle back. onInteract tells which state a player is in by which of the
						// two blocks they click.
						if (args.length == 2) {
							if (PlayerManager.isInStaffMode(p)) {
	               				if (args[0].equalsIgnoreCase("vanish")) {
	               					if (args[1].equalsIgnoreCase("on")) {
	               						p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 200000, 1));
	               						// removeItem takes out stacks matching the shared red
	               						// toggle wherever they sit, so the green toggle placed in
	               						// slot 6 does not end up alongside it.
	               						p.getInventory().removeItem(vanishoff);
	                    				p.getInventory().setItem(6, vanish);
										p.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "Mode vanish activé");
	               					}
	               					if (args[1].equalsIgnoreCase("off")) {
	               						p.removePotionEffect(PotionEffectType.INVISIBILITY);
	               						p.getInventory().removeItem(vanish);
	                    				p.getInventory().setItem(6, vanishoff);
										p.sendMessage(Prefix.getPrefix() + ChatColor.RED + "Mode vanish désactivé !");
	               					} else {
	               						if(args[1].equalsIgnoreCase("on")) {
	               							return false;
	               						}
	               						p.sendMessage(Prefix.getPrefix() + ChatColor.YELLOW + "Utiliser: vanish" + ChatColor.GREEN + " on" + ChatColor.YELLOW + "/" + ChatColor.RED + "off");
	               					}
	               				}
	               			} else {
	               				if (!PlayerManager.isInStaffMode(p)) {
	                    			if(args[0].equalsIgnoreCase("vanish")) {
	       			                 	if(args[1].equalsIgnoreCase("on")) {
		                  					p.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "Mode vanish activé !"); 
		                  				}
	                     				if(args[1].equalsIgnoreCase("off")) {
	                  						p.sendMessage(Prefix.getPrefix() + ChatColor.RED + "Mode vanish désactivé !");
	                     				}	
	                    			} 
	               				}
	               			}
						} else {
							if (args[0].equalsIgnoreCase("on")) {
								return false;
							}
							if (args[0].equalsIgnoreCase("off")) {
								return false;
							}
							if (args[0].equalsIgnoreCase("report")) {
								return false;
							}
							if (args[0].equalsIgnoreCase("safemode")) {
								return false;
							}
							if (args[0].equalsIgnoreCase("help")) {
								return false;
							}
							if (args.length == 2) {
				           		p.sendMessage(Prefix.getPrefix() + ChatColor.YELLOW + "Utiliser: vanish" + ChatColor.GREEN + " on" + ChatColor.YELLOW + "/" + ChatColor.RED + "off");
							} else if (args[0].equalsIgnoreCase("vanish")) {
								p.sendMessage(Prefix.getPrefix() + ChatColor.YELLOW + "Utiliser: vanish" + ChatColor.GREEN + " on" + ChatColor.YELLOW + "/" + ChatColor.RED + "off");
							}
						}
						// Last check: a first word outside the known subcommands gets Commande
						// inconnue. One-word on, off, report, help and safemode do not reach this
						// point because earlier blocks return for them.
						if (args.length == 1) {
							if (args[0].equalsIgnoreCase("on")) {
							} else if (args[0].equalsIgnoreCase("off")) {
							} else if (args[0].equalsIgnoreCase("help")) {
							} else if (args[0].equalsIgnoreCase("report")) {
							} else if (args[0].equalsIgnoreCase("safemode")) {
							} else if (args[0].equalsIgnoreCase("spoofer")) {
							} else if (args[0].equalsIgnoreCase("fly")) {
							} else if (args[0].equalsIgnoreCase("spec")) {	
							} else if (args[0].equalsIgnoreCase("vanish")) {	
							} else {
								p.sendMessage(Prefix.getPrefix() + ChatColor.DARK_RED +"Commande inconnue");
							}
						} else {
							// For two or more words the known list leaves out on, off and help, so
							// /staff on extra, with exactly two words, gets Commande inconnue.
							if (args[0].equalsIgnoreCase("spoofer")) {
							} else if (args[0].equalsIgnoreCase("spec")) {
							} else if (args[0].equalsIgnoreCase("safemode")) {
							} else if (args[0].equalsIgnoreCase("report")) {
							} else if (args[0].equalsIgnoreCase("fly")) {
							} else if (args[0].equalsIgnoreCase("vanish")) {
							} else {
								p.sendMessage(Prefix.getPrefix() + ChatColor.DARK_RED +"Commande inconnue");
							}
						}
                }
				return false;
				
		}
        
	    /**
	     * Cancels every inventory click by a staff-mode player, which keeps the hotbar tools in
	     * place and also stops item moves in the report menu while in staff mode.
	     */
	    @EventHandler
	    public void onInventoryClick(InventoryClickEvent event) {
	        if (PlayerManager.isInStaffMode(event.getWhoClicked())) {
	            event.setCancelled(true);
	        }
	    }
	    
	    @EventHandler
	    public void onPlayerPickup(PlayerPickupItemEvent e) {
	        Player player = e.getPlayer();
	        if (PlayerManager.isInStaffMode(player)) {
	        	e.setCancelled(true);
	        }
	    }

	    @EventHandler
	    public void onPlaceBlock(BlockPlaceEvent e) {
	        Player player = e.getPlayer();
	        if (PlayerManager.isInStaffMode(player)) {
	        	e.setCancelled(true);
	        }
	    }
	    
	    @EventHandler
	    public void onInteract(PlayerInteractEvent e) {
	        Player player = e.getPlayer();
	        ItemStack item = e.getItem();
	        // Only right-clicks, on a block or in the air, go further; every other action returns
	        // here.
	        if (e.getAction() != Action.RIGHT_CLICK_BLOCK && e.getAction() != Action.RIGHT_CLICK_AIR) {
	            return;
	        }
	        // empty hand: no staff item to handle
	        if (item == null) {
	            return;
	        }
	        // Fly tool: the current allowFlight flag picks the command. With flight off, a
	        // right-click sends /staff fly on; a second right-click, now with flight allowed,
	        // sends /staff fly off.
	        if (PlayerManager.isInStaffMode(player)) {
	            if (item.getType() == Material.BLAZE_ROD) {
	                if (item.hasItemMeta()) {
	                    if (item.getItemMeta().hasDisplayName()) {
	                        // Compared against the current items.flystick value with & translated,
	                        // the same text used to name the stick in staff on; if the config
	                        // value changes, sticks already handed out stop matching.
	                        if (item.getItemMeta().getDisplayName().equalsIgnoreCase(main.getConfig().getString("items.flystick").replaceAll("&", "§"))) {
	                        	if(player.getAllowFlight()== false && e.getAction() == Action.RIGHT_CLICK_AIR) {
	            				    // A chat line that starts with / is run as a command for the
	            				    // player, so it goes through onCommand like a typed one.
	            				    player.chat("/staff fly on");
	            		        } else if(player.getAllowFlight()== false && e.getAction() == Action.RIGHT_CLICK_BLOCK) {
	               				    player.chat("/staff fly on");
	               		    	} else if(player.getAllowFlight()== false && e.getAction() == Action.LEFT_CLICK_BLOCK) {
	               		    		player.chat("/staff fly on");
	               		    	} else if(player.getAllowFlight()== false && e.getAction() == Action.LEFT_CLICK_AIR) {
	               		    		player.chat("/staff fly on");
	               		    	} else if(player.getAllowFlight()== true && e.getAction() == Action.RIGHT_CLICK_AIR) {
	               		    		player.chat("/staff fly off");
	               		    	} else if(player.getAllowFlight()== true && e.getAction() == Action.RIGHT_CLICK_BLOCK) {
	               		    		player.chat("/staff fly off");
	               		    	} else if(player.getAllowFlight()== true && e.getAction() == Action.LEFT_CLICK_AIR) {
	               		    		player.chat("/staff fly off");
	               		    	} else if(player.getAllowFlight()== true && e.getAction() == Action.LEFT_CLICK_BLOCK) {
	               		    		player.chat("/staff fly off");
	               		    	}
	                        }
	                    }
	                }
	            }
	        }
	        
	        // Spec tool: in spectator it sends spec off, in creative spec on, and in survival or
	        // adventure it does nothing.
	        if (PlayerManager.isInStaffMode(player)) {
	        	if (item.getType() == Material.EYE_OF_ENDER) {
	        		if (item.hasItemMeta()) {
	        			if (item.getItemMeta().hasDisplayName()) {
	        				if (item.getItemMeta().getDisplayName().equalsIgnoreCase(main.getConfig().getString("items.specstick").replaceAll("&", "§"))) {
	        					if (e.getAction() == Action.LEFT_CLICK_AIR) {
	        						if(player.getGameMode() == GameMode.SPECTATOR) {
	        							player.chat("/staff spec off");
	        						} else {
	        							if(player.getGameMode() == GameMode.CREATIVE) {
	        								player.chat("/staff spec on");
	        							}
	        						}
	        					} else {
	        						if (e.getAction() == Action.RIGHT_CLICK_AIR) {
	        							if(player.getGameMode() == GameMode.SPECTATOR) {
	        								player.chat("/staff spec off");
	        							} else {
	        								if(player.getGameMode() == GameMode.CREATIVE) {
	        									player.chat("/staff spec on");
	        								}
	        							}
	        						} else {
	        							if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
	        								if(player.getGameMode() == GameMode.SPECTATOR) {
	        									player.chat("/staff spec off");
	        								} else {
	        									if(player.getGameMode() == GameMode.CREATIVE) {
	        										player.chat("/staff spec on");
	        									}
	        								}
	        							} else {
	        								if (e.getAction() == Action.LEFT_CLICK_BLOCK) {
	        									if(player.getGameMode() == GameMode.SPECTATOR) {
	        										player.chat("/staff spec off");
	        									} else {
	        										if(player.getGameMode() == GameMode.CREATIVE) {
	        											player.chat("/staff spec on");
	        										}
	        									}
	        								}
	        							}
	        						}
	        					}
	        				}
	        			}
	        		}
	        	}
	        }
	        if (e.getAction() != Action.RIGHT_CLICK_BLOCK && e.getAction() != Action.RIGHT_CLICK_AIR) {
	            return;
	        }
	        // Red toggle, the vanish-off state: adds invisibility, then runs vanish on, which puts
	        // the green block in slot 6, and spoofer on, which blanks the names.
	        if(item.getType() == Material.REDSTONE_BLOCK) {
		   	  	 if(item.hasItemMeta()) {
		   	  		 if(PlayerManager.isInStaffMode(player)) {
			   	            if(item.getItemMeta().hasDisplayName()) {
				   	                 if(item.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.RED + "Vanish: off")) {
				   	                	vanished = 1;
				   	                		if(e.getAction() == Action.RIGHT_CLICK_AIR) {
					                			player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 200000, 1));
	              			      			    player.chat("/staff vanish on");
	              			      			    player.chat("/staff spoofer on");
					                		} else if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
					                			player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 200000, 1));
	              			      			    player.chat("/staff vanish on");
	              			      			    player.chat("/staff spoofer on");
				                			} else if (e.getAction() == Action.LEFT_CLICK_AIR) {
				                				player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 200000, 1));
	              			      			    player.chat("/staff vanish on");
	              			      			    player.chat("/staff spoofer on");
				                			}
				   	  		 		}
	              			 	}
		   	  	 		}
		   	  		}
	        }
	        // Green toggle, the vanish-on state: removes invisibility and undoes the red branch
	        // with vanish off, which puts the red block back in slot 6, and spoofer off.
	        if(item.getType() == Material.EMERALD_BLOCK) {
		 	  	 if(PlayerManager.isInStaffMode(player)) {
		 	  		 if(item.hasItemMeta()) {
		 	            if(item.getItemMeta().hasDisplayName()) {
		 	                 if(item.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + "Vanish: on")) {
		 	                	vanished = 0;	
				                		if(e.getAction() == Action.RIGHT_CLICK_AIR) {
				                			player.removePotionEffect(PotionEffectType.INVISIBILITY);
				                			    player.chat("/staff vanish off");
				                			    player.chat("/staff spoofer off");
				                		} else if(e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				                			player.removePotionEffect(PotionEffectType.INVISIBILITY);
				                			    player.chat("/staff vanish off");
				                			    player.chat("/staff spoofer off");
	                					} else if(e.getAction() == Action.LEFT_CLICK_AIR) {
	                						player.removePotionEffect(PotionEffectType.INVISIBILITY);
	                				    	player.chat("/staff vanish off");
	                				    	player.chat("/staff spoofer off");
	                					}
		 	  		 }
	    			 	}
		 	  		}	
	    			 	}
	        }
	    }
	        
	        /**
	         * Sends a header and one line per subcommand, each line except the header carrying the
	         * plugin prefix; these texts are fixed in code and not read from config.
	         */
	        private void help(Player p) {
            	p.sendMessage(ChatColor.DARK_GRAY + "            Staff Help: ");
            	p.sendMessage(Prefix.getPrefix() + ChatColor.GRAY + "/staff " + ChatColor.DARK_GRAY + "<" + ChatColor.GREEN + "on" + ChatColor.DARK_GRAY + "/" + ChatColor.RED + "off" + ChatColor.DARK_GRAY + ">" + ChatColor.GRAY + " (Active ou désactive le mode Staff!)");
            	p.sendMessage(Prefix.getPrefix() + ChatColor.GRAY + "/staff spoofer " + ChatColor.DARK_GRAY + "<" + ChatColor.GREEN + "on" + ChatColor.DARK_GRAY + "/" + ChatColor.RED + "off" + ChatColor.DARK_GRAY + ">" + ChatColor.GRAY + " (Active ou désactive le mode Spoofer!)");
            	p.sendMessage(Prefix.getPrefix() + ChatColor.GRAY + "/staff " + ChatColor.DARK_GRAY + "<" + ChatColor.AQUA + "reset" + ChatColor.DARK_GRAY + ">" + ChatColor.GRAY + " (Remet la vie + la faim au max!)");
            	p.sendMessage(Prefix.getPrefix() + ChatColor.GRAY + "/staff " + ChatColor.DARK_GRAY + "<" + ChatColor.AQUA + "help" + ChatColor.DARK_GRAY + ">" + ChatColor.GRAY + " (Affiche les informations d'aides)");
            	p.sendMessage(Prefix.getPrefix() + ChatColor.GRAY + "/staff " + ChatColor.DARK_GRAY + "<" + ChatColor.AQUA + "fly" + ChatColor.DARK_GRAY + ">" + ChatColor.GRAY + " (Active/Désactive le Fly)");
            	p.sendMessage(Prefix.getPrefix() + ChatColor.GRAY + "/staff " + ChatColor.DARK_GRAY + "<" + ChatColor.AQUA + "spec" + ChatColor.DARK_GRAY + ">" + ChatColor.GRAY + " (Active/Désactive le mode spectateur)");
            }

}
