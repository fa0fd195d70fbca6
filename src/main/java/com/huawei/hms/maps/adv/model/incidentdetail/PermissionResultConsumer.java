/*
 * When a permission result arrives, accept() runs one action on a captured screen with its
 * captured payload. A granted result opens the app update dialog, starts a download, or places a
 * phone call with ACTION_CALL. Call actions for contact records also stamp the contact's
 * updateTime and save it to the common contacts table through ORMLite's createOrUpdate. Codes 16
 * to 24 have their own branches, and any other code runs the default branch, which expects a
 * ContactsFragment and a CommonContacts.
 */
package com.huawei.hms.maps.adv.model.incidentdetail;

import android.content.Intent;
import android.net.Uri;

import functions.Consumer;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.ixrirel.elvshi.application.AppApplication;
import com.ixrirel.elvshi.dao.DatabaseHelper;
import com.ixrirel.elvshi.dao.table.CommonContacts;
import com.ixrirel.elvshi.dao.table.CustomerContacts;
import com.ixrirel.elvshi.dao.table.PublicContacts;
import com.ixrirel.elvshi.pojo.NewVersionInfo;
import com.ixrirel.elvshi.ui.activity.HomeActivity;
import com.ixrirel.elvshi.ui.activity.baohan.BaohanFileUploadActivity;
import com.ixrirel.elvshi.ui.activity.contacts.ContactsActivity;
import com.ixrirel.elvshi.ui.activity.contacts.ContactsSearchActivity;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContactsCategoryListActivity;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContactsListActivity;
import com.ixrirel.elvshi.ui.activity.personal.AboutActivity;
import com.ixrirel.elvshi.ui.activity.zhencha.JianChaDetailActivity;
import com.ixrirel.elvshi.ui.activity.zhencha.ZhenChaDetailActivity;

import app.contacts.ContactsFragment;

import java.sql.SQLException;

import app.util.AppUtils;

// Shared callback; the value of b selects the action, d and c are its captured arguments.
public final class PermissionResultConsumer implements Consumer {
    /**
     * Codes 16 to 24 are matched; any other value takes the default branch, so the pair d and c
     * must then be a ContactsFragment and a CommonContacts or the casts throw ClassCastException.
     */
    public final int b;
    /**
     * Cast in accept() to the screen the action runs on: an Activity, or a ContactsFragment in the
     * default branch; it is used for startActivity and for toasts.
     */
    public final Object d;
    /**
     * Cast to the action's payload: a NewVersionInfo, the String passed to downloadUrl, a
     * CommonContacts or PublicContacts record, or a bare phone number String.
     */
    public final Object c;

    /**
     * Stores the references as given; nothing is checked here, so a mismatched code and object
     * pair fails only when accept() casts them.
     */
    public PermissionResultConsumer(int i, Object obj, Object obj2) {
        this.b = i;
        this.d = obj;
        this.c = obj2;
    }

