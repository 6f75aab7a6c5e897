// Stand-in for MPAndroidChart's Easing: the easing the chart animations are asked for.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        Linear
    }
}
