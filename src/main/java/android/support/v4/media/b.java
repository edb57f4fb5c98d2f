/*
 * Stateless static helpers: concatenation and builder methods that join arguments in call order
 * and pass the text on, a Paint.Join lookup, and switch tables that map 1-based indices to codes
 * or names. e and a work as a pair: e names an index, and a searches EnumIndices.values(5) for the
 * index whose e name matches. Tables ending in throw null raise NullPointerException for unlisted
 * indices, while r and s return the text "null".
 */
package android.support.v4.media;

import android.graphics.Paint;

import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_try19.u_2;

import com.mbridge.msdk.foundation.same.report.g_2;
import com.mbridge.msdk.foundation.tools.z_2;

import enums.EnumIndices;

public final class b {


    public static int a(String string) {

        // Linear search where the first index whose e name equals string wins. e is called on each
        // index until a match, so each index must be one that e accepts. Names are distinct, so a
        // match always satisfies e(result).equals(string): "tflite" can only come back as 3.
        for (int type : EnumIndices.values(5)) {
            if (e(type).equals(string)) {
                return type;
            }
        }
        // A null or unmatched string ends here and gives 1, the same result as a real match on
        // "unknown".
        return 1;
    }

    public static g_2 g(String str) {
        // Constructs g_2.a_2 with str and returns what its a() produces.
        return new g_2.a_2(str).a();
    }


    public static String h() {

        // Same capture as a_2.h, but the stack trace goes to u_2.b instead of u_2.a.
        return u_2.b(Thread.currentThread().getStackTrace());
    }


    public static String i(String tag, long mTimeExpired) {
        // The long is written in decimal, so i("t", 30L) is "t30".
        return tag + mTimeExpired;
    }

    public static String j(String reportURL, String utmurl) {
        return reportURL + utmurl;
    }

    public static String k(StringBuilder builder, String tag, String mTimeExpired){
        builder.append(tag);
        builder.append(mTimeExpired);

        // Returns all of the builder's text, including anything it held before the call.
        return builder.toString();
    }
    public static StringBuilder l(String strAd, String nPrice){
        StringBuilder builder = new StringBuilder();
        builder.append(strAd).append(nPrice);
        return builder;
    }

    public static StringBuilder m(String reportURL, String utmurl, String netType, String reason, String utmCache){
        StringBuilder builder = new StringBuilder();
        builder.append(reportURL).append(utmurl).append(netType).append(reason).append(utmCache);
        return builder;
    }

    public static void n(String tag, Throwable th, String reason){
        // Concatenation uses the Throwable's toString, which holds its class name and message. The
        // text goes to z_2.d with reason as the first argument.
        z_2.d(reason, tag+th);
    }

    public static void o(String tag, boolean flag, String reason){
        StringBuilder builder = new StringBuilder();
        builder.append(tag);
        // The flag is written as "true" or "false".
        builder.append(flag);
        com.kwad.sdk.core.e.b.d(reason,builder.toString());
    }
    public static void p(StringBuilder builder, String str1, char content, String str2){
        builder.append(str1);
        builder.append(content);
        builder.append(str2);
    }
    public static void q(StringBuilder builder, String str1, String str2, String str3, String str4){
        builder.append(str1);
        builder.append(str2);
        builder.append(str3);
        builder.append(str4);
    }
    public static final Paint.Join b(int value) {
        if (value == 0) {
            // Index 0 is rejected with NullPointerException; valid indices start at 1.
            throw null;
        }
        // Shifts to a 0-based index: 1 gives MITER, 2 gives ROUND and 3 gives BEVEL. Values above
        // 3, or negative values, return null instead of throwing.
        int i = value - 1;
        if (i == 0) {
            return Paint.Join.MITER;
        }
        if (i == 1) {
            return Paint.Join.ROUND;
        }
        if (i != 2) {
            return null;
        }
        return Paint.Join.BEVEL;
    }

    public static int[] c() {
        return EnumIndices.values(8);
    }

    public static int d(int value) {
        // Orders codes differently from a_2.b, so indices do not carry over between them: d(2) is
        // 8000 here, while a_2.b(2) is 4000. Index 8 maps to -1.
        switch (value) {
            case 1:
                return 9000;
            case 2:
                return 8000;
            case 3:
                return 4000;
            case 4:
                return 5000;
            case 5:
                return 6001;
            case 6:
                return 6002;
            case 7:
                return 6004;
            case 8:
                return -1;
            default:
                throw null;
        }
    }


    public static String e(int modelType) {
        // Names for the model types 1 to 5 that a searches. Other values leave the switch and
        // reach the throw.
        switch (modelType) {
            case 1:
                return "unknown";
            case 2:
                return "old";
            case 3:
                return "tflite";
            case 4:
                return "template";
            case 5:
                return "hair";
        }
        throw null;
    }

    public static String eventName(int value) {
        // Event names for indices 1 to 22. Any other value leaves the switch and throws
        // NullPointerException.
        switch (value) {
            case 1:
                return "home_smt_suc";
            case 2:
                return "af_get_suc";
            case 3:
                return "af_get_fail";
            case 4:
                return "cal_get_conf_suc";
            case 5:
                return "start_page_show_timeout";
            case 6:
                return "home_page_show";
            case 7:
                return "home_page_cli";
            case 8:
                return "dy_fail_code";
            case 9:
                return "billing_fail";
            case 10:
                return "photo_page_show";
            case 11:
                return "edit_page_show";
            case 12:
                return "edit_resource_download";
            case 13:
                return "edit_re_apply";
            case 14:
                return "diary_page_show";
            case 15:
                return "diary_page_cli";
            case 16:
                return "diary_emoji_show";
            case 17:
                return "diary_emoji_close";
            case 18:
                return "diary_emoji_suc";
            case 19:
                return "diary_emoji_delete";
            case 20:
                return "edit_js_page_show";
            case 21:
                return "edit_js_page_cli";
            case 22:
                return "edit_js_page_suc";
        }
        throw null;
    }

    public static String r(int value) {
        // Status names for 1 to 8. Unmatched values give the text "null".
        switch (value) {
            case 1:
                return "SUCCESS";
            case 2:
                return "HANDLEING";
            case 3:
                return "FAILED";
            case 4:
                return "REPEAT";
            case 5:
                return "CANCEL";
            case 6:
                return "ERROR";
            case 7:
                return "UNKNOWN";
            case 8:
                return "OTHER";
            default:
                return "null";
        }
    }

    public static String s(int value) {
        // Stage names for 1 to 6, with the same "null" text fallback as r.
        switch (value) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "RESOURCE_CACHE";
            case 3:
                return "DATA_CACHE";
            case 4:
                return "SOURCE";
            case 5:
                return "ENCODE";
            case 6:
                return "FINISHED";
            default:
                return "null";
        }
    }
}
