// Stand-in for Bukkit's PlayerCommandPreprocessEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Carries only the player, message and cancel flag; unlike Bukkit's event, there is no
 * isCancelled(), so cancellation is read from the public field.
 */
public class PlayerCommandPreprocessEvent {
	Player player;
	String message;
	public boolean cancelled;

	public PlayerCommandPreprocessEvent(Player p, String m) { player = p; message = m; }

	public Player getPlayer() { return player; }
	public String getMessage() { return message; }
	public void setCancelled(boolean c) { cancelled = c; }
}
