// Stand-in for a Bukkit server and its console: loads one plug-in, then turns each line of standard input into what a player or the console does.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class StandInServer {

	private static final CommandSender CONSOLE = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			System.out.println("[console] " + message);
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};

	private StandInServer() {
	}

	/** args[0]: the plug-in's jar, or a folder of its classes and resources. */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		ClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, StandInServer.class.getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File("plugins", (String) description.get("name")));
		@SuppressWarnings("unchecked")
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
		commands.forEach((name, entry) -> {
			PluginCommand command = new PluginCommand(name, (String) entry.getOrDefault("usage", "/" + name));
			Bukkit.commands.put(name, command);
			// Aliases must be a YAML list here, whereas Bukkit also accepts a single string.
			for (Object alias : (List<?>) entry.getOrDefault("aliases", Arrays.asList())) {
				Bukkit.commands.put(alias.toString(), command);
			}
		});
		// No onLoad step runs before onEnable here, though Bukkit calls a plug-in's onLoad before
		// enabling it.
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			if (!line.trim().isEmpty()) {
				try {
					run(line.trim().split(" +"));
				} catch (RuntimeException e) {
					System.out.println("error: " + e);
				}
			}
		}
		plugin.onDisable();
	}

	private static void run(String[] words) {
		if (words[0].equals("console")) {
			Bukkit.dispatchCommand(CONSOLE, from(words, 1));
			return;
		}
		if (words[0].equals("join")) {
			Player player = new Player(words[1], Arrays.asList(words).subList(2, words.length));
			Bukkit.players.put(words[1].toLowerCase(), player);
			print(events().callEvent(new PlayerJoinEvent(player, ChatColor.YELLOW + words[1] + " joined the game")).getJoinMessage());
			return;
		}
		Player player = Bukkit.getPlayer(words[1]);
		if (player == null) {
			System.out.println("no player named " + words[1]);
			return;
		}
		switch (words[0]) {
		case "quit":
			print(events().callEvent(new PlayerQuitEvent(player, ChatColor.YELLOW + player.getName() + " left the game")).getQuitMessage());
			Bukkit.players.remove(player.getName().toLowerCase());
			break;
		case "chat":
			player.chat(from(words, 2));
			break;
		case "give":
			player.getInventory().setItem(Integer.parseInt(words[2]), item(words[3]));
			break;
		case "hold":
			player.getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
			break;
		case "click":
			events().callEvent(new PlayerInteractEvent(player, Action.valueOf(words[2].toUpperCase() + "_CLICK_" + words[3].toUpperCase()), player.getInventory().getItemInHand()));
			break;
		case "break":
			events().callEvent(new BlockBreakEvent(player));
			break;
		case "place":
			events().callEvent(new BlockPlaceEvent(player));
			break;
		case "drop":
			if (!events().callEvent(new PlayerDropItemEvent(player)).isCancelled()) {
				player.getInventory().setItem(player.getInventory().getHeldItemSlot(), null);
			}
			break;
		case "pickup":
			if (!events().callEvent(new PlayerPickupItemEvent(player)).isCancelled()) {
				player.getInventory().addItem(item(words[2]));
			}
			break;
		case "invclick":
			Inventory clicked = player.getOpenInventory() != null ? player.getOpenInventory() : player.getInventory();
			int slot = Integer.parseInt(words[2]);
			// A click that goes through picks the item up off the slot.
			if (!events().callEvent(new InventoryClickEvent(clicked, player, slot)).isCancelled()) {
				clicked.setItem(slot, null);
			}
			break;
		case "hit":
			events().callEvent(new EntityDamageByEntityEvent(player, Bukkit.getPlayer(words[2])));
			break;
		case "orb":
			events().callEvent(new EntityTargetEvent(new ExperienceOrb(), player));
			break;
		case "show":
			show(player);
			break;
		default:
			System.out.println("unknown line: " + String.join(" ", words));
		}
	}

	/** The words from the index on, joined by spaces. */
	private static String from(String[] words, int index) {
		return String.join(" ", Arrays.copyOfRange(words, index, words.length));
	}

	private static ItemStack item(String material) {
		return new ItemStack(Material.valueOf(material.toUpperCase()), 1);
	}

	private static PluginManager events() {
		return Bukkit.getPluginManager();
	}

	private static void print(String message) {
		if (message != null) {
			System.out.println(message);
		}
	}

	private static void show(Player player) {
		String name = player.getName();
		System.out.println("show " + name + ": mode " + player.getGameMode() + ", allow-flight " + player.getAllowFlight() + ", flying " + player.isFlying()
				+ ", fly speed " + player.getFlySpeed() + ", display name '" + player.getDisplayName() + "', list name '" + player.getPlayerListName()
				+ "', level " + player.getLevel() + ", exp " + player.getExp() + ", effects " + player.getActivePotionEffects());
		showSlots(name + " inventory", player.getInventory());
		if (player.getOpenInventory() != null) {
			System.out.println("show " + name + ": open inventory '" + player.getOpenInventory().getTitle() + "', " + player.getOpenInventory().getSize() + " slots");
			showSlots(name + " open inventory", player.getOpenInventory());
		}
	}

	private static void showSlots(String what, Inventory inventory) {
		for (int i = 0; i < inventory.getSize(); i++) {
			ItemStack item = inventory.getItem(i);
			if (item != null) {
				System.out.println("show " + what + " slot " + i + ": " + item.getType() + (item.hasItemMeta() ? " '" + item.getItemMeta().getDisplayName() + "'" : ""));
			}
		}
	}
}
