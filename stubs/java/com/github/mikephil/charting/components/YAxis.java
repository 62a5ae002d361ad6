// Stand-in for MPAndroidChart (com.github.mikephil.charting.components.YAxis): the value range a
// LineChart maps to its height and the number of grid lines, limited to what the app calls.
package com.github.mikephil.charting.components;

public class YAxis {
    private float axisMinimum = 0f;
    /**
     * Unset, the range stays 0 to 100 here; MPAndroidChart computes it from the data.
     */
    private float axisMaximum = 100f;
    private int labelCount = 6;

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /** force (exactly count labels) is how the stand-in always draws them. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(count, 2);
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public int getLabelCount() {
        return labelCount;
    }
}
