/*
 * Stores a point as latitude and longitude in millionths of a degree, and computes its projected x
 * and y only when first asked for them. The projected values are cached in fields that start at
 * Double.MIN_VALUE, which marks them as not yet computed. Constructors fill either the degree pair
 * or the projected pair.
 */
package com.amap.api.col.s2;

public final class t {
    // latitude in millionths of a degree
    private long a = Long.MIN_VALUE;
    // longitude in millionths of a degree
    private long b = Long.MIN_VALUE;
    // mercator y, computed lazily from a
    private double c = Double.MIN_VALUE;
    // mercator x, computed lazily from b
    private double d = Double.MIN_VALUE;

    public t() {
        a = 0;
        b = 0;
    }

    private t(double mercatorY, double mercatorX, long latitudeE6, long longitudeE6) {
        this.c = mercatorY;
        this.d = mercatorX;
        this.a = latitudeE6;
        this.b = longitudeE6;
    }

    /**
     * With the flag true, the arguments are scaled to millionths, so 40.5 is stored as 40500000.
     * With it false, they are kept as projected y and x, and the degree fields stay at
     * Long.MIN_VALUE.
     */
    t(double latitude, double longitude, boolean isMercator) {
        if (isMercator) {
            this.a = (long) (latitude * 1E6);
            this.b = (long) (longitude * 1E6);
        } else {
            this.c = latitude;
            this.d = longitude;
        }
    }

    public t(int i, int j) {
        a = i;
        b = j;
    }


    public final void a(double x) {
        this.d = x;
    }


    public final void b(double y) {
        this.c = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        else if (obj == null)
            return false;
        // The classes must match exactly, and doubles are compared by bit pattern, so the cached
        // projections count toward equality as well as the stored degrees.
        if (getClass() != obj.getClass())
            return false;

        t other = (t) obj;
        if (a != other.a)
            return false;
        else if (b != other.b)
            return false;
        else if (Double.doubleToLongBits(c) != Double.doubleToLongBits(other.c))
            return false;
        else if (Double.doubleToLongBits(d) != Double.doubleToLongBits(other.d))
            return false;
        return true;

    }


    @Override
    public final int hashCode() {
        // Each long is folded to 32 bits by xoring its two halves. The hash uses the same four
        // fields and bit patterns that equals uses, so equal points hash alike.
        final int prime = 31;
        int result = 1;
        result = prime * result + (int) (a ^ (a >>> 32));
        result = prime * result + (int) (b ^ (b >>> 32));
        long temp;
        temp = Double.doubleToLongBits(c);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(d);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        return result;

    }



    public final int a() {
        return (int) b;
    }


    public final int b() {
        return (int) a;
    }


    public final long c() {
        return b;
    }


    public final long d() {
        return a;
    }


    /**
     * Computes x on the first call as degrees times 20037508.34/180, so a longitude of 180000000
     * gives 20037508.34.
     */
    public final double e() {
        if (Double.doubleToLongBits(this.d) == Double.doubleToLongBits(Double.MIN_VALUE))
            this.d = (this.b / 1E6) * 2.003750834E07 / 180;
        return this.d;
    }


    /**
     * Computes Mercator y as log(tan((lat+90)·π/360)), turns it into degrees and scales it like x.
     * A latitude of 0 gives tan(π/4) = 1, so y is 0.
     */
    public final double f() {
        if (Double.doubleToLongBits(this.c) == Double.doubleToLongBits(Double.MIN_VALUE))
            this.c = Math.log(Math
                .tan((this.a / 1E6 + 90D) * 3.141592653589793 / 360D))
                / 0.017453292519943295 * 2.003750834E07 / 180;
        return this.c;

    }

    public final t g() {
        return new t(this.c, this.d, this.a, this.b);
    }

}
