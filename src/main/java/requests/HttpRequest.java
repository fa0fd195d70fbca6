package requests;

/**
 * A request handed to a client's request task.
 */
public class HttpRequest {

    public HttpRequest() {
    }
}
