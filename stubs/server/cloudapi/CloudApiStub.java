package cloudapi;

import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * A stand-in for the product's cloud API, for tests and the start command: an HTTPS server on
 * 127.0.0.1:443 (the JDK's com.sun.net.httpserver) that answers GET and POST
 * /api/&lt;Controller&gt;/&lt;Action&gt; with the file &lt;data&gt;/&lt;Controller&gt;/&lt;Action&gt;.json of the
 * data folder it is given (the query string is not read), 404 where there is no such file, and
 * keeps every request it gets so a test can read what the app sent.
 *
 * The app reaches it through the JVM's settings (see surefire's argLine in pom.xml):
 * -Djdk.net.hosts.file=stubs/hosts maps the API's host names to 127.0.0.1,
 * -Djavax.net.ssl.trustStore trusts its certificate, and -Dstub.keystore names the PKCS12 key
 * store (password changeit) that the build makes and this server presents.
 *
 * Robolectric loads a test's classes, this one too, again in each of its sandboxes, so the
 * server's state is kept in JDK types only (the server's HttpContext and its attributes, found
 * through the system properties): every copy of this class serves and reads the one server.
 */
public final class CloudApiStub {

    /** One request as it came in. query and cookie are null when the request had none. */
    public record Request(String method, String path, String query, String cookie, String body) {
    }

    private static final Pattern API_PATH = Pattern.compile("/api/([A-Za-z0-9_]+)/([A-Za-z0-9_]+)");
    private static final String CONTEXT = "cloudapi.CloudApiStub.context";
    private static final String DATA = "data";
    private static final String REQUESTS = "requests";

    private CloudApiStub() {
    }

    /**
     * Starts the server if this JVM has not yet, then answers from the given folders, the first
     * that holds an answer winning, and forgets the requests kept so far.
     */
    public static void serve(Path... dataFolders) throws Exception {
        Map<Object, Object> properties = System.getProperties();
        synchronized (properties) {
            HttpContext context = (HttpContext) properties.get(CONTEXT);
            if (context == null) {
                context = start();
                properties.put(CONTEXT, context);
            }
            context.getAttributes().put(DATA, dataFolders);
            requestList(context).clear();
        }
    }

    /** The requests received since the last serve, oldest first. */
    public static List<Request> requests() {
        List<Request> requests = new ArrayList<>();
        List<String[]> kept = requestList((HttpContext) System.getProperties().get(CONTEXT));
        synchronized (kept) {
            for (String[] request : kept) {
                requests.add(new Request(request[0], request[1], request[2], request[3], request[4]));
            }
        }
        return requests;
    }

    /** The requests received since the last serve to the given path, such as /api/Security/ChangePassword. */
    public static List<Request> requests(String path) {
        List<Request> matching = new ArrayList<>();
        for (Request request : requests()) {
            if (request.path().equals(path)) {
                matching.add(request);
            }
        }
        return matching;
    }

    @SuppressWarnings("unchecked")
    private static List<String[]> requestList(HttpContext context) {
        return (List<String[]>) context.getAttributes().get(REQUESTS);
    }

    private static HttpContext start() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of(System.getProperty("stub.keystore")))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        // The address the hosts file gives the API's hosts (127.0.0.1 in stubs/hosts). Another JVM
        // may hold the port for its own run: wait for it, ten minutes at most.
        InetSocketAddress address = new InetSocketAddress(InetAddress.getByName("androidmel.hr-cloud.example"), 443);
        HttpsServer https = null;
        for (long end = System.currentTimeMillis() + 600000; https == null; Thread.sleep(250)) {
            try {
                https = HttpsServer.create(address, 0);
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
            }
        }
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        // One thread a connection, as a real server: a connection the app opens and leaves idle
        // must not hold up the others.
        https.setExecutor(Executors.newCachedThreadPool());
        HttpContext context = https.createContext("/", CloudApiStub::handle);
        context.getAttributes().put(REQUESTS, Collections.synchronizedList(new ArrayList<String[]>()));
        https.start();
        return context;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            byte[] body = exchange.getRequestBody().readAllBytes();
            requestList(exchange.getHttpContext()).add(new String[]{method, path, exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders().getFirst("Cookie"), new String(body, StandardCharsets.UTF_8)});

            if (!method.equals("GET") && !method.equals("POST")) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            Matcher api = API_PATH.matcher(path);
            Path file = null;
            for (Path data : (Path[]) exchange.getHttpContext().getAttributes().get(DATA)) {
                Path answerFile = api.matches() ? data.resolve(api.group(1)).resolve(api.group(2) + ".json") : null;
                if (file == null && answerFile != null && Files.isRegularFile(answerFile)) {
                    file = answerFile;
                }
            }
            if (file == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] answer = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        }
    }
}
