/*
 * Shows a searchable, pinyin-sorted list of cities for the user to pick from. afterViews first
 * makes sure a copy of the bundled "china_cities.db" exists under CityFileHelper.path. It then
 * reads every row of that database's city table into City objects, sorts them with
 * CityPinyinComparator and hands them to the list adapter. Next it wires the side letter bar, the
 * search box and the search result list to their listeners, and finally asks for fine location
 * permission. The view fields are public because CityPickerActivity_ assigns them before it calls
 * afterViews.
 */
package com.ixrirel.elvshi.ui.activity;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.CitySearchTextWatcher;

import permissions.PermissionBuilder;
import callbacks.RequestCode;
import reactive.PermissionRequest;
import observers.PermissionResultHandler;

import app.ui.CityGridAdapter;
import app.ui.CityListAdapter;
import app.credential.CityFileHelper;
import app.util.AppUtils;
import sorting.CityPinyinComparator;

import com.huawei.hms.maps.provider.copyright.DispatchClickListener;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.City;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.view.SideBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

public class CityPickerActivity extends BaseActivity {
    /**
     * Mode handed to the search result adapter when afterViews creates it.
     */
    public static final int SEARCH_MODE_DEFAULT = 0;

    public CityFileHelper cityFileHelper;
    public ArrayList<City> cities;
    public CityListAdapter cityAdapter;
    public CityGridAdapter searchResultAdapter;
    public final CityPickCallback sideBarListener = new CityPickCallback(this);

    public View backView;

    public TextView titleView;

    public ListView allCityList;

    public ListView searchResultList;

    public SideBar sideBar;

    public EditText searchEdit;

    public ViewGroup emptyView;

    /**
     * Must run only after backView, titleView, allCityList, sideBar, searchEdit and
     * searchResultList are assigned, since each is used without a null check.
     */
    void afterViews() {
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new DispatchClickListener(this, 3));

        titleView.setText("选择城市");

        cityFileHelper = new CityFileHelper(this);

        // copy the bundled city database out of the assets on first use
        File dir = new File((String) cityFileHelper.path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The file name is appended directly to path. The file therefore sits inside the directory
        // just created only when path ends with a separator.
        File dbFile = new File((String) cityFileHelper.path + "china_cities.db");
        if (!dbFile.exists()) {
            // Copies in 1024-byte chunks. read returns -1 at the end of the stream, which ends the
            // loop. The count from each read bounds the write, so the last partial chunk is
            // written without padding.
            try {
                InputStream input = ((Context) cityFileHelper.context).getResources().getAssets().open("china_cities.db");
                OutputStream output = new FileOutputStream(dbFile);
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = input.read(buffer, 0, 1024);
                    if (read <= 0) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                output.flush();
                output.close();
                input.close();
            } catch (IOException e) {
                e.printStackTrace();
                // A partial copy has no city table; it is removed so that the next visit copies
                // the database again, and the screen closes.
                dbFile.delete();
                AppUtils.showToast(this, "城市数据读取失败");
                finish();
                return;
            }
        }
        // The copied file is opened on every visit. getColumnIndexOrThrow throws if the table
        // lacks a name or pinyin column, so the bundled database must provide both. Rows come back
        // in table order and are put in pinyin order only by the sort below.
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase((String) cityFileHelper.path + "china_cities.db", null);
        Cursor cursor = database.rawQuery("select * from city", null);
        ArrayList<City> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            String pinyin = cursor.getString(cursor.getColumnIndexOrThrow("pinyin"));
            list.add(new City(name, pinyin));
        }
        cursor.close();
        database.close();
        Collections.sort(list, new CityPinyinComparator());
        cities = list;

        cityAdapter = new CityListAdapter(this, cities);
        cityAdapter.hotCityListener = new CityPickCallback(this);

        searchResultAdapter = new CityGridAdapter(this, SEARCH_MODE_DEFAULT);

        allCityList.setAdapter(cityAdapter);

        // The letter overlay TextView is looked up here rather than bound by the subclass, so the
        // content view must contain friend_dialog.
        TextView dialog = (TextView) findViewById(R.id.friend_dialog);
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new CityPickerCallback(this));

        searchEdit.addTextChangedListener(new CitySearchTextWatcher(this, 3));

        searchResultList.setAdapter(searchResultAdapter);
        searchResultList.setOnItemClickListener(new ItemClickDispatcher(this, 0));

        requestLocationPermission();
    }

    /**
     * Subscribes to one permission request for ACCESS_FINE_LOCATION. A CityPickerCallback for this
     * activity handles the result and a RequestCode built with 4 handles errors; both are wrapped
     * in one PermissionResultHandler.
     */
    public final void requestLocationPermission() {
        PermissionRequest request = new PermissionBuilder(this).request("android.permission.ACCESS_FINE_LOCATION");
        CityPickerCallback onResult = new CityPickerCallback(this);
        RequestCode onError = new RequestCode(4);
        request.subscribe(new PermissionResultHandler(onResult, onError));
    }

}
