/*
 * Drives the plug-in end to end: each server is a java -jar process of the jar holding the Bukkit
 * class, given target/classes and run in a fresh temporary folder. Script lines go to its standard
 * input, and everything it prints, errors included, returns as one string. A run closes that
 * input, so the next run starts a new process in the same folder, letting a test edit the config
 * file between runs.
 */
package de.telnelio;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.*;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SimpleSpawnTest {
    /**
     * Alice joins holding the listed permissions; SET moves her to 10 70 -5 and has her run
     * /setspawn there.
     */
    private static final String ALICE = "join Alice simplespawn.setspawn simplespawn.delspawn";
    private static final String SET = ALICE + "\nmove Alice 10 70 -5\nAlice /setspawn";
    private static final String A = "[Alice] §2Spawn §8| §7";
    private static final String CREATED = A + "§aErfolgreich den Spawn gesetzt\n";
    private static final String NOT_SET = A + "§cSpawn wurde noch nicht gesetzt\n";

    @Rule
    public TemporaryFolder folder = TemporaryFolder.builder().parentFolder(new File("target")).build();
    private PrintWriter in;
    private BufferedReader out;

    private void start() throws Exception {
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-jar",
                new File(Bukkit.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath(),
                new File("target/classes").getAbsolutePath()).directory(folder.getRoot()).redirectErrorStream(true).start();
        in = new PrintWriter(server.getOutputStream(), true, UTF_8);
        out = new BufferedReader(new InputStreamReader(server.getInputStream(), UTF_8));
    }

    private String run(String... lines) throws Exception {
        if (in == null) {
            start();
        }
        // Closing the input ends the server's read loop; readLine still returns the last line,
        // which has no trailing newline.
        in.print(String.join("\n", lines));
        in.close();
        in = null;
        // Waits for the process to end; each line gets its newline back, so a run with no output
        // gives the empty string.
        return out.lines().map(line -> line + "\n").collect(Collectors.joining());
    }

    private Path config() {
        return folder.getRoot().toPath().resolve("plugins/SimpleSpawn/config.yml");
    }

    private YamlConfiguration cfg() {
        return YamlConfiguration.loadConfiguration(config().toFile());
    }

    @Test
    public void startWritesDefaultsAndKeepsAnExistingConfig() throws Exception {
        assertEquals("", run());
        assertEquals(true, cfg().get("Settings.teleportOnJoin"));
        Files.writeString(config(), "Messages: {}\n");
        run();
        assertEquals("Messages: {}\n", Files.readString(config()));
    }

    @Test
    public void setspawnSavesTheLocation() throws Exception {
        assertEquals(CREATED, run(SET));
        // Location prints as world x y z with trailing zeros stripped, so 10.0 shows as 10.
        assertEquals("world 10 70 -5", "" + cfg().getLocation("Spawn"));
    }

    @Test
    public void delspawnRemovesTheSpawn() throws Exception {
        assertEquals(CREATED + A + "§cErfolgreich den Spawn gelöscht\n", run(SET, "Alice /delspawn"));
        assertEquals(null, cfg().get("Spawn"));
    }

    @Test
    public void spawnTeleports() throws Exception {
        assertEquals(CREATED + "Alice teleported to world 10 70 -5\n" + A + "§aErfolgreich zum Spawn teleportiert\n",
                run(SET, "move Alice 0 0 0", "Alice /spawn"));
    }

    @Test
    public void joiningTeleportsToTheSpawnSilently() throws Exception {
        assertEquals(CREATED + "Bob teleported to world 10 70 -5\n", run(SET, "join Bob"));
    }

    @Test
    public void handEditsApplyOnTheNextCommand() throws Exception {
        start();
        in.println("join Alice my.node\nAlice /setspawn");
        assertEquals(A + "§cKeine Rechte", out.readLine());
        // Edits the file the still running server wrote: /setspawn now needs my.node and the
        // created message uses & codes, which the reply must show as § codes without a restart.
        Files.writeString(config(), Files.readString(config()).replace("simplespawn.setspawn", "my.node")
                .replaceAll("spawnCreated: .*", "spawnCreated: '&aGesetzt &l!'"));
        assertEquals(A + "§aGesetzt §l!\n", run("Alice /setspawn"));
    }

    @Test
    public void setspawnAndDelspawnAreRefused() throws Exception {
        String bob = "[Bob] §2Spawn §8| §7§cKeine Rechte\n";
        // Bob joined before any spawn existed and lacks both permissions; Alice's second /setspawn
        // is refused and the spawn stays put.
        assertEquals(CREATED + A + "§cSpawn wurde bereits gesetzt\n" + bob + bob, run("join Bob", SET, "move Alice 1 2 3",
                "Alice /setspawn", "Bob /setspawn", "Bob /delspawn"));
        assertEquals("world 10 70 -5", "" + cfg().getLocation("Spawn"));
    }

    @Test
    public void withoutSpawnNobodyMovesAndTheConsoleDoesNothing() throws Exception {
        // Lines starting with / come from the console, which gets no message; Alice, with no spawn
        // set, gets one not-set message each for /delspawn and /spawn.
        assertEquals(NOT_SET + NOT_SET, run("/setspawn", "/spawn", "/delspawn", ALICE, "Alice /delspawn", "Alice /spawn"));
    }

    @Test
    public void switchedOffTeleportsWithoutMessageAndNotOnJoin() throws Exception {
        run();
        // Turns each occurrence of true in the defaults to false, teleportOnJoin included; Bob is
        // then moved only by /spawn, with no message.
        Files.writeString(config(), Files.readString(config()).replace("true", "false"));
        assertEquals(CREATED + "Bob teleported to world 10 70 -5\n", run(SET, "join Bob", "Bob /spawn"));
    }
}
