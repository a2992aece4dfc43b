package me.jessyan.retrofiturlmanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Stand-in for RetrofitUrlManager (library not served here): switches base URLs at runtime.
 * {@link #with(OkHttpClient.Builder)} adds an interceptor to the client. When a request carries
 * the header {@code Domain-Name: <name>} and a URL was put for that name with
 * {@link #putDomain(String, String)}, the interceptor removes the header and sends the request to
 * that URL's scheme, host and port. If the domain URL has a path (for example
 * {@code http://host:8887/app/mock/}), that path is put in front of the request path. Requests
 * without the header, or with a name nobody put, are sent unchanged.
 */
public class RetrofitUrlManager {

    private static final String DOMAIN_NAME_HEADER = "Domain-Name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    /** Domain name to base URL; written from the main thread, read on OkHttp threads. */
    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();

    private final Interceptor interceptor = chain -> chain.proceed(processRequest(chain.request()));

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /**
     * Adds the URL-swapping interceptor to the builder and returns the same builder.
     */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        if (builder == null) {
            throw new NullPointerException("builder == null");
        }
        return builder.addInterceptor(interceptor);
    }

    /**
     * Registers (or replaces) the base URL used by requests whose Domain-Name header is
     * {@code domainName}. Takes effect for requests sent from now on.
     *
     * @throws IllegalArgumentException if the name is empty or the URL is null or not an
     *                                  http/https URL
     */
    public void putDomain(String domainName, String domainUrl) {
        if (domainName == null || domainName.isEmpty()) {
            throw new IllegalArgumentException("domainName is empty");
        }
        HttpUrl url = domainUrl == null ? null : HttpUrl.parse(domainUrl);
        if (url == null) {
            throw new IllegalArgumentException("Invalid url for domain " + domainName + ": " + domainUrl);
        }
        domains.put(domainName, url);
    }

    private Request processRequest(Request request) {
        String domainName = request.header(DOMAIN_NAME_HEADER);
        if (domainName == null) {
            return request;
        }
        HttpUrl domain = domains.get(domainName.trim());
        if (domain == null) {
            return request;
        }
        HttpUrl oldUrl = request.url();
        String path = oldUrl.encodedPath();
        String prefix = domain.encodedPath();
        if (prefix.endsWith("/")) {
            prefix = prefix.substring(0, prefix.length() - 1);
        }
        // The prefix is only added once: a path that already starts with it is kept as it is.
        if (!prefix.isEmpty() && !path.equals(prefix) && !path.startsWith(prefix + "/")) {
            path = prefix + path;
        }
        HttpUrl newUrl = oldUrl.newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port())
                .encodedPath(path)
                .build();
        return request.newBuilder()
                .removeHeader(DOMAIN_NAME_HEADER)
                .url(newUrl)
                .build();
    }
}
