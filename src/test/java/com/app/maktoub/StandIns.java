package com.app.maktoub;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.Socket;
import java.net.URI;

/**
 * Starts the backend and chat stand-in (stubs/backend, built by the pom before the tests) once for
 * the test JVM, on the ports that the app's settings app.api.url and app.chat.url name.
 */
public final class StandIns {
    private static Process backend;

    private StandIns() {
    }

    public static synchronized void start() throws Exception {
        int httpPort = URI.create(System.getProperty("app.api.url")).getPort();
        int chatPort = URI.create(System.getProperty("app.chat.url")).getPort();
        // Only the HTTP port is probed, so a server already listening there is reused as it is,
        // and the chat port is not checked.
        if (backend != null || listening(httpPort)) {
            return;
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        backend = new ProcessBuilder(java, "-jar", "stubs/backend/target/backend.jar",
                "--http-port", String.valueOf(httpPort), "--chat-port", String.valueOf(chatPort))
                .redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(backend::destroy));
        BufferedReader out = new BufferedReader(new InputStreamReader(backend.getInputStream()));
        for (String line; (line = out.readLine()) != null; ) {
            if (line.contains("backend ready")) {
                // After the ready line the rest of the output is drained on a daemon thread, so a
                // full pipe cannot stall the child, and the daemon flag still lets the JVM exit.
                Thread drain = new Thread(() -> {
                    try {
                        while (out.readLine() != null) {
                        }
                    } catch (Exception ignored) {
                    }
                });
                drain.setDaemon(true);
                drain.start();
                return;
            }
            System.out.println("backend: " + line);
        }
        // Output ending before the ready line means the child process exited.
        throw new IllegalStateException("the backend stand-in stopped before it was ready");
    }

    private static boolean listening(int port) {
        try (Socket ignored = new Socket("127.0.0.1", port)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
