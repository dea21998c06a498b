// Stand-in for a Bukkit player: its inventory, which is also its equipment, whether it is valid
// (alive and online) and the messages it got.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private final List<String> messages = new ArrayList<>();
	private boolean valid = true;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public EntityEquipment getEquipment() {
		return inventory;
	}

	public boolean isValid() {
		return valid;
	}

	/** The host's part: the player dies or leaves (false), or is back (true). */
	public void setValid(boolean valid) {
		this.valid = valid;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
	}

	public List<String> getMessages() {
		return messages;
	}
}
