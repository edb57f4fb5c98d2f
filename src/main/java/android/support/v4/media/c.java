/*
 * Static helpers that join strings and numbers, read one int from a JSON object, and map small
 * 1-based indices to fixed strings or flags. The class also holds a single shared instance, a, of
 * this SignCallback type. The methods keep no state, and the mapping tables reject unlisted
 * indices with NullPointerException.
 */
package android.support.v4.media;

import androidx.fragment.app.Fragment;

import billing.BillingStatusStore;

import com.mbridge.msdk.foundation.tools.z_2;
import com.umeng.commonsdk.debug.UMLogUtils;

import org.json.JSONObject;

public final class c implements BillingStatusStore.SignCallback {
    /**
     * Created once when the class loads and shared by reference.
     */
    public static final c a = new c();

    public static int d(String tag, JSONObject obj,String content){
        // The fallback is built from tag before optInt runs, so a tag that is not a decimal int
        // throws NumberFormatException even when the key exists. For example, d("0", {"n":5}, "n")
        // gives 5, and a missing key gives 0.
        return obj.optInt(content, new Integer(tag));
    }

    public static String e(String tag, int appKey) {
        return tag + appKey;
    }
    public static String f(String tag, int appKey1, String appKey2){
        return tag + appKey1 + appKey2;
    }
    public static String g(String tag, int appKey1, String appKey2, int appKey3){
        return tag + appKey1 + appKey2 + appKey3;
    }

    public static String h(String part1, Fragment part2, String part3){
        // The Fragment adds its toString text, or "null" if it is null.
        return part1 + part2 + part3;
    }

    public static String i(String reportURL, String builderStr) {
        StringBuilder builder = new StringBuilder(reportURL);
        builder.append(builderStr);
        return builder.toString();
    }

    public static String j(String reportURL, String netType, String reason) {
        return reportURL + netType + reason;

    }

    public static String k(String url, StringBuilder builder){
        // Appends makeUrl's result for url and returns all of the builder's text.
        builder.append(UMLogUtils.makeUrl(url));
        return builder.toString();
    }

    public static StringBuilder l(String nPrice, long appKey1, String appKey){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(nPrice).append(appKey1).append(appKey);
        return stringBuilder;
    }
    public static StringBuilder m(StringBuilder builder, String str1,StringBuilder builder1, String str2){
        builder.append(str1);
        // Adds str1 to builder, then copies builder's text into builder1. The returned builder is
        // new and holds only str2.
        builder1.append(builder.toString());
        StringBuilder builder2 = new StringBuilder();
        builder2.append(str2);
        return builder2;
    }
    public static void n(String tag, int num, String reason){
        StringBuilder builder = new StringBuilder();
        builder.append(tag);
        builder.append(num);
        z_2.a(reason,builder.toString());
    }

    public static void o(String tag, String num, String reason){
        StringBuilder builder = new StringBuilder();
        builder.append(tag);
        builder.append(num);
        // tag and num are joined and passed to z_2.d with reason as the first argument.
        z_2.d(reason,new StringBuilder(builder.toString()).toString());
    }
    public static boolean c(int ordinal) {
        boolean result = false;
        // Indices 1 to 3 give false, 4 and 5 give true, and anything else throws.
        if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
            if (ordinal == 4 || ordinal == 5) {
                result = true;
            } else {
                throw null;
            }
        }
        return result;
    }


    public static String b(int ordinal) {
        if (ordinal == 1) {
            return "ctv";
        }
        if (ordinal == 2) {
            return "mobile";
        }
        if (ordinal == 3) {
            return "other";
        }
        throw null;
    }
    public static String a(int ordinal) {
        if (ordinal == 1) {
            return "none";
        }
        if (ordinal == 2) {
            return "js://wappay";
        }
        if (ordinal == 3) {
            return "js://update";
        }
        if (ordinal == 4) {
            return "loc:openweb";
        }
        if (ordinal == 5) {
            return "loc:setResult";
        }
        if (ordinal == 6) {
            return "loc:exit";
        }
        throw null;
    }
}
