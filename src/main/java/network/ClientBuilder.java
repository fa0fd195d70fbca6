package network;

/**
 * Settings of an HTTP client before it is built: whether interceptors are used, and which of the
 * optional ones.
 */
public class ClientBuilder {

    public boolean interceptorsEnabled = true;
    public boolean optionalInterceptorEnabled;
    public boolean extraInterceptorEnabled;

    public ClientBuilder() {
    }
}
