/*
 * Each id becomes four big-endian bytes: 258 gives 0,0,1,2, 70000 gives 0,1,0x11,0x70, and
 * 4294967295 gives four -1 bytes.
 */
package com.talsavia.ptmobile2.util;

import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;

import org.junit.Test;

public class NetUtilTest {

    @Test
    public void idsKeepAllThirtyTwoBitsOfTheMappedRecords() {
        byte[] bytes = NetUtil.longListToBytes(Arrays.asList(258L, 70000L, 4294967295L));
        assertArrayEquals(new byte[]{0, 0, 1, 2, 0, 1, 0x11, 0x70, -1, -1, -1, -1}, bytes);
    }
}
