package app.util;

/**
 * Code transform used by the 胆码 (banker) filters when repeated digits are not counted (计重 off):
 * each digit is kept once, in first-seen order, so "33" gives "3" and "121" gives "12".
 */
public class NumberConverter {

    public static String convert(String code) {
        StringBuilder sb = new StringBuilder();
        for (char c : code.toCharArray()) {
            if (sb.indexOf(String.valueOf(c)) < 0) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
