/*
 * Stand-in for the app's backend server, which can't be reached here: a small HTTP server on
 * 127.0.0.1 (JDK com.sun.net.httpserver) that speaks the app's protocol (form POSTs to
 * api/v1.0/ and api/v2/ answered in the JSON envelope, oauth/token, the OSS PUT, file GETs, the
 * district API and a placeholder mobile page), computing each answer from its in-memory Store
 * (loaded from seed.json) and the request.
 *
 * start() runs it once per process on a free port and points the app's settings at it:
 * melvorio.web.base, melvorio.mobile.base, melvorio.file.base, melvorio.oss.endpoint,
 * melvorio.district.base. main() runs it standalone. Each request line and each SMS code
 * "sent" is printed to stdout.
 *
 * An area of the app adds its endpoints in its own Api class, listed once in registerApis.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    private static HttpServer server;
    private static Store store;
    private static Router router;
    private static int port;

    private StubServer() {
    }

    /** The areas of the app: one line each. */
    private static void registerApis(Router router) {
        router.add(new AccountApi());
        router.add(new CommonApi());
        router.add(new OssApi());
        router.add(new DistrictApi());
        router.add(new NimApi());
        router.add(new CourseOrderApi());
        router.add(new MessagingApi());
        router.add(new HomeApi());
        router.add(new TeacherApi());
        router.add(new WalletApi());
        router.add(new WebApi());
        router.add(new LiveApi());
    }

    /** Starts the server once per process (later calls answer the same port) and sets the settings. */
    public static synchronized int start() {
        if (server == null) {
            try {
                store = new Store();
                router = new Router();
                registerApis(router);
                HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                ExecutorService executor = Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stubserver");
                    t.setDaemon(true);
                    return t;
                });
                s.setExecutor(executor);
                s.createContext("/", StubServer::handle);
                // The dispatcher thread takes the daemon flag of the thread that starts it, so the
                // server never keeps a JVM alive (main() waits on its own).
                Thread starter = new Thread(s::start, "stubserver-start");
                starter.setDaemon(true);
                starter.start();
                starter.join();
                port = s.getAddress().getPort();
                store.setBaseUrl(base());
                server = s;
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("stub server did not start", e);
            }
        }
        System.setProperty("melvorio.web.base", base());
        System.setProperty("melvorio.mobile.base", base() + "m/");
        System.setProperty("melvorio.file.base", base() + "file/");
        System.setProperty("melvorio.oss.endpoint", base() + "oss");
        System.setProperty("melvorio.district.base", base() + "ws/district/v1/");
        return port;
    }

    /** The server's state (starting the server if it isn't running). */
    public static Store store() {
        start();
        return store;
    }

    /** http://127.0.0.1:PORT/ */
    public static String base() {
        return "http://127.0.0.1:" + port + "/";
    }

    static void log(String line) {
        System.out.println("[stubserver] " + line);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod().toUpperCase();
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        log(method + " " + exchange.getRequestURI());
        Reply reply;
        try {
            byte[] body = readAll(exchange.getRequestBody());
            String decodedPath = Call.decode(path.replace("+", "%2B"));
            Router.Match match = router.find(method, decodedPath);
            if (match == null) {
                reply = path.startsWith("/api/")
                        ? Reply.fail("接口不存在: " + decodedPath, "404").status(404)
                        : Reply.text(404, "text/plain", "Not Found");
            } else {
                Call call = new Call(method, match.rest, query,
                        exchange.getRequestHeaders(), body, store);
                synchronized (store) {
                    try {
                        reply = match.endpoint.handle(call);
                    } catch (Reply.Reject reject) {
                        reply = reject.reply;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.fail("服务器内部错误", "500").status(500);
        }
        byte[] bytes = reply.body();
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        if (reply.contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        }
        if (reply.status != 200) {
            log("  -> " + reply.status);
        }
        boolean noBody = method.equals("HEAD") || bytes.length == 0;
        exchange.sendResponseHeaders(reply.status, noBody ? -1 : bytes.length);
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws InterruptedException {
        int p = start();
        System.out.println("StubServer listening on " + base() + " (port " + p + ")");
        Thread.currentThread().join();
    }
}
