// Stand-in for the Minecraft server: loads the plug-ins (jars or folders) it is given, then plays players
// and the console from standard input, one tick a line.
package standin;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.*;
import java.net.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, UTF_8));
        Map<String, Command> commands = new HashMap<>();
        for (String arg : args) {
            URLClassLoader loader = new URLClassLoader(new URL[] {new File(arg).toURI().toURL()}, Server.class.getClassLoader());
            Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
            JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
            for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
                plugin.commands.put((String) name, new Command((String) name));
            }
            commands.putAll(plugin.commands);
            plugin.onEnable();
        }

        Map<String, CommandSender> senders = new HashMap<>(Map.of("", new CommandSender() {
            public void sendMessage(String message) {
                System.out.println("[console] " + message);
            }

            public boolean hasPermission(String permission) {
                return true;
            }
        }));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        // One scheduler tick per input line, whereas a Minecraft server ticks twenty times a
        // second.
        for (String line; (line = in.readLine()) != null; Bukkit.getScheduler().tick()) {
            String[] words = ((line.startsWith("/") ? " " : "") + line).split(" +");
            boolean move = words[0].equals("move") && words.length == 5;
            String name = words[move ? 1 : 0];
            try {
                if (words[0].equals("join") && words.length > 1) {
                    Player player = new Player(words[1], new HashSet<>(Arrays.asList(words).subList(2, words.length)));
                    senders.put(words[1], player);
                    Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));
                } else if (!move && (words.length < 2 || !words[1].startsWith("/"))) {
                    System.out.println("unknown line: " + line);
                } else if (!senders.containsKey(name)) {
                    System.out.println("unknown player " + name);
                } else if (move) {
                    ((Player) senders.get(name)).location = new Location("world", Double.parseDouble(words[2]),
                            Double.parseDouble(words[3]), Double.parseDouble(words[4]), 0, 0);
                } else if (!commands.containsKey(words[1].substring(1))) {
                    System.out.println("unknown command " + words[1]);
                } else {
                    Command command = commands.get(words[1].substring(1));
                    if (!command.executor.onCommand(senders.get(name), command, command.getName(), Arrays.copyOfRange(words, 2, words.length))) {
                        // Echoes the typed command; Bukkit sends the command's usage text,
                        // "/<command>" by default with the label filled in.
                        senders.get(name).sendMessage(words[1]);
                    }
                }
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
    }
}
