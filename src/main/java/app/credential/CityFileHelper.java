package app.credential;

import android.content.Context;

import java.io.File;

/**
 * Where the city picker keeps the city database it copies out of the assets: context is the
 * application context and path the app's databases folder, ending with a separator.
 */
public final class CityFileHelper {

    public final Object context;
    public final Object path;

    public CityFileHelper(Context context) {
        Context app = context.getApplicationContext();
        this.context = app;
        this.path = app.getDatabasePath("china_cities.db").getParent() + File.separator;
    }
}
