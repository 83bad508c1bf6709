// Stand-in for the server's Event.
package org.bukkit.event;

public abstract class Event {

	public abstract HandlerList getHandlers();
}
