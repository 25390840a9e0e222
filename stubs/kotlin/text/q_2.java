// Stand-in for the Kotlin standard library's character replace, in Java because Kotlin may not declare in kotlin.*.
package kotlin.text;

public final class q_2 {
    public static String p(char oldChar, String s, char newChar) {
        return s.replace(oldChar, newChar);
    }
}
