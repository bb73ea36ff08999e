package com.taltevo.android.developer;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.view.MenuItem;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.mmkv.UserSettingCache;
import com.taltevo.android.app.mmkv.UserSystemInfoMMKV;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.manager.CrashMonitorManager;
import com.taltevo.android.push.PushAndMessageDebugFragment;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.i18n.LanguageUtils;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.services.GetUserInfoService;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.VolleyTrigger;
import com.taltevo.rest.user.SystemInfoResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DeveloperOptionsActivity extends PreferenceActivity {

    public static void action(Context context) {
        context.startActivity(new Intent(context, DeveloperOptionsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar();
    }

    private void setupActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onIsMultiPane() {
        return isXLargeTablet(this);
    }

    @Override
    public void onBuildHeaders(List<Header> target) {
        loadHeadersFromResource(R.xml.pref_developer_headers, target);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                && target != null
            && target.size() > 0) {
            if (!isXLargeTablet(this)) {
                finish();
            }
            onHeaderClick(target.get(0), 0);
        }
    }

    @Override
    protected boolean isValidFragment(String fragmentName) {
        return PreferenceFragment.class.getName().equals(fragmentName) || GeneralPreferenceFragment.class.getName().equals(fragmentName);
    }

    private static boolean isXLargeTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    private static Preference.OnPreferenceChangeListener sBindPreferenceSummaryToValueListener = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object value) {
            String stringValue = value.toString();
            if (preference instanceof ListPreference) {
                ListPreference listPreference = (ListPreference) preference;
                int index = listPreference.findIndexOfValue(stringValue);
                preference.setSummary(index >= 0 ? listPreference.getEntries()[index] : null);
            } else {
                preference.setSummary(stringValue);
            }
            return true;
        }
    };

    private static void bindPreferenceSummaryToValue(Preference preference) {
        preference.setOnPreferenceChangeListener(sBindPreferenceSummaryToValueListener);
        sBindPreferenceSummaryToValueListener.onPreferenceChange(preference,
                PreferenceManager
                        .getDefaultSharedPreferences(preference.getContext())
                        .getString(preference.getKey(), ""));
    }

    public static class GeneralPreferenceFragment extends PreferenceFragment {

        private SwitchPreference prefLoggable;
        private SwitchPreference prefConsole;
        private SwitchPreference prefOpenNewPay;
        private SwitchPreference prefOpenBugly;
        private Preference prefServerConfig;
        private Preference prefVersion;
        private Preference prefInternalBrowser;
        private SwitchPreference prefCheckOutLog;
        private ListPreference mListPreference;
        private BottomDialog mSwitchLanguageDialog;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_developer_general);
            setHasOptionsMenu(true);

            bindPreferenceSummaryToValue(findPreference(StringFog.decrypt("")));
            findViews();
            initializeConfigs();
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            int id = item.getItemId();
            if (id == android.R.id.home) {
                getActivity().finish();
                return true;
            }
            return super.onOptionsItemSelected(item);
        }

        private void findViews() {
            prefConsole = (SwitchPreference) findPreference(StringFog.decrypt(""));
            prefLoggable = (SwitchPreference) findPreference(StringFog.decrypt(""));
            prefOpenNewPay = (SwitchPreference) findPreference(StringFog.decrypt(""));
            prefOpenBugly = (SwitchPreference) findPreference(StringFog.decrypt(""));
            prefServerConfig = findPreference(StringFog.decrypt(""));
            prefVersion = findPreference(StringFog.decrypt(""));
            prefInternalBrowser = findPreference(StringFog.decrypt(""));
            prefCheckOutLog = (SwitchPreference) findPreference(StringFog.decrypt(""));
            mListPreference = (ListPreference) findPreference(StringFog.decrypt(""));
        }

        private Controller controller;

        private void initializeConfigs() {
            controller = Controller.getInstance(TaltevoApp.getContext());
            prefVersion.setEnabled(false);
            prefVersion.setSummary(getString(R.string.developer_option_version_info, String.valueOf(StaticUtils.getTrackPid())
                            , StaticUtils.getZuolinVersionName()
                            , StaticUtils.getVersionName()
                            , String.valueOf(StaticUtils.getVersionCode())
                            , StaticUtils.getGitRevision()
                            , StaticUtils.getPackageName()
                            , TaltevoApp.getBaseConfig().getLocalNamespace()
                            , TaltevoApp.getBaseConfig().getNamespace()
                            , TaltevoApp.getBaseConfig().getRealm()
                            , TaltevoApp.getBaseConfig().getBuildType()));

            prefServerConfig.setDefaultValue(StaticUtils.getLocalServerBase());
            prefServerConfig.setSummary(StaticUtils.getLocalServerBase());
            ((EditTextPreference)prefServerConfig).setText(StaticUtils.getLocalServerBase());
            prefServerConfig.setOnPreferenceChangeListener(onChange);

            mListPreference.setSummary(StaticUtils.getLocalServerBase());
            mListPreference.setOnPreferenceChangeListener(onChange);

            prefInternalBrowser.setOnPreferenceChangeListener(onChange);
            ((EditTextPreference)prefInternalBrowser).setText(StringFog.decrypt(""));

            prefLoggable.setChecked(ELog.isLoggable());
            prefCheckOutLog.setChecked(ELog.isWriteLogToSDCard());
            prefCheckOutLog.setSummary(Controller.OUT_PATH_LOG);
            prefLoggable.setOnPreferenceChangeListener(onChange);
            prefLoggable.setOnPreferenceClickListener(onClick);
            prefCheckOutLog.setOnPreferenceClickListener(onClick);
            findPreference(StringFog.decrypt("")).setOnPreferenceClickListener(onClick);
            findPreference(StringFog.decrypt("")).setOnPreferenceClickListener(onClick);
            findPreference(StringFog.decrypt("")).setOnPreferenceClickListener(onClick);
            findPreference(StringFog.decrypt("")).setOnPreferenceClickListener(onClick);

            findPreference(StringFog.decrypt("")).setOnPreferenceClickListener(onClick);
            findPreference(StringFog.decrypt("")).setOnPreferenceClickListener(onClick);
            findPreference(StringFog.decrypt("")).setOnPreferenceClickListener(onClick);

            findPreference(StringFog.decrypt("")).setOnPreferenceClickListener(onClick);
            findPreference(StringFog.decrypt(""))
                    .setOnPreferenceClickListener(onClick);

            findPreference(StringFog.decrypt(""))
                    .setOnPreferenceClickListener(onClick);
            findPreference(StringFog.decrypt(""))
                    .setOnPreferenceClickListener(onClick);

            if(!StaticUtils.isDebuggable()){
                prefConsole.setDefaultValue(false);
                prefConsole.setEnabled(false);

                prefOpenBugly.setDefaultValue(true);
                prefOpenBugly.setEnabled(false);

                prefCheckOutLog.setEnabled(false);

                ELog.setWriteLogToSDCard(UserSettingCache.mmkv.decodeBool(StringFog.decrypt("")));
                VolleyTrigger.setCheckoutLogToSDCard(UserSettingCache.mmkv.decodeBool(StringFog.decrypt("")));
            }

            if (!StaticUtils.isReleasePackage()) {
                prefServerConfig.setDependency(null);
                prefServerConfig.setEnabled(true);
                mListPreference.setDependency(null);
                mListPreference.setEnabled(true);

                prefOpenBugly.setDefaultValue(true);
                prefOpenBugly.setEnabled(true);
            }
            SystemInfoResponse resp = UserSystemInfoMMKV.getUserSystemInfo();
            if (resp != null) {
                prefOpenNewPay.setChecked(resp.getPaymentPlatform() != null && resp.getPaymentPlatform() == 1);
            }

            if (!StringFog.decrypt("").equals(TaltevoApp.getBaseConfig().getBuildType())) {
                prefOpenNewPay.setEnabled(true);
                prefOpenNewPay.setOnPreferenceClickListener(onClick);
            }

            prefOpenBugly.setOnPreferenceChangeListener(onChange);
        }

        private void showLoggableDialog() {
            String[] items = {StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    StringFog.decrypt("")};
            final boolean[] checkedItems = {false, false, false, false};
            checkedItems[0] = ELog.isNetworkLoggable();
            checkedItems[1] = ELog.isDebugInfoLoggable();
            checkedItems[2] = ELog.isPushServerLoggable();
            checkedItems[3] = ELog.isWebSocketLoggable();

            new AlertDialog.Builder(getActivity())
                    .setTitle(StringFog.decrypt(""))
                    .setMultiChoiceItems(items, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                            checkedItems[which] = isChecked;
                        }
                    })
                    .setPositiveButton(StringFog.decrypt(""), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (checkedItems[0]) {
                                ELog.setNetworkLoggable(true);
                            } else {
                                ELog.setNetworkLoggable(false);
                            }

                            if (checkedItems[1]) {
                                ELog.setDebugInfoLoggable(true);
                            } else {
                                ELog.setDebugInfoLoggable(false);
                            }

                            if (checkedItems[2]) {
                                ELog.setPushServerLoggable(true);
                            } else {
                                ELog.setPushServerLoggable(false);
                            }

                            if (checkedItems[3]) {
                                ELog.setWebSocketLoggable(true);
                            } else {
                                ELog.setWebSocketLoggable(false);
                            }
                        }
                    }).setNegativeButton(StringFog.decrypt(""), null)
                    .show();
        }

        private void showSwitchLanguage(Activity activity) {
            if (mSwitchLanguageDialog == null) {
                Context context = TaltevoApp.getApplication();
                List<BottomDialogItem> items = new ArrayList<>();
                items.add(new BottomDialogItem(-1, StringFog.decrypt(""), 2));
                items.add(new BottomDialogItem(0, StringFog.decrypt(""), 0));
                items.add(new BottomDialogItem(1, StringFog.decrypt(""), 0));
                items.add(new BottomDialogItem(2, StringFog.decrypt(""), 0));
                mSwitchLanguageDialog = new BottomDialog(activity, items, item -> {
                    if (item.getId() == -1) {
                        return;
                    }
                    Locale locale = null;
                    if (item.getId() == 0) {
                        locale = LanguageUtils.getSystemLocale();
                        LanguageUtils.saveAppLocaleLanguage(StringFog.decrypt(""));
                    } else if (item.getId() == 1) {
                        locale = Locale.SIMPLIFIED_CHINESE;
                        LanguageUtils.saveAppLocaleLanguage(locale.toLanguageTag());
                    } else if (item.getId() == 2){
                        locale = Locale.US;
                        LanguageUtils.saveAppLocaleLanguage(locale.toLanguageTag());
                    } else {
                        return;
                    }
                    if (LanguageUtils.isSimpleLanguage(context, locale)) {
                        ToastManager.showToastShort(context, StringFog.decrypt(""));
                        return;
                    }
                    LanguageUtils.updateLanguage(context, locale);
                    LogonActivity.actionActivity(context);
                });
            }
            mSwitchLanguageDialog.show();
        }

        Preference.OnPreferenceClickListener onClick = new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                if (preference == null) return false;
                String key = preference.getKey();
                if (key.equals(StringFog.decrypt(""))) {
                    if (ELog.isLoggable()) {
                        showLoggableDialog();
                    }
                    return true;
                } else if (key.equals(StringFog.decrypt(""))) {
                    controller.writeOutDB();
                    preference.setSummary(Controller.getOutPathDb());
                    return true;
                } else if (key.equals(StringFog.decrypt(""))) {
                    preference.setSummary(Controller.getOutPathSharedPrefs());
                    controller.writeOutSharedPrefs();
                    return true;
                } else if (key.equals(StringFog.decrypt(""))) {
                    UrlHandler.redirect(getActivity(), StringFog.decrypt(""));
                    return true;
                } else if (key.equals(StringFog.decrypt(""))) {
                    UrlHandler.redirect(getActivity(), StringFog.decrypt(""));
                    return true;
                } else if (key.equals(StringFog.decrypt(""))) {
                    UrlHandler.redirect(getActivity(), StringFog.decrypt(""));
                    return true;
                } else if (key.equals(StringFog.decrypt(""))) {
                    UrlHandler.redirect(getActivity(), StringFog.decrypt(""));
                    return true;
                } else if (key.equals(StringFog.decrypt(""))) {
                    boolean bChecked = !ELog.isWriteLogToSDCard();
                    VolleyTrigger.setCheckoutLogToSDCard(bChecked);
                    ELog.setWriteLogToSDCard(bChecked);
                    return true;
                } else if (key.equals(StringFog.decrypt(""))) {
                    SystemInfoResponse resp = UserSystemInfoMMKV.getUserSystemInfo();
                    if (resp == null) {
                        resp = new SystemInfoResponse();
                    }
                    boolean isNewPay = resp.getPaymentPlatform() == null || resp.getPaymentPlatform() != 1;
                    resp.setPaymentPlatform(isNewPay?1L:0L);
                    UserSystemInfoMMKV.saveUserSystemInfo(TaltevoApp.getContext(), resp);
                    return true;
                } else if (key.equals(StringFog.decrypt(""))) {
                    FragmentLaunch.launch(getActivity(), PushAndMessageDebugFragment.class.getName());
                    return true;
                } else if (key.equals(StringFog.decrypt(""))) {
                    UiDebugFragment.actionActivity(getActivity());
                    return true;
                } else if (key.equals(StringFog.decrypt(""))) {
                    FragmentLaunch.launch(getActivity(), FunctionDebugFragment.class.getName());
                    return true;
                } else if (key.equals(StringFog.decrypt(""))) {
                    Router.open(getActivity(), StringFog.decrypt(""));
                    return true;
                } else if (key.equals(StringFog.decrypt(""))) {
                    showSwitchLanguage(getActivity());
                    return true;
                }
                return false;
            }
        };

        Preference.OnPreferenceChangeListener onChange = new Preference.OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                String key = preference.getKey();
                if (key.equals(StringFog.decrypt(""))) {
                    if ((boolean) newValue) {
                        ELog.setLoggable(true);
                    } else {
                        ELog.setLoggable(false);
                    }
                    return true;
                } else if (key.equals(StringFog.decrypt(""))
                        || key.equals(StringFog.decrypt(""))) {
                    if (newValue != null) {
                        String value = (String) newValue;
                        if (!Utils.isNullString(value)) {
                            StaticUtils.setLocalServerBase(value);
                            LogonHelper.offLine(getActivity());
                            LogonActivity.actionActivity(getActivity());
                            TaltevoApp.initializeVolley();
                            GetUserInfoService.startService(getActivity());
                            getActivity().finish();

                            return true;
                        }
                    }
                    return false;
                } else if (key.equals(StringFog.decrypt(""))) {
                    if (newValue != null) {
                        String value = (String) newValue;
                        if (!Utils.isNullString(value)) {
                            UrlHandler.redirect(getActivity(), value);
                            return true;
                        }
                    }
                    return false;
                } else if (key.equals(StringFog.decrypt(""))) {
                    Boolean enable = (Boolean) newValue;
                    DeveloperCache.setBuglyEnable(enable);
                    if (enable) {
                        CrashMonitorManager.init(getActivity(),
                                TaltevoApp.getBaseConfig().getApplicationId(),
                                TaltevoApp.getBaseConfig().getZuolinVersionName(),
                                TaltevoApp.getBaseConfig().getBuildType());
                    } else {
                        CrashMonitorManager.closeBugly();
                    }
                    return true;
                }
                return false;
            }
        };

    }
}
