package com.taltevo.android.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.baidu.mapapi.SDKInitializer;
import com.taltevo.android.R;
import com.taltevo.android.app.mmkv.AppMMKV;
import com.taltevo.android.app.mmkv.NamespaceMMKV;
import com.taltevo.android.browser.Controller;
import com.taltevo.android.cache.CacheUtil;
import com.taltevo.android.cache.provider.CacheDBHelper;
import com.taltevo.android.common.tools.CrashHandler;
import com.taltevo.android.core.app.BaseConfig;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.imageloader.ZLImageLoader;
import com.taltevo.android.imageloader.ZLoading;
import com.taltevo.android.imageloader.ZLoadingAdapter;
import com.taltevo.android.manager.CrashMonitorManager;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.message.MessageManager;
import com.taltevo.android.message.UserMessageApp;
import com.taltevo.android.pay.ZlPayManager;
import com.taltevo.android.push.ZlPushManager;
import com.taltevo.android.sdk.glide.GlideImageLoader;
import com.taltevo.android.sdk.i18n.LanguageUtils;
import com.taltevo.android.sdk.message.core.ClientController;
import com.taltevo.android.sdk.message.core.MessageApp;
import com.taltevo.android.sdk.track.TrackMmkv;
import com.taltevo.android.sdk.track.ZlTrackConfig;
import com.taltevo.android.sdk.track.ZlTrackSdk;
import com.taltevo.android.sdk.widget.CustomToast;
import com.taltevo.android.sdk.widget.refresh.RefreshConstant;
import com.taltevo.android.sdk.widget.refresh.SmartRefreshFooter;
import com.taltevo.android.sdk.widget.refresh.SmartRefreshHeader;
import com.taltevo.android.services.GetUserInfoService;
import com.taltevo.android.services.SyncActivityService;
import com.taltevo.android.statistics.StatisticsIntentService;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.NetStateHelper;
import com.taltevo.android.utils.OSUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.utils.shortcutbadger.ShortcutBadger;
import com.taltevo.android.vendor.modual.interstitial.InterstitialManager;
import com.taltevo.android.volley.VolleyTrigger;
import com.taltevo.rest.statistics.terminal.ActivityStrType;
import com.taltevo.rest.user.OSType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.QbSdk;

import java.io.File;
import java.lang.ref.WeakReference;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;
import java.util.WeakHashMap;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.powersave.BackgroundPowerSaver;
import org.altbeacon.beacon.startup.BootstrapNotifier;
import org.altbeacon.beacon.startup.RegionBootstrap;
import org.greenrobot.eventbus.EventBus;

public class TaltevoApp extends ModuleApplication implements BootstrapNotifier {

	public static final String TAG = "TaltevoApp";

    private static TaltevoApp mTaltevoApp;

	private PlayVoice mPlayVoice;

	private NetHelper mNetHelper;
	private ThreadPool mThreadPool;

	private ClientController clientController;
	private WeakReference<Activity> mLastPausedActivity;

	private int activityCount = 0;
	private static Resources mResources;
	private HashMap<OnAppListener, Void> mAppListener = new HashMap<>();
	private WeakHashMap<OnAppListener, Void> mWeakAppListener = new WeakHashMap<>();

