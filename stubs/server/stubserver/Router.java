/*
 * Stand-in for the app's backend server (see StubServer): the table of routes. Exact routes are
 * looked up first, then the longest prefix route of the same method.
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Router {

    public interface Endpoint {
        Reply handle(Call call) throws Exception;
    }

    static final class Match {
        final Endpoint endpoint;
        final String rest;

        Match(Endpoint endpoint, String rest) {
            this.endpoint = endpoint;
            this.rest = rest;
        }
    }

    private final Map<String, Endpoint> exact = new LinkedHashMap<>();
    private final Map<String, Endpoint> prefixes = new LinkedHashMap<>();

    /** Lets an area register its routes. */
    public void add(Api api) {
        api.register(this);
    }

    /** POST {web base}api/v1.0/{path}, answered in the envelope. */
    public void v1(String path, Endpoint endpoint) {
        post("/api/v1.0/" + path, endpoint);
    }

    /** POST {web base}api/v2/{path}, answered in the envelope. */
    public void v2(String path, Endpoint endpoint) {
        post("/api/v2/" + path, endpoint);
    }

    public void post(String fullPath, Endpoint endpoint) {
        add("POST", fullPath, endpoint);
    }

    public void get(String fullPath, Endpoint endpoint) {
        add("GET", fullPath, endpoint);
    }

    public void add(String method, String fullPath, Endpoint endpoint) {
        if (exact.put(method + " " + fullPath, endpoint) != null) {
            throw new IllegalStateException("route registered twice: " + method + " " + fullPath);
        }
    }

    /** Every path under prefix (which ends with "/"); the endpoint reads the rest from Call.rest. */
    public void prefix(String method, String prefix, Endpoint endpoint) {
        if (prefixes.put(method + " " + prefix, endpoint) != null) {
            throw new IllegalStateException("route registered twice: " + method + " " + prefix);
        }
    }

    Match find(String method, String path) {
        Endpoint endpoint = exact.get(method + " " + path);
        if (endpoint != null) {
            return new Match(endpoint, "");
        }
        String best = null;
        for (String key : prefixes.keySet()) {
            String prefix = key.substring(key.indexOf(' ') + 1);
            if (key.startsWith(method + " ") && path.startsWith(prefix)
                    && (best == null || prefix.length() > best.length())) {
                best = prefix;
            }
        }
        return best == null ? null : new Match(prefixes.get(method + " " + best), path.substring(best.length()));
    }
}
