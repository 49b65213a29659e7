package br.com.obnelia.pagseguro.util;

import java.util.Objects;

/**
 * An immutable pair; either element may be null.
 */
public class Pair<F, S> {
    /**
     * First object in this pair.
     */
    public final F mFirst;

    /**
     * Second object in this pair.
     */
    public final S mSecond;

    /**
     * Constructor for a Pair.
     *
     * @param first  the first object in the Pair
     * @param second the second object in the pair
     */
    public Pair(F first, S second) {
        this.mFirst = first;
        this.mSecond = second;
    }

    /**
     * Checks the two objects for equality by delegating to their respective
     * {@link Object#equals(Object)} methods.
     *
     * @param o the {@link Pair} to which this one is to be checked for equality
     * @return true if the underlying objects of the Pair are both considered
     * equal
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair)) {
            return false;
        }

        Pair<?, ?> p = (Pair<?, ?>) o;
        return Objects.equals(mFirst, p.mFirst) && Objects.equals(mSecond, p.mSecond);
    }

    /**
     * Compute a hash code using the hash codes of the underlying objects
     *
     * @return a hashcode of the Pair
     */
    @Override
    public int hashCode() {
        // XOR makes the hash symmetric, so Pair(a, b) and Pair(b, a) hash the same, and a pair of
        // two equal values hashes to 0.
        return (mFirst == null ? 0 : mFirst.hashCode()) ^ (mSecond == null ? 0 : mSecond.hashCode());
    }

    /**
     * Convenience method for creating an appropriately typed pair.
     *
     * @param a the first object in the Pair
     * @param b the second object in the pair
     * @return a Pair that is templatized with the types of a and b
     */
    public static <A, B> Pair<A, B> create(A a, B b) {
        return new Pair<A, B>(a, b);
    }

    @Override
    public String toString(){
        return "Pair{" + mFirst + " " + mSecond + "}";
    }
}
