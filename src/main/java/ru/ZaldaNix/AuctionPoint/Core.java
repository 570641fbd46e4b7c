/*
 * A Bukkit plugin that blocks the /ah, /auctionhouse, /auction and /auc commands for players who
 * are too far from a stored point, and lets permitted players set that point with a command. The
 * command handler saves the point as a "world,x,y,z" string under "location", and the listener
 * reads and parses it again for every matching command. Enabling stores the instance statically,
 * looks up a Vault economy, writes the default config and registers the listener.
 */
package ru.ZaldaNix.AuctionPoint;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin implements Listener {
	private static Core plugin;
	public static Economy econ = null;

	@Override
    public void onEnable() {
		// writeLocationToConfig is static and reaches the config through this field, so it must be
		// set before any command can run.
		Core.plugin = this;
        setupEconomy();   
        saveDefaultConfig();
        Bukkit.getPluginManager().registerEvents(this, this);
	}
	
	@Override
    public void onDisable() {
		
	}
	
	@EventHandler(ignoreCancelled = true)
	public void checkLocation(PlayerCommandPreprocessEvent e){
		// The command word is matched, whatever follows it.
		if(e.getMessage().split(" ")[0].equalsIgnoreCase("/ah") || 
				e.getMessage().split(" ")[0].equalsIgnoreCase("/auctionhouse") || 
				e.getMessage().split(" ")[0].equalsIgnoreCase("/auction") ||
				e.getMessage().split(" ")[0].equalsIgnoreCase("/auc")
			){
			// If no point is configured, no player is blocked.
			if(getConfig().getString("location") != null){
				Location loc = Core.getLocation(getConfig().getString("location"));
				if(!e.getPlayer().hasPermission("aucpoint.bypass")){
					// The world check has to come first because Bukkit's distance throws an
					// exception for locations in different worlds. A world that is not loaded
					// gives a null world, which never equals the player's world, so the player is
					// blocked.
					if(loc == null || e.getPlayer().getWorld() != loc.getWorld()){
						e.getPlayer().sendMessage(getConfig().getString("message.longDistance").replace("&", "§"));
						e.setCancelled(true);
					}else if(e.getPlayer().getLocation().distance(loc) > getConfig().getInt("distance")){
						e.getPlayer().sendMessage(getConfig().getString("message.longDistance").replace("&", "§"));
						e.setCancelled(true);
					}
				}else{
					// Players with the bypass permission get the command uncancelled, which
					// undoes no block: cancelled events skip this handler.
					e.setCancelled(false);
				}
			}else{
				e.setCancelled(false);
			}
		}
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Senders that are not players, and players without permission, get true with no message.
		if(!(sender instanceof Player)){
			return true;
		}
		Player p = (Player) sender;
		if(p.hasPermission("setup.auctionpoint")){
			Core.writeLocationToConfig(p.getLocation());
			p.sendMessage(getConfig().getString("message.success").replace("&", "§"));
			return true;
		}
		return true;
	}
	
	// Parses a "world,x,y,z" string; returns null if it is malformed
	public static Location getLocation(String path) {
        try {
            String[] locationString = path.split(",");
            World world = Bukkit.getWorld(locationString[0]);
            // Missing fields or bad numbers end up in the catch below.
            double x = Double.valueOf(locationString[1]);
            double y = Double.valueOf(locationString[2]);
            double z = Double.valueOf(locationString[3]);

            return new Location(world, x, y, z);
        } catch (Exception exception) {
            return null;
        }
    }
	
	public static void writeLocationToConfig(Location location) {
        String xText = String.valueOf(location.getX());
        String yText = String.valueOf(location.getY());
        String zText = String.valueOf(location.getZ());
        String worldName = location.getWorld().getName();

        // World "world" at 10.5, 64.0, -3.2 is saved as "world,10.5,64.0,-3.2". Pitch and yaw are
        // dropped.
        String toConfig = worldName + "," + xText + "," + yText + "," + zText;
        plugin.getConfig().set("location", toConfig);
        plugin.saveConfig();
    }
	
	private boolean setupEconomy() {
        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
        // econ stays null when no economy provider is registered.
        if (economyProvider != null) econ = economyProvider.getProvider();
        return (econ != null);
    }
}
