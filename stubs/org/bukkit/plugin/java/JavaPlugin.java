// Stand-in for Bukkit's JavaPlugin. Configs stay in memory: the save methods do nothing.
package org.bukkit.plugin.java;

import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.command.*;

public class JavaPlugin {
	// Keys are dotted paths.
	public static class Config extends HashMap<String, Object> {
		public void load(String prefix, Map<?, ?> yaml) {
			for (Map.Entry<?, ?> e : yaml.entrySet())
				if (e.getValue() instanceof Map) load(prefix + e.getKey() + ".", (Map<?, ?>) e.getValue());
				else put(prefix + e.getKey(), e.getValue());
		}

		public String getString(String path) { return containsKey(path) ? get(path).toString() : null; }
		/**
		 * A missing path throws NullPointerException here; Bukkit's getInt returns 0.
		 */
		public int getInt(String path) { return ((Number) get(path)).intValue(); }
		/**
		 * Setting null stores null here; Bukkit removes the path.
		 */
		public void set(String path, Object value) { put(path, value); }
	}

	Config config = new Config();

	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender s, Command c, String l, String[] a) { return false; }
	public Bukkit getServer() { return Bukkit.server; }
	public Config getConfig() { return config; }
	public void saveDefaultConfig() {}
	public void saveConfig() {}
}
