/*
 * Builds navigation-bar menu items from the argument of the most recent open call and routes item
 * taps and back presses to that call's JsContext. Each instance claims a slot in a static 20-entry
 * table holding its WebView hash, and the slot index prefixes its menu ids as slot*100+n.
 * createOptionsMenu rebuilds the items, scaled icons and the id-to-element map on every menu
 * invalidation, and onRecycle frees the slot and the bitmaps.
 */
package com.taltevo.android.browser.features;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.WindowManager;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.browser.Feature;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.sdk.widget.navigation.ZlMenuItem;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.support.json.JSONArray;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class MenuFeature extends Feature {
	private static final String TAG = MenuFeature.class.getSimpleName();
	
	/**
	 * Shared by all instances; 0 marks a free slot. If all 20 are taken, webIdIndex keeps its
	 * default 0.
	 */
	private static int[] sIdMap = new int[20];
	
	/**
	 * Maps menu id to its JSON element, plus android.R.id.home when a home simulate-press is
	 * requested.
	 */
	private SparseArray<JSONObject> map = new SparseArray<JSONObject>();
	/**
	 * Every drawable made by createDrawable is kept here so its bitmap is recycled on rebuild and
	 * on recycle.
	 */
	private ArrayList<BitmapDrawable> bitmapDrawables = new ArrayList<BitmapDrawable>();
	private JsContext lastJsContext;
	private JSONObject ret = new JSONObject();
	private boolean interceptBackButton;
	private int drawableSize;
	private int webId;
	private int webIdIndex;
	
	public MenuFeature(FeatureProxy proxy) {
		super(proxy);
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) getContext().getSystemService(StringFog.decrypt(""));
		wm.getDefaultDisplay().getMetrics(dm);
		
		// 32 dp converted to pixels, e.g. density 2.0 gives 64 px.
		this.drawableSize = (int)(32 * dm.density);
		this.webId = getWebView().hashCode();
		
		for (int i = 0, count = sIdMap.length; i < count; i++) {
			if (sIdMap[i] == 0) {
				sIdMap[i] = webId;
				webIdIndex = i;
				break;
			}
		}
	}

	@Override
	protected void onRecycle() {
		this.lastJsContext = null;
		sIdMap[webIdIndex] = 0;
		while (!this.bitmapDrawables.isEmpty()) {
			this.bitmapDrawables.remove(0).getBitmap().recycle();
		}
		super.onRecycle();
	}

	public void createOptionsMenu(ZlNavigationBar navigationBar) {
		if (null == lastJsContext) {
			return ;
		}
		
		try {
			map.clear();
			while (!this.bitmapDrawables.isEmpty()) {
				this.bitmapDrawables.remove(0).getBitmap().recycle();
			}
			this.interceptBackButton = false;

			JSONArray items = lastJsContext.getArg().getJSONArraySecurity(StringFog.decrypt(""));
			int count = items.length();
			int open = 1;// 原始ID数字
			boolean isMore;
			List<ZlMenuItem> zlMenuItems = null;
			ZlMenuItem zlMenuItem;

			// With more than three entries, entries from index 2 on go to an overflow group: 5
			// entries give indices 0 and 1 on the bar and 2 to 4 in the group. The index counts
			// skipped entries too, while ids count only created items.
			if(count > 3){
				isMore = true;
			}else{
				isMore = false;
			}
			for (int i = 0; i < count; i++) {
				JSONObject element = items.getJSONObject(i);
				String type = element.getString(StringFog.decrypt(""), StringFog.decrypt(""));
				if (StringFog.decrypt("").equalsIgnoreCase(type)) {
					// 此类型不生成菜单项
					
				} else if (StringFog.decrypt("").equalsIgnoreCase(type)) {
					// In slot 2, the third created item gets id 203.
					int id = webIdIndex * 100 + open;
					map.put(id, element);
					open++;
					
					Drawable icon = this.loadIcon(element.getString(StringFog.decrypt(""), null));
					String text = element.getString(StringFog.decrypt(""), "");
					if(isMore && i >= 2){
						if(null== zlMenuItems){
							zlMenuItems = new ArrayList<ZlMenuItem>();
						}
						zlMenuItem = new ZlMenuItem(id, text, new ZlMenuItem.Icon(icon));
						zlMenuItems.add(zlMenuItem);
					}else {
						if (icon == null) {
							navigationBar.addTextMenuView(id,text);
						}else {
							navigationBar.addIconMenuView(id,icon);
						}
					}
				
				} else {
					ELog.w(TAG, StringFog.decrypt("")+type+StringFog.decrypt("")+element.toString());
				}
			}
			if(CollectionUtils.isNotEmpty(zlMenuItems)){
				navigationBar.addIconMenuGroupView(R.drawable.uikit_navigator_more_btn_normal,zlMenuItems);
			}
			// One press value maps the home button to a synthetic element; another makes
			// isInterceptBackButton return true.
			JSONArray simulatePressArray = lastJsContext.getArg().getJSONArraySecurity(StringFog.decrypt(""));
			for(int i = 0, pressCount = simulatePressArray.length(); i < pressCount; i++){
				String simulatepress = simulatePressArray.getString(i);
				if(StringFog.decrypt("").equalsIgnoreCase(simulatepress)){
					JSONObject element = new JSONObject();
					element.put(StringFog.decrypt(""), StringFog.decrypt(""));
					map.put(android.R.id.home, element);
				}else if(StringFog.decrypt("").equalsIgnoreCase(simulatepress)){
					this.interceptBackButton = true;
				}

			}

		} catch (JSONException e) {
			// Items added before the exception stay on the bar.
			e.printStackTrace();
		}
	}
	
	/**
	 * A null path or the first prefix gives no icon. The second prefix has its first seven
	 * characters stripped. Other paths are joined to the WebView base path, and the joined string
	 * loses its first seven characters.
	 */
	private Drawable loadIcon(String path) {
		if (path == null) {
			return null;
			
		} else if (path.startsWith(StringFog.decrypt(""))) {
			
			return null;
		} else if (path.startsWith(StringFog.decrypt(""))) {
			
			return this.createDrawable(path.substring(7));
		}
		
		return this.createDrawable((getWebView().getBasePath() + path).substring(7));
	}

	/**
	 * Decodes the file and scales it to a drawableSize square. The unscaled bitmap is recycled
	 * when scaling made a new one, and the drawable is tracked for later recycling.
	 */
	private Drawable createDrawable(String fileName) {
		File file = new File(fileName);
		if (file.exists()) {
			Bitmap bitmap =  BitmapFactory.decodeFile(fileName);
			if (bitmap == null) {
				return null;
			}
			Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, this.drawableSize, this.drawableSize, true);
			if (bitmap != newBitmap) {
				bitmap.recycle();
			}
			
			BitmapDrawable drawable = new BitmapDrawable(getContext().getResources(), newBitmap);
			bitmapDrawables.add(drawable);
			return drawable;
		}
		
		return null;
	}
	
	public void onBackPressed() {
		// ret is reused, so every back press sends the same object with the fixed key and value.
		this.ret.put(StringFog.decrypt(""), StringFog.decrypt(""));
		this.lastJsContext.success(this.ret, false);
	}
	
	public boolean onOptionsItemSelected(int id) {
		if (null == lastJsContext) {
			return false;
		}
		
		// An element with a non-empty eval string runs it in the WebView; otherwise the element
		// itself goes back to the script. Returns true only for ids present in map.
		JSONObject element = this.map.get(id);
		if (element != null) {
			String eval = element.getString(StringFog.decrypt(""), null);
			if (TextUtils.isEmpty(eval)) {
				this.lastJsContext.success(element, false);

			} else {
				getWebView().executeJS(eval);
			}
			
			return true;
		}
		
		return false;
	}
	
	public boolean isInterceptBackButton() {
		return interceptBackButton;
	}


	/** 设置菜单内容，并刷新选项菜单
	 * 
	 * @param jscontext
	 */
	@JsInterface(RunOnType.UI_THREAD)
	public void open(JsContext jscontext){
		// The previous context is interrupted, so only the latest open call receives menu
		// callbacks.
		if(this.lastJsContext != null){
			this.lastJsContext.interrupt();
		}
		this.lastJsContext = jscontext;
		if (valid()) {
			getProxy().getActivityProxy().invalidateOptionsMenu(this);
		}
	}
	
	@JsInterface(RunOnType.UI_THREAD)
	public void clear(){
		// Drops the context, so createOptionsMenu and onOptionsItemSelected do nothing until the
		// next open.
		if(this.lastJsContext != null){
			this.lastJsContext.interrupt();
			this.lastJsContext = null;
		}
		if (valid()) {
			getProxy().getActivityProxy().invalidateOptionsMenu(null);
		}
	}
}
