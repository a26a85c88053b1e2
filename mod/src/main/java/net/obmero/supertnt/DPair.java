/*
 * A mutable pair of a value of type A and a short; either field can be set alone or both together
 * through set, and toString prints them as DPair{first=..., second=...}.
 */
package net.obmero.supertnt;

public class DPair<A,B>{
    private A first;
    private short second;

    public DPair(A first, short second) {
        this.first = first;
        this.second = second;
    }

    public A getFirst() {
        return first;
    }

    public void setFirst(A first) {
        this.first = first;
    }

    public short getSecond() {
        return second;
    }

    public void setSecond(short second) {
        this.second = second;
    }

    public void set(A first, short second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        return "DPair{" +
                "first=" + first +
                ", second=" + second +
                '}';
    }
}
