/*
 * Base fragment holding the search menu's view references and host activity, which subclasses bind
 * once their view exists, plus the fixed list of search types.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixrirel.elvshi.pojo.TSearchType;

public class SearchMenuFragment extends Fragment {

    /**
     * Shared by all instances; index 0 is the default type, and each id is what a search sends as
     * its second condition.
     */
    public static final TSearchType[] searchTypes = new TSearchType[]{
            new TSearchType(1, "根据委托人"),
            new TSearchType(4, "根据电话")};

    public View backButton;

    public TextView titleView;

    public EditText keywordInput;

    public EditText searchTypeInput;

    public CustomListActivity customListActivity;

}
