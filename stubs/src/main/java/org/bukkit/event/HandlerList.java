// Stand-in for the server's HandlerList; the stand-in PluginManager keeps the handlers itself.
package org.bukkit.event;

public class HandlerList {
}
