/*
 * Base for personal pages that holds the title view and host activity, and drops both, plus
 * contentView, before the superclass destroys.
 */
package app.ui.personal;

import android.widget.TextView;

import com.ixrirel.elvshi.ui.activity.HomeActivity;

import fragment.BaseFragment;

public class PersonalBaseFragment extends BaseFragment 
{
	public TextView titleView;
	
	public HomeActivity activity;

	@Override
	public final void onDestroy() 
	{
		activity = null;
		contentView = null;
		super.onDestroy();
	}
}
