// Empty stand-in for an internal AMap type that no served jar holds under this name; it exists only
// so that the first-commit interfaces w and x, which extend it, compile. It has no caller and no
// behaviour.
package com.amap.api.col.s2;

public interface aa {
}
