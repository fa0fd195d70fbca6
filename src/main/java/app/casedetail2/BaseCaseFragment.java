/*
 * Base fragment that holds the case and host activity for subclasses, and keeps the fragment's
 * root view as a LinearLayout so rows can be added to it.
 */
package app.casedetail2;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixrirel.elvshi.pojo.Case;

public class BaseCaseFragment extends Fragment {

    public FragmentActivity activity;
    public Case caseItem;

    public LinearLayout container;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        container = (LinearLayout) view;
    }
}
