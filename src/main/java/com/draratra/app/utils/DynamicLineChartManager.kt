/*
 * Creates one empty LineDataSet per name, coloured by the color at the same index, and attaches
 * them to the chart at once. All lines share one x counter, so point k of every line sits at the
 * same x. The trim in addEntry keeps the x range moving, so the chart shows a sliding window.
 */
package com.draratra.app.utils

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

/**
 * A live chart with one line per name. Each addEntry appends the next x point to every line and
 * keeps the last MAX_POINTS. addEntry may be called from any thread; the chart is changed only on
 * its own thread through post.
 */
class DynamicLineChartManager(
    private val lineChart: LineChart,
    names: List<String>,
    colors: List<Int>
) {
    /**
     * colors is indexed by the names' positions, so it must have at least as many entries as
     * names.
     */
    private val lineData = LineData(*names.mapIndexed { i, name ->
        LineDataSet(ArrayList(), name).apply { setColor(colors[i]) }
    }.toTypedArray())
    /**
     * Changed only inside the posted block, so only the chart's thread touches it.
     */
    private var nextX = 0f

    init {
        lineChart.setData(lineData)
    }

    fun setYAxis(max: Float, min: Float, labelCount: Int) {
        lineChart.getAxisLeft().apply {
            setAxisMaximum(max)
            setAxisMinimum(min)
            // force false lets the chart round the label count to fit the axis.
            setLabelCount(labelCount, false)
        }
        lineChart.invalidate()
    }

    fun addEntry(values: List<Int>) {
        // A copy, so later changes to the caller's list don't change the posted points.
        val points = values.toList()
        lineChart.post {
            points.forEachIndexed { i, value ->
                val set = lineData.getDataSetByIndex(i) ?: return@forEachIndexed
                lineData.addEntry(Entry(nextX, value.toFloat()), i)
                // The first entry is dropped when the 31st arrives, keeping 30, while x keeps
                // growing.
                if (set.getEntryCount() > MAX_POINTS) set.removeFirst()
            }
            nextX++
            lineData.notifyDataChanged()
            lineChart.notifyDataSetChanged()
            lineChart.invalidate()
        }
    }

    companion object {
        private const val MAX_POINTS = 30
    }
}
