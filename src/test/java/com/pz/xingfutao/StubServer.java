/*
 * Test support for talking to a local stub of the servers. It runs the stub as a child process
 * whose first output line is its port, sets the JVM proxy to that port, and drives Robolectric's
 * main looper in small steps of looper time and real time until the app's answers arrive. The log
 * the stub writes lets tests count requests, and texts gathers what the screen shows.
 */
package com.pz.xingfutao;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pz.xingfutao.ui.tab.TabActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

/**
 * Runs stubs/server.py for a test class (as its @ClassRule) and points the JVM's HTTP proxy at it,
 * so that Volley's requests reach it; also idles Robolectric's main looper until the app's answers
 * have arrived.
 */
public final class StubServer extends ExternalResource {

	/**
	 * One process for the whole JVM; start and stop are synchronized on the class, so they never
	 * run at once.
	 */
	private static Process process;

	@Override
	protected void before() throws Exception {
		start();
	}

	@Override
	protected void after() {
		try {
			stop();
		} catch (Exception e) {
			// after cannot throw checked exceptions, so a failure to stop is rethrown unchecked.
			throw new IllegalStateException(e);
		}
	}

	/** Launches TabActivity and waits until the store page shows its rows. */
	public static TabActivity launchStore() {
		TabActivity activity = Robolectric.buildActivity(TabActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.list);
		idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
		return activity;
	}

	/** Starts a fresh stub (state cleared); extra arguments go to server.py. */
	public static synchronized void start(String... arguments) throws Exception {
		// Stopping first ends any stub still running, so each start gets a new process and a fresh
		// log.
		stop();
		List<String> command = new ArrayList<String>(List.of("python3", new File("stubs/server.py").getAbsolutePath(), "0"));
		for (String argument : arguments) {
			if (!argument.isEmpty()) {
				command.add(argument);
			}
		}
		// The stub's error output goes to target/stub.log, replacing the log of the previous run;
		// requests reads this file.
		process = new ProcessBuilder(command).redirectError(new File("target/stub.log")).start();
		// Blocks until the stub prints its first line, which is taken as the port; if the stub
		// ends without printing, readLine gives null and trim throws.
		String port = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", port.trim());
	}

	public static synchronized void stop() throws Exception {
		if (process != null) {
			// Closing the stub's input and then waiting means stop returns only once the process
			// has exited.
			process.getOutputStream().close();
			process.waitFor();
			process = null;
		}
	}

	/** How many requests whose line holds part the stub has answered since it started. */
	public static long requests(String part) {
		try {
			return Files.readAllLines(new File("target/stub.log").toPath()).stream().filter(l -> l.contains(part)).count();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Runs the main looper, 100 ms of its time at a step, until condition holds; fails after 15 s. */
	public static void idleUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for the app");
			}
			idle(1);
		}
	}

	/** Runs the main looper for steps of 100 ms of its time, letting real time pass for the network. */
	public static void idle(int steps) {
		for (int i = 0; i < steps; i++) {
			// idleFor runs the tasks due within 100 ms of the paused looper clock; the real 20 ms
			// sleep lets network threads post their results in the meantime.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** The texts of the shown TextViews under view, in layout order. */
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		if (view.getVisibility() != View.VISIBLE) {
			return texts;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}
}
