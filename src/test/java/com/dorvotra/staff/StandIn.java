/*
 * Starts a separate Java process per run, feeds it every console line at once, and returns all it
 * printed. has checks that whole lines appear in order, and hasNot checks that whole lines appear
 * nowhere.
 */
package com.dorvotra.staff;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;

/**
 * Runs the stand-in server of stubs/ on target/classes, as README says, in a folder of its own,
 * and gives back what it prints for the console lines.
 */
final class StandIn {

	static final String PREFIX = "§8[§9Staff§8] ";

	private StandIn() {
	}

	/**
	 * A new folder under target for each call, so each run gets its own plugins folder.
	 */
	static File folder() throws Exception {
		return Files.createTempDirectory(Paths.get("target"), "server").toFile();
	}

	static String run(String... lines) throws Exception {
		return run(folder(), lines);
	}

	static String run(File folder, String... lines) throws Exception {
		// The jar or folder that holds org.bukkit.Bukkit on the test class path is the one started
		// with -jar.
		String server = new File(Bukkit.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		// The working directory is the run's folder, so the plugins folder is created inside it.
		Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-jar", server, new File("target/classes").getAbsolutePath())
				.directory(folder).redirectErrorStream(true).start();
		// Closing the writer ends the server's input, which ends its read loop and leads to
		// onDisable.
		try (Writer in = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8)) {
			in.write(String.join("\n", lines) + "\n");
		}
		try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
			// Every line, the first and last included, ends up between two newlines, which the
			// matching in has and hasNot relies on.
			String printed = out.lines().collect(Collectors.joining("\n", "\n", "\n"));
			// Output is read to its end before waiting, so the child never blocks on a full pipe.
			process.waitFor();
			return printed;
		}
	}

	/** Each line is printed, whole, and after the one before it. */
	static void has(String printed, String... lines) {
		int from = 0;
		for (String line : lines) {
			from = printed.indexOf("\n" + line + "\n", from);
			assertTrue("no line '" + line + "' in order in:" + printed, from >= 0);
			// The next search starts on the matched line's closing newline, so neighbouring lines
			// may share it: in "\nA\nB\n", A is found at 0, from becomes 2, and "\nB\n" is found
			// at 2.
			from += line.length() + 1;
		}
	}

	static void hasNot(String printed, String... lines) {
		for (String line : lines) {
			// No order is checked here; a line anywhere in the output fails.
			assertFalse("line '" + line + "' in:" + printed, printed.contains("\n" + line + "\n"));
		}
	}
}
