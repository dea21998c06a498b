// Stand-in for Bukkit's command sender: whoever runs a command, and gets messages back.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}
