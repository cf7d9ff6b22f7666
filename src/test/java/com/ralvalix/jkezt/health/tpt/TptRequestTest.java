package com.ralvalix.jkezt.health.tpt;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Temperature levels: normal below 37.4, then low, moderate, high and very high fever. */
public class TptRequestTest {

    @Test
    public void levelBands() {
        assertEquals(0, TptRequest.getTempLevel(0f));
        assertEquals(1, TptRequest.getTempLevel(37.3f));
        assertEquals(2, TptRequest.getTempLevel(37.4f));
        assertEquals(3, TptRequest.getTempLevel(38.0f));
        assertEquals(4, TptRequest.getTempLevel(39.0f));
        assertEquals(5, TptRequest.getTempLevel(41.0f));
    }
}
