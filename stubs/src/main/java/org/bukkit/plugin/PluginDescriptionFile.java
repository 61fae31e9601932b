// Stand-in for the Bukkit server API: a plug-in's plugin.yml, read with SnakeYAML.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> yaml;

	public PluginDescriptionFile(InputStream stream) {
		yaml = new Yaml().load(stream);
	}

	public String getVersion() {
		return String.valueOf(yaml.get("version"));
	}

	public String getMain() {
		return (String) yaml.get("main");
	}

	@SuppressWarnings("unchecked")
	public Map<String, Object> getCommands() {
		return (Map<String, Object>) yaml.get("commands");
	}
}
