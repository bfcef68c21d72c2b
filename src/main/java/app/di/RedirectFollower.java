/*
 * Opens an HTTP connection to a request's URL and follows redirects itself, one hop at a time,
 * checking each Location header and scheme. openFollowingRedirects stores the request and counter,
 * reads the timeout flag, then loops: it opens a connection, applies the timeouts, rejects
 * non-HTTP connections, reads the status, and either resolves the next URL or returns the open
 * connection. Any failure, checked or not, leaves through sneakyThrow with no throws clause. The
 * latest connection is kept, so close() can disconnect it.
 */
package app.di;

import java.io.Closeable;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Objects;

import adutil.AdLogger;
import runtime.RuntimeServices;
import support.ServiceHandle;

public final class RedirectFollower  implements Closeable {
    /**
     * Null until the first hop opens a connection, so close() before then does nothing.
     */
    public HttpURLConnection connection;
    /**
     * Starts as DefaultSupplier and is replaced by IndexedSupplier(5) on every call to
     * openFollowingRedirects.
     */
    public ValueSupplier<Integer> counter;
    public UrlRequest request;
    public RedirectFollower() {
        ValueSupplier defaultCounter = DefaultSupplier.INSTANCE;
        this.counter = defaultCounter;
        this.request = null;
    }
    public final HttpURLConnection openFollowingRedirects(UrlRequest request, int i) {
        try {
            counter = new IndexedSupplier(5);
            this.request = request;
            Integer.valueOf(265).intValue();
            this.counter.get().intValue();
            UrlRequest current = this.request;
            Objects.requireNonNull(current);
            String address = current.url;
            ServiceHandle handle = RuntimeServices.instance.handle;
            Flag<Integer> timeoutFlag = Flags.NETWORK_TIMEOUT;
            // One flag value serves as both the connect and the read timeout, in milliseconds, for
            // every hop.
            int timeout = FlagRegistry.instance.values.get(timeoutFlag).intValue();
            URL targetUrl = new URL(address);
            // Redirects are followed manually, at most 20 hops.
            int attempts = 0;
            // attempts is incremented before the test, so attempts 1 to 20 each open a connection
            // and the 21st test ends the loop.
            while (++attempts <= 20)
            {
                URLConnection urlConnection = targetUrl.openConnection();
                urlConnection.setConnectTimeout(timeout);
                urlConnection.setReadTimeout(timeout);

                // openConnection on a non-HTTP URL, such as a file URL, returns another
                // URLConnection type, so that target fails here before any request is sent. HTTPS
                // passes because HttpsURLConnection extends HttpURLConnection.
                if (!(urlConnection instanceof HttpURLConnection)) {
                    throw new IOException("Invalid protocol.");
                }
                HttpURLConnection httpConnection = (HttpURLConnection) urlConnection;
                // Stored for close() as soon as it is opened, so a hop that ends in an error
                // below is released too. A second call overwrites it without disconnecting the
                // first.
                connection = httpConnection;
                ConnectionTracer tracer = new ConnectionTracer(null);
                tracer.onRequest(httpConnection, null);
                // Automatic following is off, so every hop passes through the Location and scheme
                // checks below.
                httpConnection.setInstanceFollowRedirects(false);
                int responseCode = httpConnection.getResponseCode();
                tracer.onResponse(httpConnection, responseCode);

                // Integer division puts every code from 300 to 399 in this branch: 302/100 = 3,
                // and 304/100 = 3 as well, so a 304 without a Location header fails with an
                // IOException.
                if (responseCode / 100 == 3) {

                    String location = httpConnection.getHeaderField("Location");
                    if (location == null) {
                        throw new IOException("Missing Location header in redirect");
                    }
                    // A relative Location is resolved against the current hop's URL, so a
                    // path-only value keeps the current scheme and host; a value that cannot be
                    // parsed throws MalformedURLException.
                    targetUrl = new URL(targetUrl, location);
                    String protocol = targetUrl.getProtocol();
                    if (protocol == null) {
                        throw new IOException("Protocol is null");
                    }
                    // Only http and https may be followed; any other scheme ends the chain with an
                    // IOException that names it.
                    if (!protocol.equals("http") && !protocol.equals("https")) {
                        throw new IOException(protocol.length() != 0 ? "Unsupported scheme: ".concat(protocol)
                                : "Unsupported scheme: ");
                    }
                    String message;
                    if (location.length() != 0) {
                        message = "Redirecting to ".concat(location);
                    } else {
                        message = "Redirecting to ";
                    }

                    AdLogger.debug(message);
                    // The finished hop is released before the next one is opened; connection still
                    // points at it until the next hop replaces it.
                    httpConnection.disconnect();
                    continue;
                }
                // Any status outside 3xx returns here, 4xx and 5xx included, so callers must check
                // the response code themselves.
                return httpConnection;

            }

            throw new IOException("Too many redirects (20)");
        } catch (Throwable thrown) {
            // Catches everything, including the IOExceptions thrown above, and rethrows the same
            // object unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() {
        HttpURLConnection httpURLConnection = this.connection;
        if (httpURLConnection != null) {
            httpURLConnection.disconnect();
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is demanded, and
        // the cast is erased, so the original exception propagates. The return type only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
