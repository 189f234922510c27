package com.dorbetor.app;

import android.content.Context;
import android.os.Looper;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowChoreographer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-ins of stubs/ (back end, web feeds) as child processes when they are not
 * already listening, and lets a test wait on the main looper for their answers.
 */
public final class StandIns {
    /**
     * The web feeds use port 80, the default HTTP port, which the station and feed URLs use
     * without naming a port.
     */
    public static final int BACKEND_PORT = 8089;
    /**
     * Temp-directory paths are handed to the child processes by -D flags. Files left there persist
     * across runs.
     */
    public static final File WEB_DATA = new File(System.getProperty("java.io.tmpdir"), "standin-web");
    public static final File UPLOADS = new File(System.getProperty("java.io.tmpdir"), "standin-uploads");

    private StandIns() {
    }

    /**
     * Every test class calls this. Synchronized so that two callers never launch the same process
     * twice.
     */
    public static synchronized void start() {
        // SpotsDialog animates for ever; a paused choreographer lets the main looper go idle.
        ShadowChoreographer.setPaused(true);
        launch("standin.Backend", BACKEND_PORT);
        launch("standin.WebFeeds", 80);
    }

    private static void launch(String mainClass, int port) {
        // Any listener on the port counts as already running. What is listening is never checked.
        if (listening(port)) {
            return;
        }
        try {
            // Uses the same Java as the tests. The standins.classpath property must be set for the
            // child to find its main class.
            String java = System.getProperty("java.home") + "/bin/java";
            final Process process = new ProcessBuilder(java, "-Dweb.data=" + WEB_DATA, "-Dbackend.uploads=" + UPLOADS,
                    "-cp", System.getProperty("standins.classpath"), mainClass)
                    .inheritIO().start();
            // Stops the child when this JVM exits. A process left by an earlier JVM is reused, not
            // restarted.
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            // Waits up to 20 s. On timeout it returns quietly, and the first call that needs the
            // port fails instead.
            long end = System.currentTimeMillis() + 20000;
            while (!listening(port) && System.currentTimeMillis() < end) {
                Thread.sleep(100);
            }
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean listening(int port) {
        try (Socket ignored = new Socket("127.0.0.1", port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Writes a file the web stand-in serves as http(s)://host/path. */
    public static void serve(String host, String path, String body) {
        try {
            // For example, serve("radio.stream.example", "city.mp3", body) writes
            // WEB_DATA/radio.stream.example/city.mp3.
            File file = new File(WEB_DATA, host + "/" + path);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One back-end call through AddShow: the loaded answer, or "failed: " and the message. */
    public static String call(Context context, int id, String... keysAndValues) {
        Map<String, String> params = new HashMap<>();
        // Arguments are taken in key, value pairs. An odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        final String[] answer = new String[1];
        new AddShow().handleCall(context, id, params, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                answer[0] = response;
            }

            @Override
            public void onFailed(String message) {
                answer[0] = "failed: " + message;
            }
        });
        // Both callbacks arrive through the main looper. A null response leaves answer[0] null, so
        // the wait times out.
        idleUntil(() -> answer[0] != null);
        return answer[0];
    }

    /** Runs the main looper until the condition holds, for at most 20 seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Advancing the clock also runs the frames a paused choreographer holds back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                // Real time passes too, so worker threads and child processes can answer.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // A final idle runs whatever the last step queued.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
