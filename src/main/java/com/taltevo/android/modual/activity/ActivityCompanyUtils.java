package com.taltevo.android.modual.activity;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.modual.activity.entity.ActivityCompanyEntity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.ArrayList;
import java.util.List;

/** The organising companies the user entered for activities, kept on the device, newest last. */
public class ActivityCompanyUtils {

    private static final String PREFS = "activity_companies";
    private static final String KEY_LIST = "list";

    private ActivityCompanyUtils() {
    }

    public static List<ActivityCompanyEntity> getActivityCompanyList(Context context) {
        String json = prefs(context).getString(KEY_LIST, null);
        List<ActivityCompanyEntity> list = json == null ? null
                : GsonHelper.fromJson(json, new TypeToken<List<ActivityCompanyEntity>>() {
                }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /** Adds a company of that name (a new id) and returns it. */
    public static ActivityCompanyEntity addActivityCompany(Context context, String name) {
        List<ActivityCompanyEntity> list = getActivityCompanyList(context);
        long id = 1;
        for (ActivityCompanyEntity entity : list) {
            id = Math.max(id, entity.getId() + 1);
        }
        ActivityCompanyEntity entity = new ActivityCompanyEntity(id, name);
        list.add(entity);
        prefs(context).edit().putString(KEY_LIST, GsonHelper.toJson(list)).apply();
        return entity;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
