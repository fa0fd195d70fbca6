package config;

/**
 * Marker type of the objects that hold how a stored configuration value is read; the reading is
 * done by the implementing class.
 */
public interface ValueDecryptor {
}
