package com.baidu.location.b;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.Jni;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.location.PoiRegion;
import com.baidu.location.ServiceContextHolder;
import com.baidu.location.h.n;
import com.taltevo.android.app.StringFog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class b {

	// singleton
	private static b instance = null;
	private ArrayList<a> g = null;

	// record current gps state
	private boolean h = false;

	public boolean a_4 = false;
	public static int d = -1;

	public static long c = 0;// 记录有客户端进入的时间

	boolean needAltitude = false; // 需要海拔


	// 上次位置
	private BDLocation lastLocation = null;
	// 无网络位置结果
	private BDLocation j = null;

	int e_3 = 0;
	private BDLocation k = null;

	private boolean l = false;


	private b() {
		g = new ArrayList<a>();
	}

	private a a(Messenger replyTo) {
		if (g == null) {
			return null;
		}

		for (a client : g) {
			if (client.messenger.equals(replyTo)) {
				return client;
			}
		}
		return null;
	}

	public static b a() {
		if (instance == null) {
			instance = new b();
		}
		return instance;
	}

	private void a(a client) {
		if (client == null) {
			return;
		}

		int msgWhat = 0;

		if (a(client.messenger) != null) {
			// 当前为已注册
			msgWhat = 14;
		} else {
			// 注册新客户端
			g.add(client);
			msgWhat = 13;
		}
		client.a(msgWhat);
	}

	private void b(String action) {
		Intent intent = new Intent(StringFog.decrypt(""));
		intent.setPackage(StringFog.decrypt(""));
		intent.putExtra(StringFog.decrypt(""), action);
		intent.putExtra(StringFog.decrypt(""),
				com.baidu.location.h.b.e);
		intent.putExtra(StringFog.decrypt(""),
				StringFog.decrypt(""));
		ServiceContextHolder.getServiceContext().sendBroadcast(intent);
	}

	private void f() {
		g();
		e();
	}

	private void g() {
		// GPS线程的需求
		boolean needGps = false;
		// GPS 位置监听需求
		boolean needGpsNotify = false;
		for (a client : g) {
			if (client.c.openGps) {
				needGps = true;
			}
			if (client.c.location_change_notify) {
				needGpsNotify = true;
			}
		}
		n.a = needGpsNotify;
		if (h != needGps) {
			h = needGps;
			com.baidu.location.f.f.a().a(h);
		}
	}

	public void a(Bundle bundle, int msgWhat) {
		try {
			Iterator<a> itr = g.iterator();
			while (itr.hasNext()) {
				a client = itr.next();
				client.a(msgWhat, bundle);
				if (client.d > 4) {
					itr.remove();
				}
			}
		} catch (Exception e) {
		}
	}

	public void a(Message message) {
		if (message == null || message.replyTo == null) {
			return;
		}
		c = System.currentTimeMillis();
		a_4 = true;
		com.baidu.location.f.i.a().b();

		a client = new a(message);
		this.a(client);
		f();

		if (l) {
			// 注册时发广播
			b(StringFog.decrypt(""));
			e_3 = 0;
		}
	}

	public void a(BDLocation loc) {
		b(loc);
	}

	public void a(String locText) {
		BDLocation loc = new BDLocation(locText);
		c(loc);
	}

	public void a(boolean v) {
		a_4 = v;
		d = a_4 ? 1 : 0;
	}

	public void b() {
		try {
			if (g != null) {
				g.clear();
			}
		} catch (Throwable e) {
		}
		lastLocation = null;
		f();

	}

	public void b(Message message) {
		a client = a(message.replyTo);
		if (client != null) {
			g.remove(client);
		}

		r.a().c();
		f();

		if (l) {
			// 监听停止时，发广播
			b(StringFog.decrypt(""));
			e_3 = 0;
		}
	}

	/**
	 * 上报位置到各个注册者处
	 */
	public void b(BDLocation mlocation) {
		if (mlocation != null
				&& mlocation.getLocType() == BDLocation.TypeNetWorkLocation
				&& !com.baidu.location.a.a.a().b()) {
			// 无网络连接时回505
			if (this.j == null) {
				this.j = new BDLocation();
				this.j.setLocType(505);
			}
			Iterator<a> itr = g.iterator();
			try {
				while (itr.hasNext()) {
					a client = itr.next();
					client.a(this.j);
					if (client.d > 4) {
						itr.remove();
						continue;
					}
				}
			} catch (Exception e) {
			}
		} else {
			// 位置若无高度信息，则查询高度信息
			if (!mlocation.hasAltitude() && needAltitude
					&& (mlocation.getLocType() == BDLocation.TypeNetWorkLocation
							|| mlocation.getLocType() == BDLocation.TypeOffLineLocation)) {

				double[] altitudes = com.baidu.location.c.a.a()
						.a(mlocation.getLongitude(), mlocation.getLatitude());
				double altitude = altitudes[0];
				if (altitude < 9999.0) {
					mlocation.setAltitude(altitude);
				}
			}

			//GPS精度判断
			if(mlocation.getLocType() == BDLocation.TypeGpsLocation){
				int gpsAccuracy = com.baidu.location.c.a.a().a(mlocation);
				mlocation.setGpsAccuracyStatus(gpsAccuracy);
			}

			Iterator<a> itr = g.iterator();
			try {
				while (itr.hasNext()) {
					a client = itr.next();
					client.a(mlocation);
					if (client.d > 4) {
						itr.remove();
						continue;
					}
				}
			} catch (Exception e) {

			}
		}

		boolean wasSet = o.h_4;
		if (wasSet) {
			o.h_4 = false;
		}

		if (n.X < 10000
				|| (mlocation.getLocType() != BDLocation.TypeGpsLocation
						&& mlocation.getLocType() != BDLocation.TypeNetWorkLocation && mlocation
							.getLocType() != BDLocation.TypeOffLineLocation))
			return;

		if (this.lastLocation != null) {
			float[] distance = new float[1];
			Location.distanceBetween(this.lastLocation.getLatitude(),
					this.lastLocation.getLongitude(),
					mlocation.getLatitude(),
					mlocation.getLongitude(), distance);
			if (distance[0] > n.Z
					|| wasSet) {

				this.lastLocation = null;
				this.lastLocation = new BDLocation(mlocation);
			}
		} else {
			this.lastLocation = new BDLocation(mlocation);
		}
	}

	public void c() {
		Iterator<a> itr = g.iterator();
		while (itr.hasNext()) {
			a client = itr.next();
			client.a();
		}
	}

	public void c(BDLocation loc) {
		Address addr = o.c().a(loc);
		if (addr != null) {
			loc.setAddr(addr);
		}
		String descripString = o.c().f();
		if (descripString != null) {
			loc.setLocationDescribe(descripString);
		}
		List<Poi> poilist = o.c().g();
		if (poilist != null) {
			loc.setPoiList(poilist);
		}
		PoiRegion tmpPoiRegion = o.c().h();
		if (tmpPoiRegion != null) {
			loc.setPoiRegion(tmpPoiRegion);
		}
		if (com.baidu.location.indoor.e.a().f()) {
			if (com.baidu.location.indoor.e.a().g() != null) {
				loc.setFloor(com.baidu.location.indoor.e.a().g());
				loc.setIndoorLocMode(true);
				if(com.baidu.location.indoor.e.a().h() != null){
					loc.setBuildingID(com.baidu.location.indoor.e.a().h());
				}
			}
		}
		b(loc);
		o.c().c(loc);
	}

	public boolean c(Message message) {

		a client = a(message.replyTo);
		if (client == null) {
			return false;
		}
		boolean isSetScanSpan = false;

		int oldScanSpan = client.c.scanSpan;
		client.c.scanSpan = message.getData().getInt(
				StringFog.decrypt(""),
				client.c.scanSpan);

		if (client.c.scanSpan < 1000) {
			r.a().c();
			a_4 = false;
		} else {
			a_4 = true;
		}

		if (client.c.scanSpan > 999 && oldScanSpan < 1000) {
			isSetScanSpan = true;
			if (client.c.mIsNeedDeviceDirect
					|| client.c.isNeedAltitude) {
				r.a().a(client.c.mIsNeedDeviceDirect);
				r.a().b();
			}
			if (needAltitude || client.c.isNeedAltitude) {
				needAltitude = true;
			} else {
				needAltitude = false;
			}
		}

		client.c.openGps = message.getData().getBoolean(
				StringFog.decrypt(""),
				client.c.openGps);

		String coor = message
				.getData()
				.getString(StringFog.decrypt(""));
		if (coor == null || coor.equals("")) {
			coor = client.c.coorType;
		}
		client.c.coorType = coor;

		String type = message
				.getData()
				.getString(StringFog.decrypt(""));
		if (type == null || type.equals("")) {
			type = client.c.addrType;
		}
		client.c.addrType = type;
		if (!n.g.equals(client.c.addrType)) {
			o.c().k();
		}
		client.c.timeOut = message.getData().getInt(
				StringFog.decrypt(""),
				client.c.timeOut);
		client.c.location_change_notify = message.getData().getBoolean(
				StringFog.decrypt(""),
				client.c.location_change_notify);

		client.c.priority = message.getData().getInt(
				StringFog.decrypt(""), client.c.priority);

		int chn = message.getData().getInt(StringFog.decrypt(""), Integer.MAX_VALUE);
		if (chn < n.ag)
			n.ag = chn;

		f();

		return isSetScanSpan;
	}

	public int d(Message msg) {
		if (msg == null || msg.replyTo == null) {
			return 1;
		}

		a client = this.a(msg.replyTo);
		if (client != null && client.c != null) {
			return client.c.priority;
		}

		return 1;
	}

	public String d() {

		StringBuffer info = new StringBuffer(256);

		if (g.isEmpty()) {
			info.append(StringFog.decrypt("")).append(com.baidu.location.h.b.f_3)
					.append(StringFog.decrypt(""))
					.append(com.baidu.location.h.b.e);
			return info.toString();
		}
		String name = null;
		try {
			a fClient = g.get(0);
			if (fClient.c.prodName != null) {
				info.append(fClient.c.prodName);
			}

			if (fClient.a != null) {
				info.append(StringFog.decrypt("")).append(fClient.a).append(StringFog.decrypt(""));
			}
			name = info.toString();
			if (name != null && !name.equals("")) {
				name = new StringBuilder().append(StringFog.decrypt(""))
						.append(name).toString();
			} else {
				name = new StringBuilder()
						.append(StringFog.decrypt(""))
						.append(com.baidu.location.h.b.f_3)
						.append(StringFog.decrypt(""))
						.append(com.baidu.location.h.b.e)
						.toString();
			}
		} catch (Exception e) {

			name = new StringBuilder()
					.append(StringFog.decrypt(""))
					.append(com.baidu.location.h.b.f_3).append(StringFog.decrypt(""))
					.append(com.baidu.location.h.b.e)
					.toString();
		}
		return name;
	}

	public int e(Message msg) {
		if (msg == null || msg.replyTo == null) {
			return 1000;
		}

		a client = this.a(msg.replyTo);
		if (client != null && client.c != null) {
			return client.c.scanSpan;
		}

		return 1000;
	}

	public void e() {
		Iterator<a> itr = g.iterator();
		while (itr.hasNext()) {
			a client = itr.next();
			client.b();
		}
	}

	private class a {
		public String a = null;

		public Messenger messenger = null;

		public LocationClientOption c = new LocationClientOption();

		public int d = 0;

		public a(Message msg) {
			messenger = msg.replyTo;
			a = msg.getData().getString(StringFog.decrypt(""));

			this.c.prodName = msg.getData().getString(
					StringFog.decrypt(""));

			com.baidu.location.h.b.a().a(this.c.prodName, this.a);// 记录产品信息

			this.c.coorType = msg
					.getData()
					.getString(StringFog.decrypt(""));
			this.c.addrType = msg
					.getData()
					.getString(StringFog.decrypt(""));

			this.c.enableSimulateGps = msg.getData().getBoolean(
					StringFog.decrypt(""), false);
			n.m = n.m || this.c.enableSimulateGps;
			if (!n.g.equals(StringFog.decrypt(""))) {
				n.g = this.c.addrType;
			}
			this.c.openGps = msg.getData().getBoolean(
					StringFog.decrypt(""));
			this.c.scanSpan = msg.getData().getInt(
					StringFog.decrypt(""));
			this.c.timeOut = msg.getData().getInt(
					StringFog.decrypt(""));

			this.c.priority = msg.getData().getInt(
					StringFog.decrypt(""));

			this.c.location_change_notify = msg
					.getData()
					.getBoolean(
							StringFog.decrypt(""));

			this.c.mIsNeedDeviceDirect = msg.getData().getBoolean(
					StringFog.decrypt(""),
					false);
			this.c.isNeedAltitude = msg.getData().getBoolean(
					StringFog.decrypt(""), false);
			this.c.isNeedNewVersionRgc = msg.getData().getBoolean(
					StringFog.decrypt(""), false);

			n.i = n.i
					|| c.isNeedNewVersionRgc;
			n.h = n.h
					|| msg.getData().getBoolean(StringFog.decrypt(""), false);

			n.j = n.j
					|| msg.getData().getBoolean(StringFog.decrypt(""), false);

			n.S = msg.getData().getFloat(
					StringFog.decrypt(""),
					0.5f);
			int locDataInterval = msg.getData().getInt(
					StringFog.decrypt(""), n.az);
			float velocity = msg.getData()
					.getFloat(StringFog.decrypt(""), n.aA);
			int phoneuploadTime = msg
					.getData()
					.getInt(StringFog.decrypt(""), n.aC);
			double uDistance = msg.getData().getDouble(
					StringFog.decrypt(""), n.aB);
			int uDisTimes = msg.getData().getInt(
					StringFog.decrypt(""), 1);

			n.aF = msg.getData().getInt(
					StringFog.decrypt(""), 10);
			n.aG = msg.getData().getInt(StringFog.decrypt(""), 3);
			n.aI = msg.getData().getDoubleArray(
					StringFog.decrypt(""));

			n.aJ = msg.getData().getInt(StringFog.decrypt(""), 1);

			n.aH = msg.getData().getInt(
					StringFog.decrypt(""), 40);

			if (uDisTimes <= 0) {
				n.aE = 0;
			} else if (n.aE == -1) {
				n.aE = 1;
			}

			int useAndriodPhoneTime = msg.getData().getInt(
					StringFog.decrypt(""), 1);
			if (useAndriodPhoneTime == 0) {
				n.aK = 0;
			}

			int bgWifiScanTime = msg.getData().getInt(
					StringFog.decrypt(""), n.aL);
			if (bgWifiScanTime == 0) {
				n.aL = 0;
			}

			if (phoneuploadTime == 1) {
				n.aC = 1;
			}

			if (uDistance > n.aB) {
				n.aB = uDistance;
			}

			boolean useHaiUc = msg.getData().getBoolean(
					StringFog.decrypt(""), false);
			n.ay = n.ay || useHaiUc;

			if (locDataInterval > n.az) {
				n.az = locDataInterval;
			}
			if (velocity > n.aA) {
				n.aA = velocity;
			}

			int chn = msg.getData().getInt(StringFog.decrypt(""), Integer.MAX_VALUE);
			if (chn < n.ag)
				n.ag = chn;

			int lTime = msg.getData().getInt(StringFog.decrypt(""), 0);
			if (lTime >= n.X)
				n.X = lTime;
			int lDistance = msg.getData().getInt(StringFog.decrypt(""), 0);// 距离间隔
			if (lDistance >= n.Z)
				n.Z = lDistance;
			int lAccuracy = msg.getData().getInt(StringFog.decrypt(""), 0);
			if (lAccuracy >= n.Y)
				n.Y = lAccuracy;

			if (this.c.mIsNeedDeviceDirect
					|| this.c.isNeedAltitude) {
				r.a().a(this.c.mIsNeedDeviceDirect);
				r.a().b();
			}
			if (b.this.needAltitude || c.isNeedAltitude)
				b.this.needAltitude = true;
		}

		private double a(boolean assumeYes, BDLocation lastLoc,
				BDLocation dstLo) {
			double distance = 0.0;
			if (assumeYes) {
				double ll[];
				if (TextUtils.equals(dstLo.getCoorType(), lastLoc.getCoorType())) {
					if (TextUtils.equals(StringFog.decrypt(""),
							dstLo.getCoorType())) {
						ll = Jni
								.coorEncrypt(dstLo.getLongitude(),
										dstLo.getLatitude(),
										StringFog.decrypt(""));
						double[] geo = Jni.coorEncrypt(lastLoc.getLongitude(),
								lastLoc.getLatitude(), StringFog.decrypt(""));
						distance = n.a(ll[1], ll[0], geo[1],
								geo[0]);
					} else {
						distance = n.a(dstLo.getLatitude(),
								dstLo.getLongitude(), lastLoc.getLatitude(),
								lastLoc.getLongitude());
					}
				} else {
					if (TextUtils.equals(StringFog.decrypt(""),
							lastLoc.getCoorType())) {
						ll = new double[] { lastLoc.getLongitude(),
								lastLoc.getLatitude() };
					} else {
						if (TextUtils.equals(StringFog.decrypt(""),
								lastLoc.getCoorType())) {
							ll = Jni.coorEncrypt(lastLoc.getLongitude(),
									lastLoc.getLatitude(), StringFog.decrypt(""));
						} else if (TextUtils.equals(StringFog.decrypt(""),
								lastLoc.getCoorType())) {
							ll = Jni.coorEncrypt(lastLoc.getLongitude(),
									lastLoc.getLatitude(), StringFog.decrypt(""));
						} else {
							ll = new double[] { lastLoc.getLongitude(),
									lastLoc.getLatitude() };
						}
						ll = Jni.coorEncrypt(ll[0], ll[1], StringFog.decrypt(""));
					}

					lastLoc.setLatitude(ll[1]);
					lastLoc.setLongitude(ll[0]);
					lastLoc.setTime(n.a());
					lastLoc.setCoorType(StringFog.decrypt(""));
					distance = n.a(dstLo.getLatitude(),
							dstLo.getLongitude(), lastLoc.getLatitude(),
							lastLoc.getLongitude());
				}
			} else {
				double ll[];
				if (TextUtils.equals(dstLo.getCoorType(), lastLoc.getCoorType())) {
					distance = n.a(dstLo.getLatitude(),
							dstLo.getLongitude(), lastLoc.getLatitude(),
							lastLoc.getLongitude());
				} else {
					ll = Jni.coorEncrypt(lastLoc.getLongitude(),
							lastLoc.getLatitude(), StringFog.decrypt(""));
					lastLoc.setLatitude(ll[1]);
					lastLoc.setLongitude(ll[0]);
					lastLoc.setTime(n.a());
					lastLoc.setCoorType(StringFog.decrypt(""));
					distance = n.a(dstLo.getLatitude(),
							dstLo.getLongitude(), lastLoc.getLatitude(),
							lastLoc.getLongitude());
				}
			}
			dstLo.setDisToRealLocation(distance);
			if (lastLoc != null)
				dstLo.setReallLocation(lastLoc);
			return distance;
		}

		private int a(double distance) {
			if (distance >= 0 && distance <= 10) {
				return 0;
			} else if (distance > 10 && distance <= 100) {
				return 1;
			} else if (distance > 100 && distance <= 200) {
				return 2;
			} else
				return 3;
		}

		private void a(int msgWhat) {
			Message msg = Message.obtain(null, msgWhat);
			try {
				if (messenger != null)
					messenger.send(msg);
				d = 0;
			} catch (Exception e) {
				if (e instanceof DeadObjectException) {
					d++;
				}
			}
		}

		private void a(int msgWhat, Bundle bundle) {
			Message msg = Message.obtain(null, msgWhat);
			msg.setData(bundle);
			try {
				if (messenger != null)
					messenger.send(msg);
				d = 0;
			} catch (Exception e) {
				if (e instanceof DeadObjectException) {
					d++;
				}

				e.printStackTrace();
			}
		}

		private void a(int msgWhat, String msgName,
				BDLocation location) {
			Bundle data = new Bundle();
			data.putParcelable(msgName, location);
			data.setClassLoader(BDLocation.class.getClassLoader());

			Message msg = Message.obtain(null, msgWhat);
			msg.setData(data);
			try {
				if (messenger != null)
					messenger.send(msg);
				d = 0;
			} catch (Exception e) {
				if (e instanceof DeadObjectException) {
					d++;
				}

			}
		}

		private BDLocation c() {
			BDLocation bdLocation = null;
			BDLocation gpsResult = com.baidu.location.f.f.a().i();
			if (gpsResult != null) {
				double old[] = Jni.coorEncrypt(gpsResult.getLongitude(), gpsResult.getLatitude(), StringFog.decrypt(""));
				
				double encodeLoc[] = Jni.coorEncrypt(old[0], old[1], c.coorType);
				bdLocation = new BDLocation();
				bdLocation.setLongitude(encodeLoc[0]);
				bdLocation.setLatitude(encodeLoc[1]);
				bdLocation.setTime(n.a());
				bdLocation.setLocType(BDLocation.TypeGpsLocation);
				bdLocation.setCoorType(c.coorType);
			}
			return bdLocation;
		}

		private BDLocation d() {
			BDLocation bdLocation = null;
			BDLocation gpsResult = com.baidu.location.f.f.a().i();
			if (gpsResult != null) {
				double encodeLoc[] = Jni.coorEncrypt(gpsResult.getLongitude(), gpsResult.getLatitude(), StringFog.decrypt(""));
				bdLocation = new BDLocation();
				bdLocation.setLongitude(encodeLoc[0]);
				bdLocation.setLatitude(encodeLoc[1]);
				bdLocation.setTime(n.a());
				bdLocation.setLocType(BDLocation.TypeGpsLocation);
				bdLocation.setCoorType(StringFog.decrypt(""));
			}
			return bdLocation;
		}

		public int a(int strategy, boolean bViaGps,
				BDLocation outLoc) {
			double distance = 0.0;
			if (strategy == 100) {

				BDLocation lastGpsLocation = null;

				if (bViaGps) {
					lastGpsLocation = c();
				} else {
					lastGpsLocation = d();
				}
				if (lastGpsLocation != null) {
					distance = a(bViaGps, lastGpsLocation, outLoc);
				}
				return 3;
			} else if (strategy == 200) {
				return 1;
			} else if (strategy == 300) {
				return 1;
			} else if (strategy == 400) {
				BDLocation lastGpsLocation = null;
				if (bViaGps) {
					lastGpsLocation = c();
					// when the target GPS is not ready , send failure.
					if (lastGpsLocation == null) {
						return -1;
					}
					distance = a(bViaGps, lastGpsLocation, outLoc);
				} else {
					lastGpsLocation = d();
					// when the target GPS is not ready , send failure.
					if (lastGpsLocation == null) {
						return -1;
					}
					distance = a(bViaGps, lastGpsLocation, outLoc);
				}
				return a(distance);
			} else if (strategy == 500) {
				return 1;
			}
			return 0;
		}

		public void a() {
			this.a(111);
		}

		public void a(BDLocation location) {
			this.a(location, 21);
		}

		public void a(BDLocation location, int msgWhat) {
			BDLocation result = new BDLocation(location);
			if (com.baidu.location.indoor.e.a().e()) {
				result.setIndoorLocMode(true);
			}
			if (msgWhat == 21) {
				this.a(27,
						StringFog.decrypt(""), result);
			}

			if (c.coorType != null
					&& !c.coorType.equals(StringFog.decrypt(""))) {
				// encode
				double longitute = result.getLongitude();
				double latitute = result.getLatitude();

				if (longitute != Double.MIN_VALUE
						&& latitute != Double.MIN_VALUE) {
					if (result.getCoorType() != null
							&& result.getCoorType().equals(
									StringFog.decrypt(""))
							|| result.getCoorType() == null) {
						double encodeLoc[] = Jni.coorEncrypt(longitute,
								latitute, c.coorType);
						result.setLongitude(encodeLoc[0]);
						result.setLatitude(encodeLoc[1]);
						result.setCoorType(c.coorType);
					} else if (result.getCoorType() != null
							&& result.getCoorType().equals(StringFog.decrypt(""))
							&& !c.coorType
									.equals(StringFog.decrypt(""))) {
						double encodeLoc[] = Jni.coorEncrypt(longitute,
								latitute, StringFog.decrypt(""));
						result.setLongitude(encodeLoc[0]);
						result.setLatitude(encodeLoc[1]);
						result.setCoorType(StringFog.decrypt(""));
					}
				}

				if (!n.m
						&& result.getMockGpsStrategy() > 0) {
					int probability = a(
							result.getMockGpsStrategy(), true, result);
					result.setMockGpsProbability(probability);
				}
			} else {
				if (!n.m
						&& result.getMockGpsStrategy() > 0) {
					int probability = a(
							result.getMockGpsStrategy(), false, result);
					result.setMockGpsProbability(probability);
				}
			}
			this.a(msgWhat, StringFog.decrypt(""), result);
		}

		public void b() {
			if (this.c.location_change_notify) {
				int msgWhat;
				if (n.b_3) {
					msgWhat = 54;
				} else {
					msgWhat = 55;
				}
				this.a(msgWhat);
			}
		}
	}

	private class b_2 implements Runnable {

		private int b_3;
		private boolean c;
		b a;

		@Override
		public void run() {
			if (this.c) {
				return;
			}
			this.b_3++;
			this.a.m = false;
		}
	}

	private boolean m = false;
	private b_2 n_2 = null;
}
