/*
 * Handles both privacy dialog buttons for MainActivity. Kind 0 records acceptance, posts it on the
 * default EventBus and calls tickCountdown; any other kind finishes the activity.
 */
package app.glide;

import android.content.DialogInterface;

import com.android.agnetty.utils.PrefUtil;
import com.ixrirel.elvshi.MainActivity;
import com.ixrirel.elvshi.pojo.event.PrivacyAuthorizationEvent;

import org.greenrobot.eventbus.EventBus;

// Buttons of the privacy dialog: kind 0 accepts the agreement, any other kind closes the activity.
public final class PrivacyDialogListener implements DialogInterface.OnClickListener {
  public final int kind;
  public final MainActivity activity;

  public PrivacyDialogListener(MainActivity activity, int kind) {
  this.kind = kind;
  this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (kind) {
      case 0: {
        com.ixrirel.elvshi.MainActivity target = activity;
        dialog.dismiss();
        // Stored in preferences under this key so acceptance outlasts the current launch; the
        // dialog is dismissed first.
        PrefUtil.putBoolean(target, "user_agreement_flag_key2.0", true);
        EventBus.getDefault().post(new PrivacyAuthorizationEvent());
        target.tickCountdown();
        break;
      }

      default: {
        com.ixrirel.elvshi.MainActivity target = activity;
        target.finish();
        break;
      }
    }
  }
}
