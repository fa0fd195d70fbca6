package fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments. Subclasses inflate their layout once into contentView and hand
 * the same view back on every later onCreateView, detached from its old parent, until they drop
 * it in onDestroy.
 */
public class BaseFragment extends Fragment {

    public View contentView;

    /**
     * Opens a file the server hands out as an http(s) URL in the app that views it (a browser or
     * a document viewer).
     */
    public void openFile(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        startActivity(intent);
    }
}
