/*
 * Text helpers for list display; each treats a null input as empty and returns a count or a new
 * string.
 */
package com.kevin.lib.util;

public class UiUtil {

    /**
     * 列表摘要的默认长度
     */
    private static final int DEFAULT_EXCERPT_LENGTH = 60;

    /**
     * 字数：不计空白字符
     */
    public static int countLength(String txt) {
        if (txt == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < txt.length(); i++) {
            if (!Character.isWhitespace(txt.charAt(i))) {
                count++;
            }
        }
        return count;
    }

    /**
     * 去掉换行后截取前 length 个字并加 "…"；length 为 0 时取默认摘要长度
     */
    public static String splitTxtLength(String txt, int length) {
        if (txt == null) {
            return "";
        }
        // Line breaks are deleted, not replaced by spaces, so "ab\ncd" becomes "abcd".
        String line = txt.replaceAll("[\\r\\n]+", "").trim();
        // Any length of 0 or below uses the default; for example, 70 chars with length 0 yields
        // the first 60 plus "…".
        int max = length > 0 ? length : DEFAULT_EXCERPT_LENGTH;
        return line.length() > max ? line.substring(0, max) + "…" : line;
    }

    /**
     * 连续的换行（含中间的空白）合并为一个 "\n"，并去掉首尾空白
     */
    public static String removeN(String txt) {
        if (txt == null) {
            return "";
        }
        return txt.replaceAll("\\s*(\\r?\\n)+\\s*", "\n").trim();
    }
}
