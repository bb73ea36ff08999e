/*
 * Runs one server request on a background thread and turns the reply into a response bean. c()
 * calls a() for each attempt, and c(d) decides on a retry when the bean's d() is 1 or 2, using the
 * counter e. Each attempt creates the bean from the request's b() name and sends nothing if the
 * check in com.huawei.updatesdk.a.a.d.i.a.d fails. Otherwise it sends through a network request
 * kept in currentRequest so that b() can abort it, and maps any thrown error to a reason and code.
 * doInBackground hands the result to the callback's a method, and onPostExecute passes the stored
 * response to its b method.
 */
package com.huawei.updatesdk.a.b.c;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.huawei.updatesdk.framework.core.utils.g;
import com.huawei.updatesdk.a.b.c.c.c;
import com.huawei.updatesdk.a.b.c.c.d;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.Executor;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONObject;

/**
 * 后台请求服务器并获取结果
 */
public class b extends
		AsyncTask<c, Void, d> {
	protected c request = null;

	/**
	 * Set by c() once retrying ends; read on the main thread by onPostExecute through e().
	 */
	private d response = null;

	private com.huawei.updatesdk.a.b.c.c.a c = null;

	/**
	 * Network request of the attempt in flight, replaced on each attempt.
	 */
	private com.huawei.updatesdk.a.a.b.b currentRequest = null;
	
	/**
	 * Retry counter shared by all attempts of this task and never reset.
	 */
	private int e = 0;

	public b(c request, com.huawei.updatesdk.a.b.c.c.a callback) {
		this.request = request;
		this.c = callback;
	}

	/**
	 * 解析返回的json串
	 */
	private d a(String responseData, d bean) {
		// Reason 0 is set only after parsing succeeds; on failure the bean keeps its earlier
		// values.
		try {
			bean.fromJson(new JSONObject(responseData));
			bean.b(0);
		} catch (Exception e) {
			com.huawei.updatesdk.a.a.c.a.a.a.a(StringFog.decrypt(""), StringFog.decrypt(""), e);
		}
		return bean;
	}
	
	/**
	 * Does nothing for a null bean, which occurs when creating the bean itself threw.
	 */
	private void a(d bean, int reason, d.a code, Throwable e) {
		if (bean != null) {
			bean.b(reason);
			bean.a(code);
			bean.a(e.toString());
		}
	}
	
	/**
	 * Order matters: SocketTimeoutException and ConnectTimeoutException are
	 * InterruptedIOExceptions, and all of these are IOExceptions, so the specific branches must
	 * come first. Unknown errors only record the message.
	 */
	private void a(d bean, Throwable e, String urlAddr) {
		if (e instanceof ConnectException) { // 拒绝连接
			a(bean, 1, d.a.f, e);
		} else if ((e instanceof java.net.SocketTimeoutException) || (e instanceof org.apache.http.conn.ConnectTimeoutException)) { // 超时
			a(bean, 2, d.a.f, e);
		} else if (e instanceof IllegalArgumentException) { // 指定参数错误
			a(bean, 5, d.a.d, e);
		} else if (e instanceof IllegalAccessException) { // 非法访问错误
			a(bean, 1, d.a.g, e);
		} else if (e instanceof ArrayIndexOutOfBoundsException) { // 数组索引越界
			a(bean, 6, d.a.h, e);
		} else if (e instanceof InterruptedException || e instanceof InterruptedIOException) { // 线程被中断
			a(bean, 0, d.a.a, e);
			com.huawei.updatesdk.a.a.a.a(StringFog.decrypt(""), StringFog.decrypt(""));
		} else if (e instanceof IOException) { // IO错误
			a(bean, 1, d.a.e, e);
		} else {
			if (bean != null) {
				bean.a(e.toString()); // 未知错误
			}
		}
		a(urlAddr, e);
	}

	private void a(String urlAddr, Throwable e) {
		String reason = StringFog.decrypt("") + StringFog.decrypt("") + e.getClass().getName() + StringFog.decrypt("") + urlAddr
				+ StringFog.decrypt("") + request.b() + StringFog.decrypt("") + this.e;
		com.huawei.updatesdk.a.a.c.a.a.a.a(StringFog.decrypt(""), reason, e);
		reason = StringFog.decrypt("") + reason;
		com.huawei.updatesdk.a.a.a.a(StringFog.decrypt(""), reason);
	}

	/**
	 * True for an empty body or one rejected by g.d; such a body is not parsed.
	 */
	private boolean a(String responseStr) {
		return TextUtils.isEmpty(responseStr) || !g.d(responseStr);
	}

	/**
	 * Does nothing once the task is cancelled. A null bean is replaced with a new one for the
	 * request name marked with code g, or a plain d marked with code d if that fails; both get
	 * reason 1.
	 */
	private void b(d bean) {
		if (isCancelled()) {
			return;
		}
		if (c != null) {
			if (bean == null) {
				com.huawei.updatesdk.a.a.c.a.a.a.b(StringFog.decrypt(""), StringFog.decrypt(""));

				try {
					bean = a.a(request.b());
				} catch (InstantiationException | IllegalAccessException e) {
					com.huawei.updatesdk.a.a.c.a.a.a.a(StringFog.decrypt(""), StringFog.decrypt("") + request.b(), e);
				}

				if(bean == null)
				{
					bean = new d();
					bean.a(d.a.d);
				}
				else
				{
					bean.a(d.a.g);
				}
				bean.b(1);
			}

			// 这里处理结果
			c.b(request, bean);
		}
	}
	
	private void b(String responseStr) {
		String tag;
		String message;
		if (TextUtils.isEmpty(responseStr)) {
			tag = StringFog.decrypt("");
			message = "";
		} else {
			tag = StringFog.decrypt("");
			message = "";
		}
		
		com.huawei.updatesdk.a.a.a.a(tag, StringFog.decrypt(message));
	}
	
	/**
	 * e++ compares before incrementing, so e values 0, 1 and 2 allow a retry and 3 stops: at most
	 * four attempts.
	 */
	private boolean c(d bean) {
		if (isCancelled()){
			return false;
		}
		
		if (bean.d() == 1 || bean.d() == 2){
			if (e++ < 3){
				com.huawei.updatesdk.a.a.c.a.a.a.a(StringFog.decrypt(""), StringFog.decrypt("") + e + StringFog.decrypt("") + bean.d());
				return true;
			}
			else{
				com.huawei.updatesdk.a.a.c.a.a.a.a(StringFog.decrypt(""), StringFog.decrypt("") + e + StringFog.decrypt("") + bean.d());
			}
		}
		
		return false;
	}
	
	/**
	 * Falls back to a fixed value when com.huawei.updatesdk.b.g.a.a() returns empty.
	 */
	private String d() {
		String result = com.huawei.updatesdk.b.g.a.a();
		if (TextUtils.isEmpty(result)) {
			result = StringFog.decrypt("");
		}
		return result;
	}
	
	private void e() {
		b(response);
	}
	
	/**
	 * Never returns null: if creating the bean throws, the catch ignores the null bean and the
	 * fallback below supplies reason 5 and code d.
	 */
	protected d a() {
		String urlAddr = null;
		String requestData = null;
		d bean = null;
		try {
			bean = a.a(request.b());
			
			if (!com.huawei.updatesdk.a.a.d.i.a.d(com.huawei.updatesdk.a.b.a.a.c().a())) {
				bean.b(3);
				bean.a(d.a.b);
			}
			else{
				requestData = request.a();
				urlAddr = request.d();
				
				com.huawei.updatesdk.a.a.c.a.a.a.a(StringFog.decrypt(""), StringFog.decrypt("") + request.b() + StringFog.decrypt("") + urlAddr + StringFog.decrypt("") + requestData);
	
				// Stored before sending so that b() can abort this call from another thread.
				com.huawei.updatesdk.a.a.b.b networkRequest = currentRequest = new com.huawei.updatesdk.a.a.b.b();
				String contentType = StringFog.decrypt("");
				com.huawei.updatesdk.a.a.b.b.a responseData = null;
				responseData = networkRequest.a(urlAddr, requestData, contentType, d(), com.huawei.updatesdk.a.b.a.a.c().a());
	
				String resultStr = responseData.b();
				bean.a(responseData.a());
				com.huawei.updatesdk.a.a.a.b(StringFog.decrypt(""), StringFog.decrypt("") + bean.b());
				// A code from 500 to 599 (e.g. 503/100 = 5) returns at once with reason 0 and the
				// body unparsed.
				if (responseData.a()/100 == 5)//50x~59x报错请求服务器异常
				{
					bean.b(0);
					return bean;
				}
				if (a(resultStr)) {
					bean.b(1);
					bean.a(d.a.c);
					b(resultStr);
				} else {
					bean = a(resultStr, bean);
					com.huawei.updatesdk.a.a.c.a.a.a.a(StringFog.decrypt(""), StringFog.decrypt("") + request.b() + StringFog.decrypt("") + urlAddr + StringFog.decrypt("") + requestData + StringFog.decrypt("") + bean.toJson());
				}
			}
		} catch (Throwable e) {
			a(bean, e, urlAddr);
		}
			

		// 兜底
		if(bean == null){
			bean = new d();
			bean.b(5);
			bean.a(d.a.d);
		}
		
		return bean;
	}

	@Override
	protected d doInBackground(c... params) {
		com.huawei.updatesdk.a.a.c.a.a.a.a(StringFog.decrypt(""), StringFog.decrypt("") + request.b());
		com.huawei.updatesdk.b.g.b.a(this);
		final d retResult = c();
		if (c != null) {
			c.a(request, retResult);
		}
		return retResult;
	}

	@Override
	protected void onPostExecute(d result) {

		String str = StringFog.decrypt("");
		com.huawei.updatesdk.a.a.c.a.a.a.a(str, StringFog.decrypt("") + request.b());

		// Undoes the registration made in doInBackground.
		com.huawei.updatesdk.b.g.b.a().remove(this);
		e();
	}

	public final void a(Executor pool) {
		executeOnExecutor(pool, request);
	}

	/**
	 * Aborts only the attempt in flight and does not cancel the task, so c() may still retry.
	 */
	public void b() {
		com.huawei.updatesdk.a.a.b.b networkRequest = currentRequest;
		if (networkRequest != null) {
			networkRequest.a();
			currentRequest = null;
		}
	}
	
	public final d c() {
		d retResult;
		retResult = a();
		
		// Each pass replaces retResult, so only the last attempt's bean is stored and returned.
		while (c(retResult)) {
			if (e > 0){
				com.huawei.updatesdk.a.a.c.a.a.a.a(StringFog.decrypt(""), StringFog.decrypt("") + retResult.d() + StringFog.decrypt("") + e);
			}
			
			retResult = a();
		}
		
		response = retResult;
		return retResult;
	}
}
