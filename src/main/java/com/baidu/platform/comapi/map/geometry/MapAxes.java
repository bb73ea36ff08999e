package com.baidu.platform.comapi.map.geometry;

import android.view.MotionEvent;

import com.taltevo.android.app.StringFog;

public class MapAxes {
	public static class Point2 {
		public double x;
		public double y;

		public Point2(double x, double y) {
			this.x = x;
			this.y = y;
		}
		
		public String toString() {
			return this.getClass().getSimpleName() + StringFog.decrypt("") + x + StringFog.decrypt("") + y;
		}
	}

	public static class Vector {
		public double x;
		public double y;

		public Vector(double x, double y) {
			this.x = x;
			this.y = y;
		}

		public Vector(Point2 s, Point2 e) {
			x = e.x - s.x;
			y = e.y - s.y;
		}

		public static double angle(Vector v1, Vector v2) {
			double angle = Math.atan2(v1.y, v1.x) - Math.atan2(v2.y, v2.x);

			if (angle > Math.PI) {
				angle -= 2.0 * Math.PI;
			} else if (angle < - Math.PI) {
				angle += 2.0 * Math.PI;
			}

			return angle * 180.0 / Math.PI;
		}

		public String toString() {
			return this.getClass().getSimpleName() + StringFog.decrypt("") + x + StringFog.decrypt("") + y;
		}
	}

	public static class Segment {
		public Point2 start;
		public Point2 end;

		public Segment(Point2 s, Point2 e) {
			start = s;
			end = e;
		}

		public static Segment fromTouchEvent(MotionEvent event) {
			float x0 = event.getX(0);
			float y0 = event.getY(0);
			float x1 = event.getX(1);
			float y1 = event.getY(1);
			return new Segment(new Point2(x0, y0), new Point2(x1, y1));
		}

		public Point2 midpoint() {
			return new Point2((start.x + end.x) / 2.0, (start.y + end.y) / 2.0);
		}

		public double length() {
			return Math.sqrt((start.x - end.x) * (start.x - end.x) + (start.y - end.y) * (start.y - end.y));
		}

		public Vector toVector() {
			return new Vector(end.x - start.x, end.y - start.y);
		}

		public String toString() {
			return this.getClass().getSimpleName() + StringFog.decrypt("") + start.toString() + StringFog.decrypt("") + end.toString();
		}
	}

	public static class MapTransform {
		public double rotation;
		public double scale;
		public Vector vector;

		public MapTransform(Segment s1, Segment s2) {
			vector = new Vector(s1.midpoint(), s2.midpoint());
			scale = (double) s2.length() / (double) s1.length();
			rotation = Vector.angle(s1.toVector(), s2.toVector());
		}

		public String toString() {
			return this.getClass().getSimpleName() + StringFog.decrypt("") + rotation + StringFog.decrypt("") + scale * 100.0 + StringFog.decrypt("") + vector.toString();
		}
	}

	// Constants
	public static final Segment xAxis = new Segment(new Point2(0.0, 0.0),new Point2(1.0, 0.0));
	public static final Segment yAxis = new Segment(new Point2(0.0, 0.0),new Point2(0.0, 1.0));
	public static final Segment reverseYAxis = new Segment(new Point2(0.0, 1.0),new Point2(0.0, 0.0));
}
