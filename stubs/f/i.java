// Stand-in for the obfuscated pair class of the Kotlin runtime: two values.
package f;

public final class i<A, B> {
    public final A a;
    public final B b;

    public i(A a, B b) {
        this.a = a;
        this.b = b;
    }
}
