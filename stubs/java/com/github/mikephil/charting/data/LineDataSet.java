// Stand-in for MPAndroidChart (com.github.mikephil.charting.data.LineDataSet): the points and colour
// of one line, limited to what the app calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {
    private final List<Entry> entries;
    private int color = 0xFF8CEAFF;

    /** label names the line in a legend; the stand-in draws none. */
    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public void addEntry(Entry entry) {
        entries.add(entry);
    }

    public int getEntryCount() {
        return entries.size();
    }

    /** Drops the oldest point; false when there is none. */
    public boolean removeFirst() {
        if (entries.isEmpty()) return false;
        entries.remove(0);
        return true;
    }
}
