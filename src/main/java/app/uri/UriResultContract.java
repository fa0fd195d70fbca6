package app.uri;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Hands the image of a UriHolder to an editing app (its flags are added to the intent, 1 =
 * FLAG_GRANT_READ_URI_PERMISSION) and returns the Uri of the edited image, or null when the edit
 * was cancelled.
 */
public final class UriResultContract extends ActivityResultContract<UriHolder, Uri> {

    @Override
    public Intent createIntent(Context context, UriHolder input) {
        return new Intent(Intent.ACTION_EDIT).setDataAndType(input.uri, "image/*").addFlags(input.flags);
    }

    @Override
    public Uri parseResult(int resultCode, Intent intent) {
        return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
    }
}
