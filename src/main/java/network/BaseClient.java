package network;

import java.util.ArrayList;

/**
 * Base of the HTTP clients: the interceptor flags taken from a ClientBuilder and the interceptors
 * added for them.
 */
public class BaseClient {

    public boolean interceptorsEnabled;
    public boolean optionalInterceptorEnabled;
    public boolean extraInterceptorEnabled;
    public ArrayList interceptors = new ArrayList();

    public BaseClient() {
        this(new ClientBuilder());
    }

    public BaseClient(ClientBuilder builder) {
        interceptorsEnabled = builder.interceptorsEnabled;
        optionalInterceptorEnabled = builder.optionalInterceptorEnabled;
        extraInterceptorEnabled = builder.extraInterceptorEnabled;
    }
}
