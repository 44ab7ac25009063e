import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's content server: a local HTTPS static-file server for the app's content
 * hosts (reserved .example TLD), which stubs/server/hosts maps to 127.0.0.1.
 * Serves {www}/{decoded path} on 127.0.0.1:{port}, the same files for every host name.
 * On first start it makes, with the JDK's keytool, a self-signed certificate whose SAN lists every
 * name the hosts file maps to 127.0.0.1 ({tls}/server.p12), and a trust store holding only that
 * certificate ({tls}/truststore.p12, password "changeit") for the client JVM.
 *
 * By hand:     java stubs/server/StandInServer.java stubs/server/hosts stubs/server/www target/standin-tls 443
 * Certificate only (Maven does this before the tests): ... target/standin-tls --certificate
 * From tests:  ContentServer.start() (src/test) runs it as a child JVM.
 */
public final class StandInServer {
    public static final String PASSWORD = "changeit";

    public static void main(String[] args) throws Exception {
        Path hosts = Paths.get(args.length > 0 ? args[0] : "stubs/server/hosts");
        Path www = Paths.get(args.length > 1 ? args[1] : "stubs/server/www");
        Path tls = Paths.get(args.length > 2 ? args[2] : "target/standin-tls");
        if (args.length > 3 && args[3].equals("--certificate")) {
            // Only the certificate and trust store, made before a client JVM that is to trust it starts.
            ensureCertificate(hosts, tls);
            return;
        }
        int port = args.length > 3 ? Integer.parseInt(args[3]) : 443;
        start(hosts, www, tls, port);
        System.out.println("stand-in HTTPS server on 127.0.0.1:" + port + " serving " + www.toAbsolutePath());
        if (args.length > 4 && args[4].equals("--exit-on-stdin-eof")) {
            // Started by a test JVM: stop when that JVM goes away (its end of our stdin closes).
            while (System.in.read() != -1) { }
            System.exit(0);
        }
    }

    public static synchronized HttpsServer start(Path hosts, Path www, Path tls, int port) throws Exception {
        ensureCertificate(hosts, tls);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(tls.resolve("server.p12"))) {
            ks.load(in, PASSWORD.toCharArray());
        }
        // Name the JDK's own provider: under Robolectric, Conscrypt/BouncyCastle may come first.
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        Path root = www.toAbsolutePath().normalize();
        server.createContext("/", exchange -> serve(exchange, root));
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-https");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    private static void serve(HttpExchange ex, Path root) throws IOException {
        try {
            Path file = root.resolve(ex.getRequestURI().getPath().replaceFirst("^/+", "")).normalize();
            boolean ok = file.startsWith(root) && Files.isRegularFile(file);
            if (!ok || !("GET".equals(ex.getRequestMethod()) || "HEAD".equals(ex.getRequestMethod()))) {
                byte[] body = "not found\n".getBytes("UTF-8");
                ex.sendResponseHeaders(404, body.length);
                try (OutputStream out = ex.getResponseBody()) { out.write(body); }
                return;
            }
            String name = file.getFileName().toString();
            String type = name.endsWith(".json") ? "application/json; charset=utf-8"
                    : "application/octet-stream";
            ex.getResponseHeaders().set("Content-Type", type);
            byte[] body = Files.readAllBytes(file);
            if ("HEAD".equals(ex.getRequestMethod())) {
                ex.sendResponseHeaders(200, -1);
            } else {
                ex.sendResponseHeaders(200, body.length);
                try (OutputStream out = ex.getResponseBody()) { out.write(body); }
            }
        } finally {
            ex.close();
        }
    }

    /** Names that the hosts file maps to 127.0.0.1. */
    static List<String> loopbackNames(Path hosts) throws IOException {
        List<String> names = new ArrayList<>();
        for (String line : Files.readAllLines(hosts)) {
            String[] f = line.replaceFirst("#.*", "").trim().split("\\s+");
            if (f.length > 1 && f[0].equals("127.0.0.1")) {
                for (int i = 1; i < f.length; i++) names.add(f[i]);
            }
        }
        return names;
    }

    private static synchronized void ensureCertificate(Path hosts, Path tls) throws Exception {
        if (Files.isRegularFile(tls.resolve("server.p12")) && Files.isRegularFile(tls.resolve("truststore.p12"))) return;
        Files.createDirectories(tls);
        Files.deleteIfExists(tls.resolve("server.p12"));
        Files.deleteIfExists(tls.resolve("truststore.p12"));
        List<String> names = loopbackNames(hosts);
        StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
        for (String n : names) san.append(",dns:").append(n);
        String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        String cn = names.stream().filter(n -> !n.equals("localhost")).findFirst().orElse("localhost");
        run(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=" + cn, "-ext", san.toString(),
                "-keystore", tls.resolve("server.p12").toString(), "-storetype", "PKCS12",
                "-storepass", PASSWORD, "-keypass", PASSWORD);
        run(keytool, "-exportcert", "-rfc", "-alias", "standin",
                "-keystore", tls.resolve("server.p12").toString(), "-storepass", PASSWORD,
                "-file", tls.resolve("standin.pem").toString());
        run(keytool, "-importcert", "-noprompt", "-alias", "standin",
                "-file", tls.resolve("standin.pem").toString(),
                "-keystore", tls.resolve("truststore.p12").toString(), "-storetype", "PKCS12",
                "-storepass", PASSWORD);
    }

    private static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), "UTF-8");
        if (p.waitFor() != 0) throw new IOException(String.join(" ", cmd) + " failed:\n" + out);
    }
}
