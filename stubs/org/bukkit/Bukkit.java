// Stand-in for the Minecraft server, with a console where one player types.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	public static Bukkit server = new Bukkit();
	static Map<String, World> worlds = new HashMap<>();
	List<Listener> listeners = new ArrayList<>();

	/**
	 * An unknown world name creates and caches a new world here, whereas Bukkit's getWorld returns
	 * null.
	 */
	public static World getWorld(String name) { return worlds.computeIfAbsent(name, n -> () -> n); }
	public static Bukkit getPluginManager() { return server; }
	public static Bukkit getServicesManager() { return server; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	// No economy plugin runs on this server.
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> type) { return null; }

	public static void main(String[] args) throws Exception {
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.getConfig().load("", new Yaml().load(Bukkit.class.getResourceAsStream("/config.yml")));
		plugin.onEnable();
		Player player = new Player();
		player.location = new Location(getWorld("world"), 0, 64, 0);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			String[] w = line.split(" ");
			if (w[0].equals("tp")) {
				player.location = new Location(getWorld(w[1]), Double.valueOf(w[2]), Double.valueOf(w[3]), Double.valueOf(w[4]));
			} else if (w[0].equals("perm")) {
				player.permissions.add(w[1]);
			} else {
				PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, line);
				for (Listener l : server.listeners)
					for (Method m : l.getClass().getMethods())
						if (m.isAnnotationPresent(EventHandler.class)) m.invoke(l, event);
				if (!event.cancelled) {
					System.out.println("Ran " + line);
					String name = w[0].substring(1);
					if (((Map<?, ?>) yml.get("commands")).containsKey(name)) plugin.onCommand(player, new Command(), name, Arrays.copyOfRange(w, 1, w.length));
				}
			}
		}
	}
}
