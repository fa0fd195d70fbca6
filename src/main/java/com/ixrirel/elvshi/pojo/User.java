package com.ixrirel.elvshi.pojo;

import android.content.Context;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.event.UserRoleEvent;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.pojo.http.AppResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import app.util.misc.DateUtil;
import helper.UserHelper;

/**
 * The logged-in user, mapped by Gson from the Results of the login replies and kept as that JSON
 * in the preference current_user_info_key_3.0, from which the next start restores it.
 */
public class User {
    /** Wid of the personal edition (个人版) accounts. */
    public static final int GUEST_WID = 999;
    /** WUid of the test account. */
    public static final int TEST_WUID = 22255;

    /** The law firm (system) the user entered. */
    public int Wid;
    /** The user's id within the firm; sent as the Uid header. */
    public int WUid;
    public String SignKey;
    public String Mobile;
    public String FullName;
    public String LawyerName;
    /** Certification state of a personal account as the server reports it; -1 has to be edited again. */
    public int Stat;
    /** 0 until the identity check of a personal account is done, then 1. */
    public int Attestation;
    /** 0 when the login is complete; otherwise the user picks one of LawyerList first. */
    public int IsLogin;
    public ArrayList<LawFirm> LawyerList;

    /** Unread case-source count shown on the home tab; not saved. */
    public transient int ayCount;
    /** Loaded after login by loadUserRole; not saved. */
    public transient UserRole mRole;
    private transient boolean onLoadUserRole;

    public boolean isGuestUser() {
        return Wid == GUEST_WID;
    }

    public boolean isTestUser() {
        return WUid == TEST_WUID;
    }

    /** True while a loadUserRole request is running. */
    public boolean isOnLoadUserRole() {
        return onLoadUserRole;
    }

    /**
     * Asks the server for the user's role. When it arrives, mRole is set and a UserRoleEvent with
     * state 0 is posted; a failed request or reply posts state -1 and leaves mRole as it was. A
     * call while a load is running does nothing.
     */
    public void loadUserRole(Context context) {
        if (onLoadUserRole) {
            return;
        }
        onLoadUserRole = true;
        AppRequest request = new AppRequest.Build("Login/GetUserRole").create();
        new HttpJsonFuture.Builder(context)
                .setData(request)
                .setListener(new AgnettyFutureListener() {
                    @Override
                    public void onComplete(AgnettyResult result) {
                        onLoadUserRole = false;
                        AppResponse response = (AppResponse) result.getAttach();
                        if (response.Status == 0) {
                            UserRole.Item[] items = response.resultsToArray(UserRole.Item.class);
                            mRole = new UserRole(items);
                            EventBus.getDefault().post(new UserRoleEvent(0));
                        } else {
                            EventBus.getDefault().post(new UserRoleEvent(-1));
                        }
                    }

                    @Override
                    public void onException(AgnettyResult result) {
                        onLoadUserRole = false;
                        EventBus.getDefault().post(new UserRoleEvent(-1));
                    }
                })
                .execute();
    }

    /** Writes this user as the saved login, so a change (Stat, Attestation) survives a restart. */
    public void save(Context context) {
        UserHelper.saveUser(context, DateUtil.gson.toJson(this));
    }
}