	static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        //设置全局默认配置（优先级最低，会被其他设置覆盖）
        SmartRefreshLayout.setDefaultRefreshInitializer(new DefaultRefreshInitializer() {
            @Override
            public void initialize(@NonNull Context context, @NonNull RefreshLayout layout) {
                //开始设置全局的基本参数（可以被下面的DefaultRefreshHeaderCreator与DefaultRefreshFooterCreator覆盖）
                layout.setEnableAutoLoadMore(true);//是否启用列表惯性滑动到底部时自动加载更多
                layout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
                layout.setEnableOverScrollBounce(true);//是否启用越界回弹
                layout.setEnableLoadMoreWhenContentNotFull(false);//设置 是否在列表不满一页时候开启上拉加载功能
                layout.setEnableScrollContentWhenRefreshed(true);//设置列表数据刷新时是否继续滚动刷新后的数据到列表顶部
                layout.setEnableFooterFollowWhenNoMoreData(true);//设置是否在全部加载结束之后Footer跟随内容
                layout.setReboundDuration(RefreshConstant.ANIM_DURATION_LONG);//回弹动画时长（毫秒）
                layout.setHeaderMaxDragRate(3);//显示下拉高度/Header标准高度
                layout.setFooterMaxDragRate(1);//显示上拉高度/Header标准高度
            }
        });
        //2.设置全局的 Header 创建器，会为每个页面设置统一样式的Header
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public @NonNull
            RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new SmartRefreshHeader(context);
            }
        });
        //3.设置全局的 Footer 创建器，会为每个页面设置统一样式的Footer
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new SmartRefreshFooter(context);
            }
        });
    }

    @Override
	public void onCreate(Application application, BaseConfig baseConfig) {
		super.onCreate(application, baseConfig);
		this.mTaltevoApp = this;

		MMKV.initialize(application);
        StaticUtils.init(mContext);

		CrashHandler.getInstance().init(mContext).setZuolinVersionName(mBaseConfig.getZuolinVersionName())
				.setCrashFileSavePath(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + FileManager.PATH_CRASH_FILE)
				.setDebug(StaticUtils.isDebuggable());

		registerActivityLifecycleCallbacks();
		TaltevoApp.initializeVolley();

		ZlPayManager.getInstance().init(mBaseConfig.getRealm(), StaticUtils.getPayServerBase(), mBaseConfig.getZlPayStyle(), mBaseConfig.getZlPayRecord(), mBaseConfig.getApplicationId()).setDebuggable(mBaseConfig.isDebug());

		ZLoading.debug(StaticUtils.isDebuggable());
		ZLoading.initDefault(new ZLoadingAdapter());

		ZLImageLoader.initialize(GlideImageLoader.get());

        TaltevoApp.getThreadPool().submit(new ThreadPool.Job<Void>() {
            @Override
            public Void run(ThreadPool.JobContext jc) {

				if(mBaseConfig.isSupportBeacon()){
					TaltevoApp.this.initBeaconManager();
				}
                MessageManager.init();
                //用户开启了推送，才初始化
                if (AppMMKV.mMMKV.decodeBool(StringFog.decrypt(""), false)) {
                    ZlPushManager.init();
                }
                CrashMonitorManager.init(mContext, mBaseConfig.getApplicationId(), mBaseConfig.getZuolinVersionName(), mBaseConfig.getBuildType());
				try {
					QbSdk.initX5Environment(mContext, null);
				} catch (Exception e){

				}
				delayInit();
                return null;
            }
        });
		SDKInitializer.initialize(mContext);

		/**
		 * 通过index方式进行加速注册
		 */
		EventBus.builder()
				.throwSubscriberException(mBaseConfig.isDebug())
				.installDefaultEventBus();

		AppTrackUtils.trackAppStartup();

		ProcessLifecycleOwner.get().getLifecycle().addObserver(new InterstitialManager());
    }

    private void delayInit() {
        getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GetUserInfoService.startService(mContext);

                if(mBaseConfig != null){
					TrackMmkv.saveVersionName(mBaseConfig.getZuolinVersionName(), mBaseConfig.getVersionName());
				}
				TrackMmkv.saveDeviceId(StaticUtils.getDeviceID(getContext()));

                ZlTrackConfig config = new ZlTrackConfig();
                config.setLogFolderPath(FileManager.getLogFolder(getContext()));
				ZlTrackSdk.init(mApplication, config);
				ZlTrackSdk.get().setDebug(StaticUtils.isDebuggable());

                StatisticsIntentService.startService(getContext(), 0);
                SyncActivityService.startService(getApplicationContext(), ActivityStrType.START.getCode());
            }
        }, 150);
    }

    public static void preloadWebPage() {
        Looper.getMainLooper().myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                Controller.get().preloadWebPage();
                return false;
            }
        });
    }

	private static Handler mainHandler = new Handler(Looper.getMainLooper());

	public static Handler getMainHandler() {
		return mainHandler;
	}

	@Override
	public Context getApplicationContext() {
		return mContext;
	}
        
        @Override
        public void didDetermineStateForRegion(int state, Region region) { 
        }
    
        @Override
        public void didEnterRegion(Region region) {
        }
    
        @Override
        public void didExitRegion(Region region) {
        }

	// beacon
	private void initBeaconManager() {
		BeaconManager beaconManager = BeaconManager.getInstanceForApplication(mContext);

		// 配置
		beaconManager.getBeaconParsers().clear();
		beaconManager.getBeaconParsers().add(new BeaconParser().
		        setBeaconLayout(StringFog.decrypt("")));

		// beacon region
		Region templateRegion = new Region(StringFog.decrypt(""), null, null, null);
       
		// 触发广播绑定
		new RegionBootstrap(this, templateRegion);

		// 耗电监控
		new BackgroundPowerSaver(mContext);
       
	}
	
	public static void initializeVolley() {
		NetStateHelper netStateHelper = new NetStateHelper(TaltevoApp.getContext());
		netStateHelper.resume();
		VolleyTrigger.initialize(getContext(),
				StaticUtils.getServerBase(),
				getBaseConfig().getPrefix(),
				CacheUtil.generateCacheDir(TaltevoApp.getContext()),
				netStateHelper);
		VolleyTrigger.setUserAgent(StaticUtils.getUserAgent());
		VolleyTrigger.setDeviceId(StaticUtils.getIMEI());
		VolleyTrigger.setLogWriteOutPath(com.taltevo.android.developer.Controller.OUT_PATH_LOG);
		VolleyTrigger.setCallback(new VolleyTrigger.Callback() {
			@Override
			public String getXContext() {
				StringBuilder builder = new StringBuilder();
				if(getBaseConfig().isSaas()){
					if (NamespaceMMKV.getCurrentNamespace() > 0) {
						builder.append(StringFog.decrypt(""));
						builder.append(NamespaceMMKV.getCurrentNamespace());
						builder.append(" ");
					}
				}else {
					builder.append(StringFog.decrypt(""));
					builder.append(getBaseConfig().getNamespace());
					builder.append(" ");
				}
				if (ContextHelper.getAppContext().getCommunityId() != null
						&& ContextHelper.getAppContext().getCommunityId() != 0) {
					builder.append(StringFog.decrypt(""));
					builder.append(ContextHelper.getAppContext().getCommunityId());
					builder.append(" ");
				}
				if (ContextHelper.getAppContext().getOrganizationId() != null
						&& ContextHelper.getAppContext().getOrganizationId() != 0) {
					builder.append(StringFog.decrypt(""));
					builder.append(ContextHelper.getAppContext().getOrganizationId());
					builder.append(" ");
				}
				builder.append(StringFog.decrypt(""))
						.append(OSType.Android.getCode());

				return builder.toString();
			}
		});

		if (ELog.isLoggable()) {
			VolleyTrigger.setDebuggable(ELog.isNetworkLoggable());
		} else {
			VolleyTrigger.setDebuggable(false);
		}
	}

	public static synchronized ClientController getClientController(){
		if (TaltevoApp.getInstance().clientController==null) {
			TaltevoApp.getInstance().clientController=new ClientController(getContext());
			}
		return  TaltevoApp.getInstance().clientController;
	}
	
	public static UserMessageApp getUserMessageApp() {
		if (MessageManager.mUserMessageApp == null) {
			MessageManager.init();
		}
		return MessageManager.mUserMessageApp;
	}


	public static synchronized PlayVoice getPlayVoice() {
		if (TaltevoApp.getInstance().mPlayVoice == null) {
			TaltevoApp.getInstance().mPlayVoice = new PlayVoice(getContext(),
					FileManager.getVoiceFileDir(getContext()).getAbsolutePath());
		}
		return TaltevoApp.getInstance().mPlayVoice;
	}
	
	@Override
	public void onTerminate() {
        showUnreadMsgBadge();
        CacheDBHelper.destroyInstance();
        mLicenseExpiredAlertDialog=null;

		super.onTerminate();
	}

	public static synchronized TaltevoApp getInstance() {
        if (mTaltevoApp == null) {
			mTaltevoApp = new TaltevoApp();
        }
        return mTaltevoApp;
    }

    public static BaseConfig getBaseConfig() {
		return mBaseConfig;
	}

	public static synchronized NetHelper getNetHelper() {
		if (TaltevoApp.getInstance().mNetHelper == null) {
			TaltevoApp.getInstance().mNetHelper = new NetHelper(
					getContext());
			TaltevoApp.getInstance().mNetHelper.resume();
		}
		return TaltevoApp.getInstance().mNetHelper;
	}

    public static synchronized ThreadPool getThreadPool() {
        if (TaltevoApp.getInstance().mThreadPool == null) {
            TaltevoApp.getInstance().mThreadPool = new ThreadPool();
        }
        return TaltevoApp.getInstance().mThreadPool;
    }

    public WeakReference<Activity> getLastPausedActivity () {
        return mLastPausedActivity;
    }

	public static void getMessageManual() {
		if (MessageApp.getMessageReceiver() != null) {
			MessageApp.getMessageReceiver().onRequireQueryMessage(1);
		}
	}

	
	public static synchronized Resources getResources() {
		if (mResources == null) {
			mResources = mContext.getResources();
		}
		return mResources;
	}
	
	public interface OnAppListener {
		void onBackgroundToForeground();
		void onForegroundToBackground();
	}

	public static void addOnAppListener(OnAppListener listener) {
		if (listener == null) {
			return ;
		}
		TaltevoApp.getInstance().mAppListener.put(listener, null);
	}
	
	public static void removeOnAppListener(OnAppListener listener) {
		if (listener == null) {
			return ;
		}
		TaltevoApp.getInstance().mAppListener.remove(listener);
	}

	public static void addOnWeakAppListener(OnAppListener listener) {
		if (listener == null) {
			return ;
		}
		TaltevoApp.getInstance().mWeakAppListener.put(listener, null);
	}

	public void showUnreadMsgBadge(){
		if(ShortcutBadger.isBadgeCounterSupported(TaltevoApp.getContext())){
			new Thread(new Runnable() {
				@Override
				public void run() {
					if (LogonHelper.isLoggedIn()) {
						if (TaltevoApp.getUserMessageApp() != null) {
							int unReadCount = TaltevoApp.getUserMessageApp().getUnreadCount();
							int unreadWithoutMuteCount = TaltevoApp.getUserMessageApp().getUnreadCountWithoutMuteNotice();
							if (unreadWithoutMuteCount == 0) {
								if (unReadCount == 0) {
									ShortcutBadger.removeCount(ModuleApplication.getContext());
								} else {
									ShortcutBadger.applyCount(ModuleApplication.getContext(), unReadCount);
								}
							} else {
								ShortcutBadger.applyCount(ModuleApplication.getContext(), unreadWithoutMuteCount);
							}
						}
					}else {
						ShortcutBadger.removeCount(TaltevoApp.getContext());
					}
				}
			}).start();
		}

	}

	private static AlertDialog mLicenseExpiredAlertDialog;
	
	public static synchronized void  showLicenseExpiredHint(Timestamp endlessTime) {
		Activity activity = GlobalActivityManager.currentActivity();
		
		if (activity == null || activity.isFinishing()){
			return ;
		}
		
		String licenseMsg;
		if (endlessTime == null) {
			licenseMsg = getContext().getString(R.string.license_have_expired_msg);
		}
		else {
			String endlessDate = DateUtils.changeDateStringCN(endlessTime.getTime());
			licenseMsg = getContext().getString(R.string.license_have_expired_msg_with_date, endlessDate);
		}
		if (mLicenseExpiredAlertDialog == null || mLicenseExpiredAlertDialog.isShowing() == false) {
			mLicenseExpiredAlertDialog = new AlertDialog.Builder(activity)
					.setTitle(R.string.license_have_expired_title)
					.setMessage(licenseMsg)
					.setPositiveButton(R.string.license_exit_app, (dialog, which) -> GlobalActivityManager.exitApp(getContext()))
					.setOnDismissListener(dialog -> mLicenseExpiredAlertDialog = null)
					.setCancelable(false)
					.create();
		}
		if (mLicenseExpiredAlertDialog.isShowing() == false) {
			mLicenseExpiredAlertDialog.show();
		}
	}

	private void registerActivityLifecycleCallbacks() {
			mApplication.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
				@Override
				public void onActivityCreated(Activity activity, Bundle bundle) {
                    LanguageUtils.applyAppLanguage(mApplication);
                    LanguageUtils.applyAppLanguage(activity);
					GlobalActivityManager.addActivity(activity);
				}

				@Override
				public void onActivityStarted(Activity activity) {
                    if (activityCount == 0) {
						SyncActivityService.startService(TaltevoApp.this.getApplicationContext(), ActivityStrType.START.getCode());

						if (mAppListener != null) {
							Iterator<OnAppListener> iterator = mAppListener.keySet().iterator();
							while (iterator.hasNext()) {
								OnAppListener listener = iterator.next();
								listener.onBackgroundToForeground();
							}
						}

						if (mWeakAppListener != null) {
							Iterator<OnAppListener> iterator = mWeakAppListener.keySet().iterator();
							while (iterator.hasNext()) {
								OnAppListener listener = iterator.next();
								listener.onBackgroundToForeground();
							}
						}
					}
					activityCount++;
				}

				@Override
				public void onActivityResumed(Activity activity) {

				}

				@Override
				public void onActivityPaused(Activity activity) {
                    mLastPausedActivity = new WeakReference<>(activity);
                }

				@Override
				public void onActivityStopped(Activity activity) {
					activityCount--;
					if (activityCount == 0) {
						if (OSUtils.isMIUI()) {
							if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(mContext)) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
								/*
								 * MIUI 上采用自绘控件替代系统 Toast
								 */
								try {
									CustomToast.makeText(TaltevoApp.mContext,
											TaltevoApp.mContext.getString(R.string.app_run_in_background), Toast.LENGTH_SHORT).show();
								} catch (IllegalStateException e) {
									e.printStackTrace();
								}
							}
						}else{
							ToastManager.show(TaltevoApp.mContext, R.string.app_run_in_background);
						}

						if (mAppListener != null) {
							Iterator<OnAppListener> iterator = mAppListener.keySet().iterator();
							while (iterator.hasNext()) {
								OnAppListener listener = iterator.next();
								listener.onForegroundToBackground();
							}
						}

						if (mWeakAppListener != null) {
							Iterator<OnAppListener> iterator = mWeakAppListener.keySet().iterator();
							while (iterator.hasNext()) {
								OnAppListener listener = iterator.next();
								listener.onForegroundToBackground();
							}
						}
					}

				}

				@Override
				public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

				}

				@Override
				public void onActivityDestroyed(Activity activity) {
					GlobalActivityManager.removeActivity(activity);
				}
			});
	}

}
