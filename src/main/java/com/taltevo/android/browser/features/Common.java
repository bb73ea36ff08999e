/*
 * Gives page script a set of operations: launching pages, passing results back, toasts, SMS, ajax,
 * image viewing, vibration and named events. Each takes a JsContext whose argument is a
 * JSONObject. A launch either builds an Intent directly or, when PathManager reports several
 * matching paths, first lets the user pick one in a ChoosePathDialog. For-result launches keep
 * their JsContext in a SparseArray under an increasing request code, and onActivityResult answers
 * and removes it. Event listeners are grouped by event name and counted in the Controller, and
 * onRecycle fails pending callers and takes those counts back out.
 */
package com.taltevo.android.browser.features;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.util.SparseArray;
import android.widget.Toast;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.browser.ChoosePathDialog;
import com.taltevo.android.browser.Controller;
import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.PathConfig;
import com.taltevo.android.browser.PathManager;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.browser.ajax.AjaxUtil;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.support.json.JSONArray;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.manager.ToastManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Common extends Feature {
	
	private static final String TAG = Common.class.getSimpleName();
	
	// 存放调用触发器的对象
	private SparseArray<JsContext> caller = new SparseArray<JsContext>();
	/**
	 * Next request code. It is incremented only after startActivityForResult returns without
	 * throwing, so after a failed launch the next launch reuses the code and overwrites the entry
	 * left in caller.
	 */
	private int key;
	/**
	 * Shared Controller, fetched once at construction. It is used to adjust per-event listener
	 * counts and to broadcast events.
	 */
	private Controller controller = Controller.get();
	
	// 存放监听事件的回调对象（JS Function）
	private HashMap<String, ArrayList<JsContext>> eventListeners = new HashMap<String, ArrayList<JsContext>>();  
	
	public Common(FeatureProxy proxy) {
		super(proxy);
	}

	/** 启动指定Path */
	@JsInterface(RunOnType.UI_THREAD)
	public void startPage(final JsContext jsContext){
		// Unlike startPageForResult, this method never replies to the script, so the context is
		// interrupted before anything is launched.
		jsContext.interrupt();
		
		// A single matching path builds the intent straight from the argument with for-result
		// false; otherwise the path key is read from the argument and the user chooses among the
		// matches.
		if (!PathManager.isMultiple(getContext(), jsContext.getArg())) {
			final Intent intent = PathManager.buildIntent(getContext(), false, jsContext.getArg());
			launchIntent(intent);
		
		} else {
			ArrayList<PathConfig> pathConfigs = PathManager.findPath(getContext(), jsContext.getArg().getString(StringFog.decrypt(""), null));
			ChoosePathDialog choosePathDialog = new ChoosePathDialog(getContext(), pathConfigs);
			choosePathDialog.setOnChoosedListener(new ChoosePathDialog.OnChoosedListener() {
				@Override
				public void onChoosed(PathConfig pathConfig) {
					// A null choice launches nothing and reports nothing.
					if (null == pathConfig) {
						return;
					}
					Intent intent = PathManager.buildIntent(getContext(), pathConfig, false, jsContext.getArg());
					launchIntent(intent);
				}

				@Override
				public void onCancel() {
					ELog.d(TAG, StringFog.decrypt(""));
				}
			});
			choosePathDialog.show();
		}
	}
	
	/**
	 * A null intent and an ActivityNotFoundException both end in the same short toast; the script
	 * gets no reply either way.
	 */
	private void launchIntent(Intent intent) {
		if (null == intent) {
            ToastManager.showToastShort(getContext(), R.string.js_launch_params_error);
        } else {
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastManager.showToastShort(getContext(), R.string.js_launch_params_error);
            }
		}
	}
	
	/** 启动指定Path */
	@JsInterface(RunOnType.UI_THREAD)
	public void startPageForResult(final JsContext jsContext){
		// Every failure branch below ends in launchError. A successful launch is answered later by
		// onActivityResult or onRecycle.
		if (!PathManager.isMultiple(getContext(), jsContext.getArg())) {
			Intent intent = PathManager.buildIntent(getContext(), true, jsContext.getArg());
			if (null == intent) {
				Toast.makeText(getContext(), R.string.js_launch_params_error, Toast.LENGTH_SHORT).show();
				ELog.e(TAG, StringFog.decrypt("")+jsContext.getArg());
				launchError(jsContext);
				return ;
			}
			
			try {
				// Registered before launching so onActivityResult can find the context by request
				// code. With key 0, the entry sits at 0 and the next launch uses 1.
				caller.put(key, jsContext);
				startActivityForResult(key, intent);
				key++;
			} catch (ActivityNotFoundException e) {
				ELog.e(TAG, StringFog.decrypt("")+jsContext.getArg());
				launchError(jsContext);
			}
		} else {
			ArrayList<PathConfig> pathConfigs = PathManager.findPath(getContext(), jsContext.getArg().getString(StringFog.decrypt(""), null));
			ChoosePathDialog choosePathDialog = new ChoosePathDialog(getContext(), pathConfigs);
			choosePathDialog.setOnChoosedListener(new ChoosePathDialog.OnChoosedListener() {
				@Override
				public void onChoosed(PathConfig pathConfig) {
					if (null == pathConfig) {
						launchError(jsContext);
						return ;
					}
					Intent intent = PathManager.buildIntent(getContext(), pathConfig, true, jsContext.getArg());
					if (null == intent) {
						ELog.e(TAG, StringFog.decrypt("")+jsContext.getArg());
						launchError(jsContext);
						return ;
					}
					
					try {
						caller.put(key, jsContext);
						startActivityForResult(key, intent);
						key++;
					} catch (ActivityNotFoundException e) {
						ELog.e(TAG, StringFog.decrypt("")+jsContext.getArg());
						launchError(jsContext);
					}
				}

				@Override
				public void onCancel() {
					// Cancelling the dialog is reported to the script as an error, whereas
					// startPage only logs it.
					launchError(jsContext);
				}
			});
			choosePathDialog.show();
		}
	}
	
	/**
	 * Builds an error payload holding the localized launch-error text and the original argument,
	 * then passes it to jsContext.error with true.
	 */
	private void launchError(JsContext jsContext) {
		JSONObject ret = new JSONObject();
		ret.put(StringFog.decrypt(""), getContext().getString(R.string.js_launch_error));
		ret.put(StringFog.decrypt(""), jsContext.getArg());
		jsContext.error(null, ret, true);
	}
	
	/** 替换当前页面*/
	@JsInterface(RunOnType.UI_THREAD)
	public void coverCurrentPage(JsContext jsContext){
		jsContext.interrupt();
		JSONObject arg = jsContext.getArg();
		// An argument with exactly one field, that field being this key, loads mode 7 with its
		// string value. Any other shape loads mode 0 with the whole argument serialized, e.g.
		// {key:"x"} goes to loadPage(7,"x") but {key:"x",n:1} goes to loadPage(0, json).
		if(arg.length() == 1 && arg.has(StringFog.decrypt(""))){
			getWebView().loadPage(7, arg.getString(StringFog.decrypt(""), ""));
		}else{
			getWebView().loadPage(0, jsContext.getArg().toString());
		}
	}
	
	/** 设置ActivityResult中的Intent.data */
	@JsInterface(RunOnType.UI_THREAD)
	public void setDataForResult(JsContext jsContext){
		JSONObject arg = jsContext.getArg();
		jsContext.interrupt();
		ELog.d(TAG, StringFog.decrypt("")+arg.toString());
		Intent intent = new Intent();
		// The whole argument is serialized into a single extra and handed to the proxy as a
		// RESULT_OK result.
		intent.putExtra(StringFog.decrypt(""), arg.toString());
		getProxy().setDataForResult(Activity.RESULT_OK, intent);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		ELog.d(TAG, StringFog.decrypt("")+requestCode+StringFog.decrypt("")+resultCode);
		
		// Request codes not registered in caller are ignored. A matched entry is removed before
		// answering, so each context is answered once.
		JsContext jsContext = caller.get(requestCode);
		if(jsContext == null){
			return ;
		}
		
		caller.remove(requestCode);
		// Success needs RESULT_OK, non-null data, the extra present and the extra parsing as JSON.
		// A cancel, a missing extra or bad JSON all give an error with null payload.
		if(resultCode == Activity.RESULT_OK && data != null){
			try {
				String result = data.getStringExtra(StringFog.decrypt(""));
				ELog.d(TAG, StringFog.decrypt("")+jsContext+StringFog.decrypt("")+result);
				if(result == null){
					jsContext.error(null, null, true);
				}else{
					jsContext.success(new JSONObject(result), true);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				jsContext.error(null, null, true);
			}
		}else{
			jsContext.error(null, null, true);
		}
	}
	

	@Override
	protected void onRecycle() {
		// Fails every pending for-result caller first. Then each event's listener count is
		// subtracted through a negative delta, e.g. 3 listeners gives controlEventListener(name,
		// -3), before the base recycle runs.
		if(this.caller.size() > 0){
			int length = this.caller.size();
			for (int i = 0; i < length; i++) {
				this.caller.valueAt(i).error(null, null, true);
			}
			this.caller.clear();
		}

		synchronized(eventListeners) {  
			for (Map.Entry<String, ArrayList<JsContext>> entry : eventListeners.entrySet()) {
				controller.controlEventListener(entry.getKey(), -entry.getValue().size());
				entry.getValue().clear();
			}
			eventListeners.clear();
		}
		super.onRecycle();
	}
	
	/** 显示Toast */
	@JsInterface(RunOnType.UI_THREAD)
	public void toast(JsContext jsContext){
		JSONObject arg = jsContext.getArg();
		jsContext.interrupt();
		
		String msg = null;
		int duration = Toast.LENGTH_SHORT;
		
		// Two argument shapes are accepted. The first key allows an optional duration string,
		// matched case-insensitively, that selects LENGTH_LONG. The second key gives a message
		// that is always shown short.
		if (arg.has(StringFog.decrypt(""))) {
			msg = arg.getString(StringFog.decrypt(""), null);
			String dur = arg.getString(StringFog.decrypt(""), StringFog.decrypt(""));
			if(StringFog.decrypt("").equalsIgnoreCase(dur)) {
				duration = Toast.LENGTH_LONG;
			}
			
		} else if (arg.has(StringFog.decrypt(""))) {
			msg = arg.getString(StringFog.decrypt(""), null);
		}
		
		// The message is null when neither key is present or its value is absent; that case only
		// logs a warning.
		if (msg == null) {
			ELog.w(TAG, StringFog.decrypt("")+arg);
			return ;
		}
		
		Toast.makeText(getContext(), msg, duration).show();
	}
	
	/** 调用短信程序并写入短信 */
	@JsInterface(RunOnType.NON_UI_THREAD)
	public void sms(JsContext jsContext){
		JSONObject arg = jsContext.getArg();
		jsContext.interrupt();
		
		// tel defaults to empty, so without a number the URI is just the prefix.
		String tel = "";
		String msg = null;
		
		if (arg.has(StringFog.decrypt(""))) {
			tel = arg.getString(StringFog.decrypt(""), "");
			msg = arg.getString(StringFog.decrypt(""), "");
			
		} else if (arg.has(StringFog.decrypt(""))) {
			msg = arg.getString(StringFog.decrypt(""), "");
		}
		
		// Both branches default the message to "", so it stays null only when neither key is
		// present.
		if(msg == null) {
			ELog.w(TAG, StringFog.decrypt("")+arg);
			return ;
		}
		
		String uriString = StringFog.decrypt("") + tel;
		Uri smsToUri = Uri.parse(uriString);
		Intent sendIntent = new Intent(StringFog.decrypt(""), smsToUri);
		sendIntent.putExtra(StringFog.decrypt(""), msg);
		getProxy().startActivity(sendIntent);
	}
	
	/** Ajax请求 */
	@JsInterface(RunOnType.NON_UI_THREAD)
	public void ajax(JsContext jsContext) {
		ELog.i(TAG, StringFog.decrypt("")+jsContext);
		// Delegates the whole request to AjaxUtil with this feature and the context; the context
		// is not interrupted here.
		AjaxUtil.request(this, jsContext);
	}

	
	/** 图片控件浏览 */
	@JsInterface(RunOnType.NON_UI_THREAD)
	public void openImage(JsContext jsContext){
		// Builds a request naming a fixed path and wraps the argument inside it.
		JSONObject request = new JSONObject();
		request.put(StringFog.decrypt(""), StringFog.decrypt(""));
		
		JSONObject arg = jsContext.getArg();
		jsContext.interrupt();
		
		// When the image key is present, the argument is reduced to that one field; a null value
		// returns without launching.
		if (arg.has(StringFog.decrypt(""))) {
			String image = arg.getString(StringFog.decrypt(""), null);
			if (image == null) {
				return ;
			}
			arg = new JSONObject();
			arg.put(StringFog.decrypt(""), image);
		}
		request.put(StringFog.decrypt(""), arg);
		
		Intent intent = PathManager.buildIntent(getContext(), false, request);
		// A null intent is dropped silently.
		if (null != intent) {
			startActivity(intent);
		}
	}
	
	/** 震动，可传入震动模式：[震动,停顿,震动,停顿 ...]，解析失败时默认震动100ms */
	@JsInterface(RunOnType.NON_UI_THREAD)
	public void vibrate(JsContext jsContext) {
		// The pattern array is copied into a long[], and repeat index -1 plays it once. Any
		// exception, such as a non-numeric entry, falls back to a single 100 ms vibration, as does
		// a missing pattern.
		Vibrator vibrator = (Vibrator) getContext().getSystemService(StringFog.decrypt(""));
		
		JSONObject arg = jsContext.getArg();
		jsContext.interrupt();

		if (arg.has(StringFog.decrypt(""))) {
			try {
				JSONArray vibratePattern = arg.getJSONArraySecurity(StringFog.decrypt(""));
				long[] pattern = new long[vibratePattern.length()];
				
				for (int i = 0, count = vibratePattern.length(); i < count; i++) {
					pattern[i] = vibratePattern.getLong(i);
				}
				vibrator.vibrate(pattern, -1);
				
			} catch (Exception e) {
				e.printStackTrace();
				vibrator.vibrate(100L);
			}
			
		} else {
			vibrator.vibrate(100L);
		}
	}
	
	/** 注册事件监听，可调用sendEvent接口发送事件 */
	@JsInterface(RunOnType.NON_UI_THREAD)
	public void addEventListener(JsContext jsContext){
		// On success the context is deliberately not interrupted, so it stays registered for later
		// onEvent calls. Each registration adds one to the controller's count, and registering
		// twice keeps both contexts.
		synchronized(eventListeners) {  
			String eventName = jsContext.getArg().getString(StringFog.decrypt(""), null);
			if(eventName == null){
				jsContext.interrupt();
				return ;
			}
			
			ArrayList<JsContext> listener = eventListeners.get(eventName);
			if(listener == null){
				listener = new ArrayList<JsContext>();
				eventListeners.put(eventName, listener);
			}
			controller.controlEventListener(eventName, 1);
			listener.add(jsContext);
		}
	}
	
	/** 发送eventListener事件 */
	@JsInterface(RunOnType.NON_UI_THREAD)
	public void sendEvent(JsContext jsContext){
		jsContext.interrupt();
		// The name is only checked for presence; the whole argument is forwarded to the
		// controller.
		String eventName = jsContext.getArg().getString(StringFog.decrypt(""), null);
		if(eventName == null){
			return ;
		}
		
		controller.sendEvent(jsContext.getArg());
	}
	
	
	/**
	 * 取消监听，并通知controller减去该事件的监听数量
	 * 
	 * @param eventName
	 */
	@JsInterface(RunOnType.NON_UI_THREAD)
	public void removeEventListener(String eventName){
		// Takes a plain event name rather than a JsContext. It interrupts every context under that
		// name and subtracts the list size from the controller's count.
		synchronized(eventListeners) {  
			ArrayList<JsContext> listener = eventListeners.remove(eventName);
			if(listener == null){
				return ;
			}
			
			for (JsContext ctx : listener) {
				ctx.interrupt();
			}
			
			controller.controlEventListener(eventName, -listener.size());
			listener.clear();
		}
	}
	
	//处理事件数据
	public void onEvent(JSONObject event){
		// Runs under the same lock as registration and removal. Every context registered for the
		// event's name receives the full event object, and missing or unknown names are dropped
		// silently.
		synchronized(eventListeners) {  
			String eventName = event.getString(StringFog.decrypt(""), null);
			if(eventName == null){
				return ;
			}
			
			ArrayList<JsContext> listener = eventListeners.get(eventName);
			if(listener == null){
				return ;
			}

			for (JsContext ctx : listener) {
				ctx.success(event, false);
			}
		}
	}
	
	@JsInterface(RunOnType.UI_THREAD)
	public void share(JsContext jsContext){
		// Only interrupts the context and logs the argument.
		final JSONObject development = jsContext.getArg();
		jsContext.interrupt();
		
		ELog.d(TAG, StringFog.decrypt("")+development);
	}
}
