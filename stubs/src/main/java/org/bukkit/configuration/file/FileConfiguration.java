// Stand-in for Bukkit's FileConfiguration: values of a YAML file read on dotted paths.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Object root;

	public FileConfiguration(InputStream in) {
		root = new Yaml().load(in);
	}

	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			// Numeric YAML keys miss here, whereas Bukkit turns every key into a string.
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}
}
