/*
 * A single click listener shared by four screens. kind picks the branch, and each branch casts
 * target and extra to the types it expects, so a handler built with a mismatched triple throws
 * ClassCastException on click. Kind 0 routes a link from the main screen, and 1 passes a link to
 * the bill screen's openBrowser. Kind 2 opens file choosing for a form field, and any other value
 * opens the photo viewer for a suggestion reply.
 */
package app.glide;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.ui.activity.ElvshiHandlerActivity;
import com.ixrirel.elvshi.ui.activity.LoginActivity_;
import com.ixrirel.elvshi.ui.activity.office.ChooseFilesActivity_;
import com.ixrirel.elvshi.ui.activity.other.PhotoActivity_;
import com.ixrirel.elvshi.ui.activity.other.WebActivity_;

import java.util.ArrayList;

// Click listener shared by several screens; kind selects which action runs.
public final class ItemClickHandler implements View.OnClickListener {
  public final int kind;
  public final Object target;

  public final Object extra;

  public ItemClickHandler(int kind, Object target, Object extra) {
     this.kind = kind;
     this.target = target;
     this.extra = extra;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        com.ixrirel.elvshi.MainActivity target = (com.ixrirel.elvshi.MainActivity)this.target;
        java.lang.String extra = (java.lang.String)this.extra;
        try {
          // Links starting with http open in the in-app web screen with request code 2; anything
          // else is treated as an app link that needs a logged-in user.
          if (extra.startsWith("http")) {
            Intent intent = new Intent(target, WebActivity_.class);
            intent.putExtra("url", extra);
            target.startActivityForResult(intent, 2, null);
          } else if (AppGlobal.mUser == null) {
            // Not logged in: go to login and pass the link along
            Intent intent = new Intent(target, LoginActivity_.class);
            intent.putExtra("forwordUri", extra);
            // A negative request code makes this behave like startActivity, so no result comes
            // back; the main screen then finishes, leaving login in its place.
            target.startActivityForResult(intent, -1, null);
            target.finish();
          } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(extra));
            // Routes the parsed Uri explicitly to ElvshiHandlerActivity in this app's package
            // instead of letting the system pick a handler.
            intent.setClassName(target.getPackageName(), ElvshiHandlerActivity.class.getName());
            target.startActivityForResult(intent, 2);
          }
          // Runs after whichever branch started a screen, clearing any pending message 1 on the
          // countdown handler; it is skipped if a start call throws.
          target.countdownHandler.removeMessages(1);
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      }

      case 1: {
        com.ixrirel.elvshi.ui.activity.bill.BillDetailActivity target = (com.ixrirel.elvshi.ui.activity.bill.BillDetailActivity)this.target;
        java.lang.String extra = (java.lang.String)this.extra;
        target.openBrowser(extra);
        break;
      }

      case 2: {
        com.ixrirel.elvshi.ui.activity.office.BaseDynamicFormFragment target = (com.ixrirel.elvshi.ui.activity.office.BaseDynamicFormFragment)this.target;
        com.ixrirel.elvshi.pojo.DynamicFormField extra = (com.ixrirel.elvshi.pojo.DynamicFormField)this.extra;
        // The clicked view's tag holds the list of files already chosen for this field, passed on
        // as the files extra.
        ArrayList files = (ArrayList) view.getTag();
        FragmentActivity activity = target.getActivity();
        Intent intent = new Intent(activity, ChooseFilesActivity_.class);
        intent.putExtra("Mid", target.mid);
        intent.putExtra("Cols", "" + extra.Type);
        intent.putExtra("files", files);
        // extra.Type serves both as the request code and, as text, as the Cols extra; a fragment
        // request code must fit in the lower 16 bits.
        target.startActivityForResult(intent, extra.Type);
        break;
      }

      default: {
        com.ixrirel.elvshi.ui.activity.suggestion.ReplySuggestionActivity target = (com.ixrirel.elvshi.ui.activity.suggestion.ReplySuggestionActivity)this.target;
        android.widget.LinearLayout extra = (android.widget.LinearLayout)this.extra;
        // Position of the clicked view among the layout's children, or -1 if it is not a direct
        // child; e.g. the third thumbnail gives 2.
        int index = extra.indexOfChild(view);
        Intent intent = new Intent(target, PhotoActivity_.class);
        intent.putExtra("photos", target.suggestion.getFujians());
        intent.putExtra("index", index);
        target.startActivity(intent);
        break;
      }
    }
  }
}
