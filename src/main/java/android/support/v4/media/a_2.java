/*
 * Static helpers with no shared state: builders that append arguments in call order and pass the
 * text on, a file-existence check, one arithmetic formula, and switch tables that map small
 * 1-based indices to codes, messages, numbers or names. Tables a and b convert between result
 * codes and indices, and c gives the message for the same indices. Tables ending in throw null
 * raise NullPointerException for unlisted values, while s, t and u return the text "null" instead.
 */
package android.support.v4.media;

import androidx.recyclerview.widget.RecyclerView;

import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_try19.u_2;

import com.bytedance.msdk.adapter.util.TTLogUtil;
import com.mbridge.msdk.c.b_2;
import com.mbridge.msdk.foundation.tools.z_2;

import java.io.File;

public final class a_2 {

    public static com.mbridge.msdk.c.a_2 g(b_2 configController) {
        // Returns configController.b's result for the key from f().k() on the other a_2 class,
        // which is a separate class despite the same simple name.
        return configController.b(com.mbridge.msdk.foundation.controller.a_2.f().k());
    }

    public static String h() {
        // Passes the calling thread's stack trace, captured at this call, to u_2.a.
        return u_2.a(Thread.currentThread().getStackTrace());
    }
    public static String i(RecyclerView recyclerView, StringBuilder builder) {
        // String concatenation writes a null adapter, layout manager or context as "null" instead
        // of failing. The recyclerView itself must not be null.
        builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:"
                + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return builder.toString();
    }

    public static StringBuilder j(String test){
        StringBuilder builder = new StringBuilder();
        builder.append(test);
        return builder;
    }

    public static StringBuilder k(String strAd, int nPrice, String strUnit){
        StringBuilder builder = new StringBuilder();
        builder.append(strAd).append(nPrice).append(strUnit);
        return builder;
    }

    public static StringBuilder l(StringBuilder builder, int str,StringBuilder builder1, String test){
        // Changes both builders passed in: str is appended to builder, then builder's whole text
        // is appended to builder1. The returned builder is new and holds only test.
        builder.append(str);
        builder1.append(builder.toString());
        StringBuilder builder2 = new StringBuilder();
        builder2.append(test);
        return builder2;
    }

    public static StringBuilder m(StringBuilder builder, String str1,String str2,StringBuffer buffer, String test){
        builder.append(str1);
        builder.append(str2);
        buffer.append(builder.toString());
        StringBuilder builder2 = new StringBuilder();
        builder2.append(test);
        return builder2;
    }

    public static void n(String tag,String content,String tag1){
        StringBuilder builder = new StringBuilder();
        builder.append(tag);
        builder.append(content);

        com.kwad.sdk.core.e.b.d(tag1,builder.toString());
    }

    public static void o(String content,StringBuilder builder,String tag1){
        builder.append(TTLogUtil.getTagSecondLevel(content));
        builder.append(tag1);
    }

    public static void p(StringBuilder builder, String str1,String str2,String str3){
        builder.append(str1);
        builder.append(str2);
        builder.append(str3);
    }
    public static void q(Throwable content, StringBuilder builder, String tag){
        // A Throwable with no message makes the builder append the text "null"; the combined text
        // then goes to z_2.a under tag.
        builder.append(content.getMessage());
        z_2.a(tag,builder.toString());
    }


    public static boolean r(String url){
        // Treats url as a local file path and reports whether a file or directory exists there.
        return new File(url).exists();
    }

    // Maps a result code to its status index; unknown codes give 2.
    public static int a(int value) {
        switch (value) {
            case 4001:
                return 6;
            case 5000:
                return 7;
            case 8000:
                return 8;
            case 9000:
                return 1;
            case 6001:
                return 3;
            case 6002:
                return 4;
            // 4000, which b gives for index 2, lands here and maps back to 2. 6007, from index 5,
            // also lands here, so a(b(5)) is 2, while a(b(n)) is n for the other indices from 1 to
            // 8.
            default:
                return 2;
        }
    }

    public static int b(int value) {
        // Reverse of a: for example, b(6) is 4001 and a(4001) is 6. An index outside 1 to 8 throws
        // NullPointerException.
        switch (value) {
            case 1:
                return 9000;
            case 2:
                return 4000;
            case 3:
                return 6001;
            case 4:
                return 6002;
            case 5:
                return 6007;
            case 6:
                return 4001;
            case 7:
                return 5000;
            case 8:
                return 8000;
            default:
                throw null;
        }
    }

    public static String c(int value) {
        // Gives the message for the same 1 to 8 indices that b accepts.
        switch (value) {
            case 1:
                return "处理成功";
            case 2:
                return "系统繁忙，请稍后再试";
            case 3:
                return "用户取消";
            case 4:
                return "网络连接异常";
            case 5:
                return "支付未完成";
            case 6:
                return "参数错误";
            case 7:
                return "重复请求";
            case 8:
                return "支付结果确认中";
            default:
                throw null;
        }
    }
    public static long d(int value) {
        switch (value) {
            case 1:
                return 15000L;
            case 2:
                return 8000L;
            case 3:
                return 400L;
            default:
                throw null;
        }
    }

    public static int e(int value) {
        switch (value) {
            case 1:
                return 60;
            case 2:
                return 95;
            case 3:
                return 100;
            default:
                throw null;
        }
    }

    public static float f(float start, float end, float t, float now) {
        // Scales start minus end by t and adds now, so now is the base and t = 0 returns now. For
        // example, f(10, 4, 0.5f, 2) is 6 * 0.5 + 2 = 5.
        return (start - end) * t + now;
    }

    public static String s(int value) {
        // Case 4 returns uppercase "NULL" as a real name, while unmatched values return lowercase
        // "null", so only the case tells them apart.
        switch (value) {
            case 1:
                return "PRE_COMP";
            case 2:
                return "SOLID";
            case 3:
                return "IMAGE";
            case 4:
                return "NULL";
            case 5:
                return "SHAPE";
            case 6:
                return "TEXT";
            case 7:
                return "UNKNOWN";
            default:
                return "null";
        }
    }
    public static String t(int type) {
        // Indices 1 to 10 only. Any other value gives the text "null", not a null reference.
        switch (type) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }

    public static String u(int value) {
        switch (value) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "SWITCH_TO_SOURCE_SERVICE";
            case 3:
                return "DECODE_DATA";
            default:
                return "null";
        }
    }
}
