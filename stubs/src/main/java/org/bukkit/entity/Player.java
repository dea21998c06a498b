// Stand-in for a Bukkit player: its inventory, which is also its equipment, and the messages it got.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.PlayerInventory;

public class Player {

	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private final List<String> messages = new ArrayList<>();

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
		return true;
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public List<String> getMessages() {
		return messages;
	}
}
