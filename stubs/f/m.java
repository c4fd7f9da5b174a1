// Stand-in for the obfuscated pair builder of the Kotlin runtime.
package f;

public final class m {
    public static <A, B> i<A, B> a(A first, B second) {
        return new i<>(first, second);
    }
}
