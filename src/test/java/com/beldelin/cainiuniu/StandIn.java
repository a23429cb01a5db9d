package com.beldelin.cainiuniu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The update stand-in of stubs/update-server, run as a child process on a free loopback port and
 * on a copy of its data file (which a test may rewrite; the server reads it on every request).
 */
public final class StandIn implements AutoCloseable {
    public static final Path DATA = Paths.get("stubs/update-server/app_info.json");
    public static final Path FILES = Paths.get("stubs/update-server/files");

    /** http://127.0.0.1:port */
    public final String base;
    /** The data file the server answers from. */
    public final Path data;
    private final Process process;
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());

    public StandIn() throws IOException {
        data = Files.createTempFile("app_info", ".json");
        Files.copy(DATA, data, StandardCopyOption.REPLACE_EXISTING);
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        process = new ProcessBuilder(java, "--source", "17", "stubs/update-server/UpdateServer",
                "--port", "0", "--data", data.toString()).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        String first = out.readLine();
        if (first == null || !first.contains("http://127.0.0.1:")) {
            process.destroy();
            throw new IOException("the stand-in did not start: " + first);
        }
        base = first.replaceAll(".*(http://127\\.0\\.0\\.1:\\d+).*", "$1");
        Thread reader = new Thread(() -> {
            try {
                for (String line; (line = out.readLine()) != null; ) {
                    log.add(line);
                }
            } catch (IOException ignored) {
                // the server is gone
            }
        });
        reader.setDaemon(true);
        reader.start();
    }

    public String appInfoUrl() {
        return base + "/api/app_info";
    }

    /** Whether the server answered this request line, e.g. "GET /api/app_info 200". */
    public boolean served(String requestLine) {
        return log.contains(requestLine);
    }

    /** Serve this VersionData JSON from now on ("" makes the server answer code -1). */
    public void serve(String json) throws IOException {
        Files.write(data, json.getBytes(StandardCharsets.UTF_8));
    }

    /** The stand-in's own data with one text replaced, e.g. a forced update. */
    public void serveDefault(String from, String to) throws IOException {
        serve(new String(Files.readAllBytes(DATA), StandardCharsets.UTF_8).replace(from, to));
    }

    @Override
    public void close() throws IOException {
        process.destroy();
        Files.deleteIfExists(data);
    }

    /** An app-info URL on a loopback port where nothing listens. */
    public static String noServerUrl() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/api/app_info";
        }
    }

    /**
     * What a phone has and Robolectric lacks on the start path: the sticky battery broadcast
     * (HostMenuActivity reads it) and an external storage volume (MyFragment asks for all-files access).
     */
    public static void prepareDevice() {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, 0));
        ShadowEnvironment.addExternalDir("sdcard");
    }

    /** The host menu asks for its permissions on start; that request is no screen a test follows. */
    public static <T extends Activity> ActivityController<T> dropPermissionRequest(ActivityController<T> started) {
        nextScreen(started.get());
        return started;
    }

    /** The next screen the activity started (or null), passing over permission requests. */
    public static Intent nextScreen(Activity activity) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
            shadowOf(activity).getNextStartedActivity();
            next = shadowOf(activity).peekNextStartedActivity();
        }
        return next;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }
}
