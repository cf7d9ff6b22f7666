/*
 * Immutable pair of an integer index and a text label, set once in the constructor and only read
 * afterwards.
 */
package com.ralvalix.jkezt.health.fat;

public final class FatIndexedLabel {
    private int index;
    private String label;


    public FatIndexedLabel(int i, String str) {
        this.index = i;
        this.label = str;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getLabel() {
        return this.label;
    }
}
