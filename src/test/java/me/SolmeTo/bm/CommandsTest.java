/*
 * Runs the plugin's three commands end to end through a shared proxy that loads plugin jars from
 * the target folder and records every line each sender receives. Each test types command lines and
 * compares the recorded lines. Alice holds all three permissions and has ping 40, while Bob holds
 * none and has ping 120.
 */
package me.SolmeTo.bm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.*;
import org.junit.jupiter.api.Test;
import stubs.BungeeStandIn;

class CommandsTest {
    /**
     * Built once for the class, so all tests share the same enabled plugins and players.
     */
    static final BungeeStandIn proxy = new BungeeStandIn(new File("target"), "Alice:40:bu.bpm,bu.ping,bu.bc", "Bob:120");
    static final String B = "\u00a7a\u00a7lBungee >>";

    /**
     * Clears the shared log first, so the result holds only this command's lines; the returned
     * list is the live log, which the next call empties.
     */
    List<String> run(String line) {
        proxy.said.clear();
        proxy.run(line);
        return proxy.said;
    }

    @Test
    void enablingRegistersTheThreeCommands() {
        assertEquals(Set.of("bpm", "ping", "bc"), new HashSet<>(proxy.plugins.getCommands().stream().map(Map.Entry::getKey).toList()));
    }

    @Test
    void pmReachesTargetAndSender() {
        String pm = "\u00a7c\u00a7l(\u00a7a\u00a7lPM\u00a7c\u00a7l) \u00a7r\u00a76Alice\u00a77 --> \u00a76Bob\u00a75\u00a7l]\u00a7r\u00a7a \u00a7chi there";
        assertEquals(List.of("[Bob] " + pm, "[Alice] " + pm), run("Alice: bpm Bob &chi there"));
    }

    @Test
    void pingAnswersWithTheTargetsPing() {
        assertEquals(List.of("[Alice] " + B + " \u00a76Ping of player Bob: 120 ms!"), run("Alice: ping Bob"));
        assertEquals(List.of("[CONSOLE] " + B + " \u00a76Ping of player Bob: 120 ms!"), run("ping Bob"));
    }

    @Test
    void broadcastReachesEveryPlayer() {
        String bc = B + " Hello \u00a7ball";
        // "&b" becomes "§b"; players hear the broadcast in insertion order, so Alice comes before
        // Bob.
        assertEquals(List.of("[Alice] " + bc, "[Bob] " + bc), run("Alice: bc Hello &ball"));
    }

    @Test
    void usageUnknownPlayerAndMissingPermission() {
        assertEquals(List.of("[Alice] " + B + "\u00a7cUsage: /bpm <player> <message>"), run("Alice: bpm Bob"));
        assertEquals(List.of("[CONSOLE] " + B + " \u00a7cUsage: /ping <player>"), run("ping"));
        assertEquals(List.of("[CONSOLE] " + B + " \u00a7cUsage: /bc <message>"), run("bc"));
        assertEquals(List.of("[Alice] " + B + "\u00a7cCould not find Zed."), run("Alice: bpm Zed hi"));
        assertEquals(List.of("[Alice] " + B + " \u00a7cThe player Zed is not online!"), run("Alice: ping Zed"));
        // Bob lacks bu.bpm, so the proxy refuses the command before it runs.
        assertEquals(List.of("[Bob] no_permission"), run("Bob: bpm Alice hi"));
    }
}
