package network;

/**
 * Type of the HTTP clients handed to request tasks.
 */
public interface HttpClientApi {
}
