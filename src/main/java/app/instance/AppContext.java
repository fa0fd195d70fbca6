package app.instance;

import android.content.Context;

/**
 * Read-only view of one instance. getString returns defaultVal when the key is absent.
 */
public interface AppContext {

    /**
     * get Android application context
     *
     * @return Android application context
     */
    Context getContext();

    /**
     * get identifier for the instance
     *
     * @return identifier string for the instance
     */
    String getIdentity();

    /**
     * get configuration for current instance
     *
     * @return the configuration for current instance
     */
    ServiceConfig getConfigSource();

    /**
     * get property string with key
     *
     * @param key key for property
     * @return property string for the key
     */
    String getProperty(String key);

    /**
     * get string from configuration
     *
     * @param key        key for property
     * @param defaultVal default string
     * @return value for the key if key exist, otherwise default string
     */
    String getString(String key, String defaultVal);
}
