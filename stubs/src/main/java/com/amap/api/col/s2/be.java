// Empty stand-in for an internal AMap type that no served jar holds under this name; it exists only
// so that the first-commit interfaces v and y compile. It has no caller and no behaviour.
package com.amap.api.col.s2;

public class be {
}
