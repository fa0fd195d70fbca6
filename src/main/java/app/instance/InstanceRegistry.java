/*
 * Looks up and creates named instances kept in the static map of InstanceStore. initialize2 builds
 * the first instance from a configuration loaded from the context, and getInstance later fetches
 * the instance whose name InstanceStore.currentName holds, so initialization has to run before any
 * lookup. Both methods lock on InstanceStore.class, so a lookup never sees the map while creation
 * is under way.
 */
package app.instance;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import app.config.ConfigLoader;
import app.instancestore.InstanceStore;

/**
 * 引用管理
 */
public abstract class InstanceRegistry {


    /**
     * get the default instance
     *
     * @return the default instance
     */
    public static InstanceRegistry getInstance() {
        // A null current name selects the default key.
        String instanceName = InstanceStore.currentName;
        if (instanceName == null) {
            instanceName = "DEFAULT_INSTANCE";
        }
        InstanceRegistry instance = null;
        synchronized (InstanceStore.class) {
            instance = (InstanceRegistry) InstanceStore.instances.get(instanceName);
            if (null == instance) {
                // Null is returned in both cases; the log only tells an uninitialized default
                // apart from an unknown name.
                if ("DEFAULT_INSTANCE".equals(instanceName)) {  //未初始化
                    Log.w("AGC_Instance", "please call `initialize()` first");
                } else {
                    Log.w("AGC_Instance", "not find instance for : " + instanceName);
                }
            }
        }
        return instance;
    }

    /**
     * initialize the default instance <br/>
     *
     * @param context Android application context object
     */
    public static void initialize2(Context context) {
        Log.i("AGConnectInstance", "AGConnectInstance#initialize");
        ArrayList callbacks = InstanceStore.callbacks;
        synchronized (InstanceStore.class) {
            Log.w("AGC_Instance", "agc sdk initialize");
            // Any entry already in the map turns later calls into a logged warning, so repeat
            // calls neither reload the configuration nor replace the instance.
            if (InstanceStore.instances.size() > 0) {
                Log.w("AGC_Instance", "Repeated invoking initialize");
            } else {
                InstanceStore.create(context, ConfigLoader.load(context));
            }
        }
    }


}
