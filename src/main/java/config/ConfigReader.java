package config;

/**
 * Reads a value from a configuration by a "/"-separated path ("/client/app_id").
 */
public interface ConfigReader {

    String getString(String path, String defaultValue);
}
