/*
 * Tests FormatUtil's helpers for file sizes, dates and splitting bytes, each against a fixed
 * expected string or array.
 */
package com.talsavia.ptmobile2.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.TimeZone;

import org.junit.Test;

public class FormatUtilTest {

    @Test
    public void fileSizeTakesTheLargestUnitBelow1024() {
        assertEquals("512B", FormatUtil.formatFileSize(512, 2));
        // 1536 is 1.5 × 1024, so it falls in KB and is printed with the two decimals asked for,
        // while 512 stays under 1024 and prints as bytes with no decimals.
        assertEquals("1.50KB", FormatUtil.formatFileSize(1536, 2));
        assertEquals("2.0MB", FormatUtil.formatFileSize(2 * 1024 * 1024, 1));
        // No unit above GB is used, so 2048 GB prints as 2048.00GB rather than moving to a larger
        // unit.
        assertEquals("2048.00GB", FormatUtil.formatFileSize(2048L * 1024 * 1024 * 1024, 2));
    }

    @Test
    public void dateAcceptsSecondsAndMilliseconds() {
        TimeZone saved = TimeZone.getDefault();
        // The default zone is set to UTC so the expected day does not shift with the machine's
        // zone, and the finally block puts the saved zone back for other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            assertEquals("2020-01-02", FormatUtil.formatDate("yyyy-MM-dd", 1577923200L));
            assertEquals("2020-01-02", FormatUtil.formatDate("yyyy-MM-dd", 1577923200000L));
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void metadataRepliesSplitIntoOneRecordPerLine() {
        List<byte[]> records = FormatUtil.splitBytes(new byte[]{0x0D, 0x0A}, "1||i|a\r\n2||c|b\r\n".getBytes());
        // The input ends with CRLF, so splitBytes yields an empty third record after the last
        // separator.
        assertEquals(3, records.size());
        assertArrayEquals("1||i|a".getBytes(), records.get(0));
        assertArrayEquals("2||c|b".getBytes(), records.get(1));
        assertEquals(0, records.get(2).length);
    }
}
