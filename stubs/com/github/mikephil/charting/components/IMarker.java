// Stand-in for MPAndroidChart's IMarker: what a chart takes as its marker (see MarkerView).
package com.github.mikephil.charting.components;

public interface IMarker {
}
