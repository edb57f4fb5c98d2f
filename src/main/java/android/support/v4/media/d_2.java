/*
 * Static helpers for string building, filling a map, a hashed int formula and index tables for
 * network names and codes. The class also holds a shared instance that serves as a dialog confirm
 * listener. c and d both accept indices 1 to 16, and b() returns EnumIndices.values(16). Tables
 * ending in throw null reject other indices with NullPointerException, while p returns the text
 * "null".
 */
package android.support.v4.media;

import com.mbridge.msdk.foundation.tools.z_2;

import app.dialog.BaseConfirmDialog;
import app.dialog.EditorExitConfirmDialog;

import enums.EnumIndices;

import java.util.HashMap;

public final class d_2 implements BaseConfirmDialog.ConfirmListener {
    /**
     * Shared listener instance. It holds no fields, so one object can serve every dialog.
     */
    public static final d_2 a = new d_2();

    public static Object f(String tag){
        // Calls c.a(), then a(tag), then a() on the other c class, and returns the result.
        return com.baidu.mobads.sdk.internal.c.a().a(tag).a();
    }

    public static String g(int num, StringBuilder builder){
        // toHexString writes lowercase two's-complement digits, so 255 appends "ff" and -1 appends
        // "ffffffff".
        builder.append(Integer.toHexString(num));
        return builder.toString();
    }

    public static String h(StringBuilder builder, int num, String str){
        builder.append(num);
        builder.append(str);
        return builder.toString();
    }
    public static String i(StringBuilder builder, String str1, char c, char c1){
        builder.append(str1);
        builder.append(c);
        // The chars are appended as characters, not as their numeric codes.
        builder.append(c1);
        return builder.toString();
    }
    public static StringBuilder j(String text1, int num1, String text2, int num2, String text3){
        StringBuilder builder = new StringBuilder();
        builder.append(text1).append(num1).append(text2).append(num2).append(text3);
        return builder;
    }
    public static StringBuilder k(String text1, String text2, String text3){
        StringBuilder builder = new StringBuilder();
        builder.append(text1).append(text2).append(text3);
        return builder;
    }
    public static StringBuilder l(StringBuilder builder, int str,String builder1, StringBuffer buffer, String num){
        builder.append(str);
        builder.append(builder1);
        // Changes both builder and buffer. The returned builder is new and holds only num.
        buffer.append(builder.toString());
        StringBuilder builder2 = new StringBuilder();
        builder2.append(num);
        return builder2;
    }

    public static void m(int data,HashMap map, String num, int data2, String reason,int data3, String reason2, int data4,String reason4){
        // Puts four key/value pairs into the raw map, boxing the ints. If two keys are equal, the
        // later put wins: num equal to reason leaves data2 under that key.
        map.put(num, data);
        map.put(reason,data2);

        map.put(reason2,data3);
        map.put(reason4,data4);

    }
    public static void n(String tag, String content, String reason){
        z_2.a(reason,new StringBuilder(tag + content).toString());
    }

    public static int[] b() {
        return EnumIndices.values(16);
    }

    public static int c(int value) {
        // Output order differs from input order: 7 gives 12, 9 gives 3, 15 gives 20 and 16 gives
        // -1. Values outside 1 to 16 throw.
        switch (value) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            case 7:
                return 12;
            case 8:
                return 8;
            case 9:
                return 3;
            case 10:
                return 13;
            case 11:
                return 11;
            case 12:
                return 9;
            case 13:
                return 10;
            case 14:
                return 15;
            case 15:
                return 20;
            case 16:
                return -1;
            default:
                throw null;
        }
    }


    public static String d(int value) {
        // Several indices share a name: 5 to 7 all give "telecom3G", and 8 and 9 give "unicom3G".
        // A name therefore cannot be mapped back to a single index.
        switch (value) {
            case 1:
                return "WIFI";
            case 2:
                return "unicom2G";
            case 3:
                return "mobile2G";
            case 4:
                return "telecom2G";
            case 5:
                return "telecom3G";
            case 6:
                return "telecom3G";
            case 7:
                return "telecom3G";
            case 8:
                return "unicom3G";
            case 9:
                return "unicom3G";
            case 10:
                return "LTE";
            case 11:
                return "IDEN";
            case 12:
                return "HSUPA";
            case 13:
                return "HSPA";
            case 14:
                return "HSPAP";
            case 15:
                return "5G";
            case 16:
                return "none";
            default:
                throw null;
        }
    }

    public static int e(String key, int offset, int factor) {
        // Int arithmetic wraps on overflow. For example, e("a", 3, 2) is (97 + 3) * 2 = 200.
        return (key.hashCode() + offset) * factor;
    }

    public static String o(int value) {
        switch (value) {
            case 1:
                return "male";
            case 2:
                return "female";
        }
        throw null;
    }

    @Override
    public void onConfirm(BaseConfirmDialog dialog) {
        // reading the field initializes EditorExitConfirmDialog; the value itself is unused
        int mode = EditorExitConfirmDialog.mode;
        // Confirming only closes the dialog that called back.
        dialog.dismiss();
    }

    public static String p(int value) {
        // Unlisted values give the text "null" instead of throwing.
        switch(value) {
            case 1:
                return "MERGE";
            case 2:
                return "ADD";
            case 3:
                return "SUBTRACT";
            case 4:
                return "INTERSECT";
            case 5:
                return "EXCLUDE_INTERSECTIONS";
            default:
                return "null";
        }
    }
}
