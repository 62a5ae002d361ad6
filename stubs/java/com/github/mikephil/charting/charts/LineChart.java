// Stand-in for MPAndroidChart (com.github.mikephil.charting.charts.LineChart), limited to what the
// app calls. A plain view: faint grid lines at the left axis' label steps, and each data set as a
// polyline, x spread over the width and y scaled to the left axis' range.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {
    private final YAxis axisLeft = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
        invalidate();
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /** Call after the data changed; the next draw uses the new x range. */
    public void notifyDataSetChanged() {
        if (data != null) data.notifyDataChanged();
    }

    /**
     * Draws no axis labels, legend, description or point circles, all of which MPAndroidChart
     * draws by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        float density = getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(density);
        paint.setColor(0x33FFFFFF);
        int steps = axisLeft.getLabelCount() - 1;
        for (int i = 0; i <= steps; i++) {
            float y = h - h * i / steps;
            canvas.drawLine(0, y, w, y, paint);
        }
        // With no data only the grid shows; MPAndroidChart draws its no-data text instead.
        if (data == null) return;
        float yMin = axisLeft.getAxisMinimum(), yRange = axisLeft.getAxisMaximum() - yMin;
        float xMin = data.getXMin(), xRange = data.getXMax() - xMin;
        if (yRange <= 0 || xRange < 0) return;
        paint.setStrokeWidth(2 * density);
        for (LineDataSet set : data.getDataSets()) {
            path.reset();
            boolean first = true;
            for (Entry e : set.getEntries()) {
                float x = xRange == 0 ? 0 : (e.getX() - xMin) / xRange * w;
                float y = h - (e.getY() - yMin) / yRange * h;
                if (first) path.moveTo(x, y);
                else path.lineTo(x, y);
                first = false;
            }
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
        }
    }
}