    /**
     * Each branch unboxes obj as Boolean, so a null result throws NullPointerException and a
     * non-Boolean throws ClassCastException before the branch's action or toast.
     */
    @Override
    public final void accept(Object obj) {
        // obj is the Boolean result of a permission request. False only shows a toast. (The
        // map SDK's own uses of this class, call(), reportTileIds() and case 12, are not part of
        // the build: they need the map SDK's internals.)
        switch (this.b) {
            // Codes 16 and 22 do the same thing for two screens: the screen's Application, cast to
            // AppApplication, shows the update dialog for the captured NewVersionInfo.
            case 16:
                HomeActivity homeActivity = (HomeActivity) this.d;
                NewVersionInfo newVersionInfo = (NewVersionInfo) this.c;
                if (((Boolean) obj).booleanValue()) {
                    ((AppApplication) homeActivity.getApplication()).showUpdateDialog(homeActivity, newVersionInfo);
                    return;
                } else {
                    AppUtils.showToast(homeActivity, "获文件存储取权限失败");
                    return;
                }
            // Code 17 passes the captured String to the screen's uploadReceiver; the toast comes
            // after that call, so it shows only if downloadUrl returns normally.
            case 17:
                BaohanFileUploadActivity baohanFileUploadActivity = (BaohanFileUploadActivity) this.d;
                String str = (String) this.c;
                if (((Boolean) obj).booleanValue()) {
                    baohanFileUploadActivity.uploadReceiver.downloadUrl(str);
                    AppUtils.showToast(baohanFileUploadActivity, "文件开始下载");
                    return;
                } else {
                    AppUtils.showToast(baohanFileUploadActivity, "获取权限失败");
                    return;
                }
            // Code 18 dials the contact's phone field, not mobile, then stamps updateTime and
            // saves the same record through the activity's DAO.
            case 18:
                ContactsActivity contactsActivity = (ContactsActivity) this.d;
                CommonContacts commonContacts = (CommonContacts) this.c;
                if (((Boolean) obj).booleanValue()) {
                    String str2 = commonContacts.phone;
                    // ACTION_CALL needs the CALL_PHONE permission and startActivity throws
                    // SecurityException without it; the exception is only printed and the flow
                    // goes on, so the contact is saved as used even when no call started.
                    try {
                        contactsActivity.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + str2)));
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                    // A SQLException is only printed; the user gets no message and the record
                    // keeps its new updateTime in memory only.
                    try {
                        commonContacts.updateTime = AppUtils.getCurrentTimestamp();
                        contactsActivity.contactDao.commonContactsDao.createOrUpdate(commonContacts);
                        return;
                    } catch (SQLException e2) {
                        e2.printStackTrace();
                        return;
                    }
                } else {
                    AppUtils.showToast(contactsActivity, "播打电话需要开启播号权限。");
                    return;
                }
            // Codes 19, 20 and 21 run the same steps for three screens: dial the public contact,
            // then copy it into the common contacts table.
            case 19:
                ContactsSearchActivity contactsSearchActivity = (ContactsSearchActivity) this.d;
                PublicContacts publicContacts = (PublicContacts) this.c;
                if (((Boolean) obj).booleanValue()) {
                    String str3 = publicContacts.phone;
                    try {
                        contactsSearchActivity.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + str3)));
                    } catch (SecurityException e3) {
                        e3.printStackTrace();
                    }
                    try {
                        // The two getter results are discarded; the only visible setup is that
                        // customerContactsDao is fetched here when it is still null.
                        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(contactsSearchActivity);
                        databaseHelper.getPublicContactsDao();
                        databaseHelper.getLawFirmContactsDao();
                        if (databaseHelper.customerContactsDao == null) {
                            databaseHelper.customerContactsDao = databaseHelper.getDao(CustomerContacts.class);
                        }
                        Dao<CommonContacts, Integer> commonContactsDao = databaseHelper.getCommonContactsDao();
                        QueryBuilder<CommonContacts, Integer> queryBuilder = commonContactsDao.queryBuilder();
                        // Matching on contactsType 1 and the public uuid keeps one copy per public
                        // contact: the first call to uuid X finds nothing and creates a row with
                        // contactsId X, and a second call finds that row and refreshes it.
                        queryBuilder.where().eq("contactsType", (Object) 1).and().eq("contactsId", publicContacts.uuid);
                        CommonContacts queryForFirst = queryBuilder.queryForFirst();
                        if (queryForFirst == null) {
                            queryForFirst = new CommonContacts();
                        }
                        // Every copied field is rewritten on each call, so changes to the public
                        // record reach the common copy the next time it is dialed; fullName is
                        // stored as name.
                        queryForFirst.name = publicContacts.fullName;
                        queryForFirst.pinyin = publicContacts.pinyin;
                        queryForFirst.mobile = publicContacts.mobile;
                        queryForFirst.phone = publicContacts.phone;
                        queryForFirst.updateTime = AppUtils.getCurrentTimestamp();
                        queryForFirst.contactsId = publicContacts.uuid;
                        // Type 1 is the same value the query above matches on, which keeps the
                        // lookup and the saved row in step.
                        queryForFirst.contactsType = 1;
                        // createOrUpdate inserts the new object or updates the found row by its
                        // id.
                        commonContactsDao.createOrUpdate(queryForFirst);
                        return;
                    } catch (SQLException e4) {
                        e4.printStackTrace();
                        return;
                    }
                } else {
                    AppUtils.showToast(contactsSearchActivity, "播打电话需要开启播号权限。");
                    return;
                }
            // Same steps as code 19, for the category list screen.
            case 20:
                PublicContactsCategoryListActivity publicContactsCategoryListActivity = (PublicContactsCategoryListActivity) this.d;
                PublicContacts publicContacts2 = (PublicContacts) this.c;
                if (((Boolean) obj).booleanValue()) {
                    String str4 = publicContacts2.phone;
                    try {
                        publicContactsCategoryListActivity.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + str4)));
                    } catch (SecurityException e5) {
                        e5.printStackTrace();
                    }
                    try {
                        DatabaseHelper databaseHelper2 = DatabaseHelper.getInstance(publicContactsCategoryListActivity);
                        databaseHelper2.getPublicContactsDao();
                        databaseHelper2.getLawFirmContactsDao();
                        if (databaseHelper2.customerContactsDao == null) {
                            databaseHelper2.customerContactsDao = databaseHelper2.getDao(CustomerContacts.class);
                        }
                        Dao<CommonContacts, Integer> commonContactsDao2 = databaseHelper2.getCommonContactsDao();
                        QueryBuilder<CommonContacts, Integer> queryBuilder2 = commonContactsDao2.queryBuilder();
                        queryBuilder2.where().eq("contactsType", (Object) 1).and().eq("contactsId", publicContacts2.uuid);
                        CommonContacts queryForFirst2 = queryBuilder2.queryForFirst();
                        if (queryForFirst2 == null) {
                            queryForFirst2 = new CommonContacts();
                        }
                        queryForFirst2.name = publicContacts2.fullName;
                        queryForFirst2.pinyin = publicContacts2.pinyin;
                        queryForFirst2.mobile = publicContacts2.mobile;
                        queryForFirst2.phone = publicContacts2.phone;
                        queryForFirst2.updateTime = AppUtils.getCurrentTimestamp();
                        queryForFirst2.contactsId = publicContacts2.uuid;
                        queryForFirst2.contactsType = 1;
                        commonContactsDao2.createOrUpdate(queryForFirst2);
                        return;
                    } catch (SQLException e6) {
                        e6.printStackTrace();
                        return;
                    }
                } else {
                    AppUtils.showToast(publicContactsCategoryListActivity, "播打电话需要开启播号权限。");
                    return;
                }
            // Same steps as code 19, for the public contacts list screen.
            case 21:
                PublicContactsListActivity publicContactsListActivity = (PublicContactsListActivity) this.d;
                PublicContacts publicContacts3 = (PublicContacts) this.c;
                if (((Boolean) obj).booleanValue()) {
                    String str5 = publicContacts3.phone;
                    try {
                        publicContactsListActivity.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + str5)));
                    } catch (SecurityException e7) {
                        e7.printStackTrace();
                    }
                    try {
                        DatabaseHelper databaseHelper3 = DatabaseHelper.getInstance(publicContactsListActivity);
                        databaseHelper3.getPublicContactsDao();
                        databaseHelper3.getLawFirmContactsDao();
                        if (databaseHelper3.customerContactsDao == null) {
                            databaseHelper3.customerContactsDao = databaseHelper3.getDao(CustomerContacts.class);
                        }
                        Dao<CommonContacts, Integer> commonContactsDao3 = databaseHelper3.getCommonContactsDao();
                        QueryBuilder<CommonContacts, Integer> queryBuilder3 = commonContactsDao3.queryBuilder();
                        queryBuilder3.where().eq("contactsType", (Object) 1).and().eq("contactsId", publicContacts3.uuid);
                        CommonContacts queryForFirst3 = queryBuilder3.queryForFirst();
                        if (queryForFirst3 == null) {
                            queryForFirst3 = new CommonContacts();
                        }
                        queryForFirst3.name = publicContacts3.fullName;
                        queryForFirst3.pinyin = publicContacts3.pinyin;
                        queryForFirst3.mobile = publicContacts3.mobile;
                        queryForFirst3.phone = publicContacts3.phone;
                        queryForFirst3.updateTime = AppUtils.getCurrentTimestamp();
                        queryForFirst3.contactsId = publicContacts3.uuid;
                        queryForFirst3.contactsType = 1;
                        commonContactsDao3.createOrUpdate(queryForFirst3);
                        return;
                    } catch (SQLException e8) {
                        e8.printStackTrace();
                        return;
                    }
                } else {
                    AppUtils.showToast(publicContactsListActivity, "播打电话需要开启播号权限。");
                    return;
                }
            // Same as code 16, for the about screen.
            case 22:
                AboutActivity aboutActivity = (AboutActivity) this.d;
                NewVersionInfo newVersionInfo2 = (NewVersionInfo) this.c;
                if (((Boolean) obj).booleanValue()) {
                    ((AppApplication) aboutActivity.getApplication()).showUpdateDialog(aboutActivity, newVersionInfo2);
                    return;
                } else {
                    AppUtils.showToast(aboutActivity, "获文件存储取权限失败");
                    return;
                }
            // Codes 23 and 24 dial a bare number String and save nothing; a SecurityException is
            // printed and the method returns.
            case 23:
                JianChaDetailActivity jianChaDetailActivity = (JianChaDetailActivity) this.d;
                String str6 = (String) this.c;
                if (((Boolean) obj).booleanValue()) {
                    try {
                        jianChaDetailActivity.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + str6)));
                        return;
                    } catch (SecurityException e9) {
                        e9.printStackTrace();
                        return;
                    }
                } else {
                    AppUtils.showToast(jianChaDetailActivity, "播打电话需要开启播号权限。");
                    return;
                }
            // Same as code 23, for the other detail screen.
            case 24:
                ZhenChaDetailActivity zhenChaDetailActivity = (ZhenChaDetailActivity) this.d;
                String str7 = (String) this.c;
                if (((Boolean) obj).booleanValue()) {
                    try {
                        zhenChaDetailActivity.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + str7)));
                        return;
                    } catch (SecurityException e10) {
                        e10.printStackTrace();
                        return;
                    }
                } else {
                    AppUtils.showToast(zhenChaDetailActivity, "播打电话需要开启播号权限。");
                    return;
                }
            // Dials and saves as in code 18, but through the fragment's dbHelper instead of an
            // activity's DAO.
            default:
                ContactsFragment contactsFragment = (ContactsFragment) this.d;
                CommonContacts commonContacts2 = (CommonContacts) this.c;
                if (((Boolean) obj).booleanValue()) {
                    String str8 = commonContacts2.phone;
                    try {
                        contactsFragment.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + str8)));
                    } catch (SecurityException e11) {
                        e11.printStackTrace();
                    }
                    try {
                        commonContacts2.updateTime = AppUtils.getCurrentTimestamp();
                        contactsFragment.dbHelper.commonContactsDao.createOrUpdate(commonContacts2);
                        return;
                    } catch (SQLException e12) {
                        e12.printStackTrace();
                        return;
                    }
                } else {
                    // The toast's context is the fragment's activity field rather than the
                    // fragment itself.
                    AppUtils.showToast(contactsFragment.activity, "播打电话需要开启播号权限。");
                    return;
                }
        }
    }
}
