/*
 * Combines z with IMarker and adds a() returning a Rect, a(Canvas), a(LatLng), and b() returning a
 * p.
 */
package com.amap.api.col.s2;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.amap.api.interfaces.IMarker;
import com.amap.api.maps2d.model.LatLng;

public interface y extends z, IMarker {

  public abstract Rect a();

  public abstract void a(Canvas canvas);

  public abstract void a(LatLng position);

  public abstract p b();
  
}
