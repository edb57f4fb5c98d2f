/*
 * Reports analytics events through MobclickAgent and answers feature questions from the
 * attribution campaign string and the user type held by AttributionTracker. The static track
 * methods take the application context from AppContext, so AppContext.application must be set
 * before they run. Each one prints and swallows any exception, so a failed report never reaches
 * the caller. getInstance builds one shared instance on first use, and its default constructor
 * reads the stored AB test group from the "track_info" preferences.
 */
package analytics;

import android.content.Context;
import android.text.TextUtils;

import app.core.AppContext;
import app.session.AppSession;
import app.tracking.AttributionTracker;
import app.tracking.UserType;
import com.umeng.analytics.MobclickAgent;
import net.evtelin.VerifyTracker;

import java.util.Map;

public final class EventTracker {
	/**
	 * Set by the first getInstance call and null until then.
	 */
	public static EventTracker instance;

	public Object verifyTracker;
	public Object abTestGroup; // AB Test group.

	public EventTracker() {
		verifyTracker = new VerifyTracker();
		// Null when the "a_b_te_st" key was never stored.
		abTestGroup = AppContext.getContext().getSharedPreferences("track_info", Context.MODE_PRIVATE).getString("a_b_te_st", null);
	}

	public EventTracker(android.support.v4.media.a_2 source) {
	}

	public EventTracker(String key, String value) {
		abTestGroup = "Mintegral";
		verifyTracker = "MAL_16.4.27";
	}

	public static EventTracker getInstance() {
		if (instance == null) {
			instance = new EventTracker();
		}
		return instance;
	}

	public static void trackEvent(String id) {
		try {
			MobclickAgent.onEvent(AppContext.getContext(), id);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void trackEventWithValue(String id, String value) {
		try {
			MobclickAgent.onEvent(AppContext.getContext(), id, value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public static void trackEventWithParams(String id, Map params) {
		try {
			MobclickAgent.onEvent(AppContext.getContext(), id, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final String getCampaign() {
		return AttributionTracker.getInstance().campaign;
	}

	public final boolean isSwapEnabled() {
		// The config flag is checked first, so when it is off the campaign is never read. With it
		// on, a campaign such as "fb_swap_1" returns true, and an empty or null campaign returns
		// false.
		if (!AppSession.instance.config.store.get().swapEnabled) {
			return false;
		}
		// TextUtils.isEmpty covers both null and "", so contains is only called on a non-empty
		// string.
		if (!TextUtils.isEmpty(getCampaign())) {
			if (getCampaign().contains("swap")) {
				return true;
			}
		}
		return false;
	}

	public final boolean isFashion() {
		if (!TextUtils.isEmpty(getCampaign())) {
			// String.contains is case-sensitive: "summer_fashion" matches, "Fashion" does not.
			if (getCampaign().contains("fashion")) {
				return true;
			}
		}
		return false;
	}

	public final boolean isHair() {
		if (!TextUtils.isEmpty(getCampaign())) {
			if (getCampaign().contains("hair")) {
				return true;
			}
		}
		return false;
	}

	public final boolean isBuyer() {
		return AttributionTracker.getInstance().userType == UserType.Buy;
	}
}
