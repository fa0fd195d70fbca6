/*
 * Logic for the About screen. It stays subscribed to EventBus from onCreate to onDestroy so it can
 * answer a version check: the event's message appears as a toast when status is 0, and a
 * non-cancelable update dialog appears otherwise. clearLocalData uses the ORMLite DatabaseHelper
 * to empty three contact tables and to reset the bought flag on public contacts.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.ixrirel.elvshi.dao.DatabaseHelper;
import com.ixrirel.elvshi.dao.table.CustomerContacts;
import com.ixrirel.elvshi.pojo.NewVersionInfo;
import com.ixrirel.elvshi.pojo.event.NewVersionEvent;
import com.ixrirel.elvshi.ui.activity.DialogButtonListener;
import com.ixrirel.elvshi.ui.activity.DialogClickListener;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import java.sql.SQLException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import handler.MessageCallback;
import app.util.AppUtils;

public class AboutActivity extends BaseActivity {

    public static final int FLAG_NONE = 0;

    public View backButton;
    public TextView titleView;
    public TextView versionView;
    public TextView agreementView;
    public TextView copyrightView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        new Handler(Looper.getMainLooper(), new MessageCallback(this, 1));

    }

    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    void clearLocalData() {
        try {
            DatabaseHelper helper = DatabaseHelper.getInstance(this);
            Dao publicContactsDao = helper.getPublicContactsDao();
            Dao lawFirmContactsDao = helper.getLawFirmContactsDao();
            // The customer DAO is created lazily and cached on the helper, while the other DAOs
            // come from getters.
            if (helper.customerContactsDao == null) {
                helper.customerContactsDao = helper.getDao(CustomerContacts.class);
            }
            Dao customerContactsDao = helper.customerContactsDao;
            Dao commonContactsDao = helper.getCommonContactsDao();
            try {
                // The statements run in order. If one throws, the later ones are skipped and the
                // error is only printed, so the tables can be left partly cleared.
                lawFirmContactsDao.executeRaw("delete from law_firm_contacts");
                customerContactsDao.executeRaw("delete from customer_contacts");
                commonContactsDao.executeRaw("delete from common_contacts");
                // The update has no where clause, so it sets bought to 0 on every public contact
                // row rather than deleting those rows.
                UpdateBuilder builder = publicContactsDao.updateBuilder();
                builder.updateColumnValue("bought", 0);
                builder.update();

            } catch (SQLException e) {
                e.printStackTrace();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Priority 1000 lets this subscriber run before lower-priority ones, and cancelEventDelivery
     * at the end stops the event from reaching them.
     */
    @Subscribe(priority = 1000)
    public void onEvent(NewVersionEvent event) {
        dismissProgress();
        if (event.status == 0) {
            AppUtils.showToast(this, event.message);
        } else {
            final NewVersionInfo info = event.versionInfo;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The title is a new-version heading followed by info.Number, and info.Mark is the
            // body. The positive button hands info to DialogClickListener to download; the
            // negative button uses DialogButtonListener.
            builder.setTitle("发现新版本" + info.Number);
            builder.setMessage(info.Mark);
            builder.setPositiveButton("下载更新", new DialogClickListener(6, this, info));
            builder.setNegativeButton("以后再说", new DialogButtonListener(20));
            builder.setCancelable(false);
            final Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        EventBus.getDefault().cancelEventDelivery(event);
    }
}
