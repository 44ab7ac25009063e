package com.zalmevik.thingstodowhenyouarebored;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Starts the content server stand-in (stubs/server/StandInServer.java) in a child JVM, as the
 * test JVM's Conscrypt provider breaks the JDK's TLS server, and waits until it listens on 443.
 * It ends when the test JVM exits. Paths come from the system properties surefire sets (standin.*).
 */
public final class ContentServer {
    private static Process child;

    public static synchronized void start() throws Exception {
        if (child != null || listening()) return;
        Path tls = Paths.get(System.getProperty("standin.tls", "target/standin-tls"));
        Files.createDirectories(tls);
        child = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                System.getProperty("standin.source", "stubs/server/StandInServer.java"),
                System.getProperty("standin.hosts", "stubs/server/hosts"),
                System.getProperty("standin.www", "stubs/server/www"),
                tls.toString(), "443", "--exit-on-stdin-eof")
                .redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.appendTo(tls.resolve("server.log").toFile()))
                .start();
        Runtime.getRuntime().addShutdownHook(new Thread(child::destroy));
        for (int i = 0; i < 600 && !listening(); i++) {
            if (!child.isAlive()) throw new IOException("content server exited, see " + tls.resolve("server.log"));
            Thread.sleep(50);
        }
        if (!listening()) throw new IOException("content server not listening after 30 s");
    }

    private static boolean listening() {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("127.0.0.1", 443), 200);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
