/*
 * Keeps the monitor window position, display mode, active serial port choice and timer count. It
 * loads them from a Properties file named MonitorSetupFile in the working directory when
 * constructed, and writes them back on save. Each loaded value goes through its is* check and
 * replaces the current value only if accepted; otherwise the defaults set in the field
 * initialisers stay. A missing or unreadable file, and any failure while saving, is ignored
 * silently.
 */
package tools.statusmonitor;

import java.awt.Point;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

	public class MonitorProperties {
		static private final int DISPMODE_DETAIL = 0;
		static private final int DISPMODE_SIMPLE = 1;
		static private final int SERIAL1_ONLY	= 0;
		static private final int SERIAL2_ONLY	= 1;
		static private final int SERIAL_BOTH		= 2;
		private String mFilename	= "MonitorSetupFile";
		private String mFileTitle	= "status monitor setup file.";
		private Point	mPoint		= new Point(0, 0);
		private int mDispMode		= DISPMODE_DETAIL;
		private int mActivePort		= SERIAL_BOTH;
		/**
		 * Default timer count; load also raises any loaded value below 5 to this floor.
		 */
		private int mTimerCount		= 5;

		public MonitorProperties() { load(); }

		public void save() {
			try {
				final Properties prop = new Properties();
				prop.put("Point_X"		,String.valueOf(mPoint.x));
				prop.put("Point_Y"		,String.valueOf(mPoint.y));
				prop.put("DispMode"		,String.valueOf(mDispMode));
				prop.put("ActivePort"	,String.valueOf(mActivePort));
				prop.put("TimerCount"	,String.valueOf(mTimerCount));
				final FileOutputStream fos = new FileOutputStream(mFilename);
				try {
					// Closing the stream in finally releases the file even when writing fails.
					prop.save(fos, mFileTitle);
				} finally {
					fos.close();
				}
			} catch(Exception e) {}
		}

		public void load() {
			try {
				final Properties prop = new Properties();
				final FileInputStream fis = new FileInputStream(mFilename);
				try {
					prop.load(fis);
				} finally {
					fis.close();
				}
				final Point point = new Point();
				point.x = getPropertyInt(prop, "Point_X"		,mPoint.x);
				point.y = getPropertyInt(prop, "Point_Y"		,mPoint.y);
				// isPoint accepts every point, so any pair of coordinates that parses replaces the
				// default.
				if(true == isPoint(point)) { mPoint = point; }

				final int dispmode = getPropertyInt(prop, "DispMode"		,mDispMode);
				if(true == isDispMode(dispmode)) { mDispMode = dispmode; }

				final int activeport = getPropertyInt(prop, "ActivePort"	,mActivePort);
				if(true == isActivePort(activeport)) { mActivePort = activeport; }

				final int timercount = getPropertyInt(prop, "TimerCount"	,mTimerCount);
				if(true == isTimerCount(timercount)) { mTimerCount = timercount; }
				// Accepted values start at 0, so this floor matters. Example: TimerCount=2 passes
				// isTimerCount and becomes 5, while -3 is rejected and the current 5 stays.
				// setTimerCount applies no such floor.
				if(5 > mTimerCount) { mTimerCount = 5; }
			} catch(Exception e) {}
		}

		/**
		 * A missing key gives null to parseInt, which throws, as does text like "abc"; both return
		 * the supplied fallback.
		 */
		private int getPropertyInt(final Properties prop, final String key, final int value) {
			try {
				return Integer.parseInt(prop.getProperty(key));
			} catch(Exception e) {}
			return value;
		}

		public Point getPoint() {
			// Returns a copy, so callers cannot move the stored position by changing the result.
			return new Point(mPoint);
		}
		public void setPoint(final Point point) {
			if(false == isPoint(point)) return;
			mPoint = new Point(point);
		}
		public boolean isPoint(final Point point) {
			return true;
		}

		public int getDispMode() {
			return mDispMode;
		}
		public void setDispMode(final int dispmode) {
			if(false == isDispMode(dispmode)) return;
			mDispMode = dispmode;
		}
		public boolean isDispMode(final int dispmode) {
			if(DISPMODE_DETAIL == dispmode) return true;
			if(DISPMODE_SIMPLE == dispmode) return true;
			return false;
		}

		public int getActivePort() {
			return mActivePort;
		}
		public void setActivePort(final int activeport) {
			if(false == isActivePort(activeport)) return;
			mActivePort = activeport;
		}
		public boolean isActivePort(final int activeport) {
			if(SERIAL1_ONLY == activeport) return true;
			if(SERIAL2_ONLY == activeport) return true;
			if(SERIAL_BOTH  == activeport) return true;
			return false;
		}

		public int getTimerCount() {
			return mTimerCount;
		}
		public void setTimerCount(final int timercount) {
			if(false == isTimerCount(timercount)) return;
			mTimerCount = timercount;
		}
		/**
		 * Any non-negative count is accepted here; load alone raises small counts to 5.
		 */
		public boolean isTimerCount(final int timercount) {
			if(0 <= timercount) return true;
			return false;
		}

	}
