/*
 * Handles taps on the personal-center menu. Each listener holds a fixed item index given by
 * PersonalFragment.bindViews, and on click it opens the matching screen from the fragment's host
 * activity or logs the user out. Indices 0 and 1 branch on fields of the global user, and any
 * index other than 0 to 6 falls into the default branch. Screens open either through
 * ActivityLauncher with a numeric id or through an explicit Intent with request code -1. Every
 * branch reads the fragment's activity, so it must be set before the first click.
 */
package app.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.baidu.android.pushservice.PushManager;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.User;
import com.ixrirel.elvshi.ui.activity.ActivityLauncher;
import com.ixrirel.elvshi.ui.activity.HomeActivity;
import com.ixrirel.elvshi.ui.activity.LoginActivity_;
import com.ixrirel.elvshi.ui.activity.personal.AboutActivity_;
import com.ixrirel.elvshi.ui.activity.personal.ModifyPasswordActivity_;
import com.ixrirel.elvshi.ui.activity.personal.NoDisturbActivity_;
import com.ixrirel.elvshi.ui.activity.personal.ProfileActivity_;
import com.ixrirel.elvshi.ui.activity.personal_edition.personal.PersonalAuthEditActivity_;
import com.ixrirel.elvshi.ui.activity.personal_edition.personal.PersonalAuthInfoActivity_;
import com.ixrirel.elvshi.ui.activity.personal_edition.personal.PersonalProfileActivity_;
import com.ixrirel.elvshi.ui.activity.personal_edition.personal.PersonalTuiguangActivity_;
import com.ixrirel.elvshi.ui.activity.personal_edition.task.TaskListActivity_;
import com.ixrirel.elvshi.ui.activity.personal_edition.task.ZmxyActivity_;

import compat.AppConstants;

import helper.UserHelper;

public final class MenuClickListener implements View.OnClickListener
{
	/**
	 * Menu position, 0 to 7 as bound by PersonalFragment; 5 is attached to the jfgz view and opens
	 * the task list.
	 */
	public final int itemIndex;
	
	/**
	 * Supplies the host activity at click time and the background logout task.
	 */
	public final PersonalFragment fragment;
	
	public MenuClickListener(PersonalFragment parent, int index)
	{
		itemIndex = index;
		fragment = parent;
	}
	
	@Override
    public final void onClick(View view) 
	{
		switch (itemIndex) 
		{
	        case 0:// 个人信息
	        {
	            // Wid 999 gets launcher id 24; any other Wid gets launcher id 21.
	            if (AppGlobal.mUser.Wid == 999) 
	            {
	              HomeActivity activity = fragment.activity;
	              int code = com.ixrirel.elvshi.ui.activity.personal_edition.personal.PersonalProfileActivity_.DEFAULT_CODE5;
	              (new ActivityLauncher(activity, 24)).startForResult(-1);
	            } 
	            else 
	            {
	              HomeActivity activity = fragment.activity;
	              int code = ProfileActivity_.GENERATED_RESERVED;
	              (new ActivityLauncher(activity, 21)).startForResult(-1);
	            } 
	            return;
	        }
	        case 1: // 我的认证
	        {
	            User user = AppGlobal.mUser;
	            // The else chain below binds to the inner if, so only users with Wid 999 reach any
	            // branch; for every other user this case opens nothing and returns. Attestation 0
	            // goes to ZmxyActivity_ with a target extra, Stat -1 goes straight to the auth
	            // edit screen, and any other state opens launcher id 23.
	            if (user.Wid == 999)
	              if (user.Attestation == 0) 
	              {
	            	  HomeActivity activity = fragment.activity;
	                  int code = ZmxyActivity_.DEFAULT_FLAG5;
	                  Intent i = new Intent(activity, ZmxyActivity_.class);
	                  i.putExtra("target", "PersonalAuthEditActivity");
	                  if (activity instanceof Activity) 
	                  {
	                      Object options = AppConstants.LOCK;
	                      activity.startActivityForResult(i, -1, null);
	                  } 
	                  else 
	                  {
	                      activity.startActivity(i, null);
	                  }
	              } 
	              else if (user.Stat == -1) 
	              {
	                  HomeActivity activity = fragment.activity;
	                  int code = com.ixrirel.elvshi.ui.activity.personal_edition.personal.PersonalAuthEditActivity_.DEFAULT_CODE;
	                  Intent i =  new Intent(activity, PersonalAuthEditActivity_.class);
	                  if (activity instanceof Activity) 
	                  {
	                      Object options = AppConstants.LOCK;
	                      activity.startActivityForResult(i, -1, null);
	                  } 
	                  else 
	                  {
	                      activity.startActivity(i, null);
	                  }
	              } 
	              else 
	              {
	            	  HomeActivity activity = fragment.activity;
	                  int code = com.ixrirel.elvshi.ui.activity.personal_edition.personal.PersonalAuthInfoActivity_.DEFAULT_CODE4;
	                  (new ActivityLauncher(activity, 23)).startForResult(-1);
	              }  
	            return;
	        }
	        case 2://修改密码
	        {
	            HomeActivity activity = fragment.activity;
                int code = ModifyPasswordActivity_.GENERATED_RESERVED;
                (new ActivityLauncher(activity, 19)).startForResult(-1);
	            return;
	        }
	        case 3: //勿扰模式
	        {
	            HomeActivity activity = fragment.activity;
                int code = NoDisturbActivity_.GENERATED_RESERVED;
                (new ActivityLauncher(activity, 20)).startForResult(-1);
	            return;
	        }
	        case 4: //退出登录
	        {
	            // Logout runs in this order: clear the global user, overwrite the saved user, stop
	            // push work, and queue the fragment's background task, all before the login screen
	            // starts.
	            AppGlobal.mUser = null;
	            UserHelper.saveUser(fragment.activity, "");
	            PushManager.stopWork(fragment.activity);
	            fragment.postLogoutTask();

	            HomeActivity activity = fragment.activity;
                int code = LoginActivity_.DEFAULT_VALUE;
                Intent intent = new Intent(activity, LoginActivity_.class);
                if (activity instanceof Activity) 
 	            {
 	                Object options = AppConstants.LOCK;
 	                activity.startActivityForResult(intent, -1, null);
 	            } 
 	            else 
 	            {
 	                activity.startActivity(intent, null);
 	            }
 	            // Finishing the home activity after starting login removes it from the back stack,
 	            // so Back does not return to the logged-out home screen.
 	            fragment.activity.finish();
	            return;
	        }
	        case 5: //任务列表
	        {
	            HomeActivity activity = fragment.activity;
                int code = TaskListActivity_.DEFAULT_FLAG;
                (new ActivityLauncher(activity, 27)).startForResult(-1);
	            return;
	        }
	        case 6://邀请好友
	        {
	            HomeActivity activity = fragment.activity;
                int code = PersonalTuiguangActivity_.INIT_CODE;
                (new ActivityLauncher(activity, 26)).startForResult(-1);
	            return;
	        }
	        // Covers index 7 and any index not handled above.
	        default://关于我们
	        {
	            HomeActivity activity = fragment.activity;
                int code = AboutActivity_.FLAG_NONE3;
                (new ActivityLauncher(activity, 17)).startForResult(-1);
	            return;
	        }
        }
    }
}
