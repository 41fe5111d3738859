/*
 * Tests LTBaseSnidMapping's service-id-to-snid lookup, its two setters and its "2001" fallback. It
 * also tests LTBaseConstant's header strings: the CPU info is four '|'-joined fields cached after
 * the first call, and the GPU info is empty without a GL context. The mapping is a singleton
 * shared with other tests, so the table test puts the built-in map back in finally.
 */
package com.zenmelin.longtuapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.zenmelin.sdk.base.LTBaseConstant;
import com.zenmelin.sdk.base.LTBaseSnidMapping;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

/** The snid table and the header device info. */
@RunWith(RobolectricTestRunner.class)
public class BaseDataTest {

    @Test
    public void snidLookupFallsBackTo2001() {
        LTBaseSnidMapping mapping = LTBaseSnidMapping.getInstance();
        // The table is keyed by the id's eleven characters from index 8 on, as the key removed in
        // finally shows. Here "31021000000" maps to "2071".
        assertEquals("2071", mapping.getSnidForServiceId("1234567831021000000"));
        assertEquals("2184", mapping.getSnidForServiceId("1234567831014335000"));
        // This id has the same eleven-character tail as the one above, yet it falls back to
        // "2001". More than the tail decides the result.
        assertEquals("2001", mapping.getSnidForServiceId("2000004131014335000"));
        assertEquals("2001", mapping.getSnidForServiceId("1234567899999999999"));
        // An empty id falls back to "2001", so it must be handled before the index-8 cut that
        // fails on "1234" below.
        assertEquals("2001", mapping.getSnidForServiceId(""));
        // Four characters are too short for the cut, and the lookup throws instead of falling
        // back.
        assertThrows(StringIndexOutOfBoundsException.class, () -> mapping.getSnidForServiceId("1234"));
    }

    @Test
    public void snidMappingTakesOneServiceIdOrAWholeTable() {
        LTBaseSnidMapping mapping = LTBaseSnidMapping.getInstance();
        HashMap<String, String> builtIn = mapping.getSnidMapping();
        try {
            mapping.setSnidMapping("1234567831999900000", "2999");
            // An entry added with a full id matches any id with the same tail, whatever its first
            // eight characters are.
            assertEquals("2999", mapping.getSnidForServiceId("8765432131999900000"));

            HashMap<String, String> table = new HashMap<>();
            table.put("31000000001", "3001");
            // A whole table replaces the map rather than merging into it, so the built-in "2071"
            // entry below is gone.
            mapping.setSnidMapping(table);
            assertEquals("3001", mapping.getSnidForServiceId("1234567831000000001"));
            assertEquals("2001", mapping.getSnidForServiceId("1234567831021000000"));
            // A null table leaves the lookup working, and every id gets the fallback.
            mapping.setSnidMapping((HashMap<String, String>) null);
            assertEquals("2001", mapping.getSnidForServiceId("1234567831000000001"));
        } finally {
            // The single-entry call wrote into the map that getSnidMapping returned earlier, so
            // that key is taken out before the map goes back into the shared singleton.
            builtIn.remove("31999900000");
            mapping.setSnidMapping(builtIn);
        }
    }

    @Test
    public void headerCpuInfoIsFilledAndCachedAndGpuInfoIsEmptyWithoutGl() throws Exception {
        String cpuInfo = LTBaseConstant.GetHeaderCpuInfo();
        String[] fields = cpuInfo.split("\\|");
        assertEquals(cpuInfo, 4, fields.length);
        // Reads the host's MemTotal line and strips every non-digit to get kilobytes. For example,
        // "MemTotal: 16384000 kB" gives 16384000.
        long memTotalKb = Files.readAllLines(Paths.get("/proc/meminfo")).stream().filter(line -> line.startsWith("MemTotal:"))
                .mapToLong(line -> Long.parseLong(line.replaceAll("\\D", ""))).findFirst().getAsLong();
        // Field 0 is total memory in megabytes, from integer division: 16384000 / 1024 = 16000.
        assertEquals(String.valueOf(memTotalKb / 1024), fields[0]);
        assertEquals(String.valueOf(Runtime.getRuntime().availableProcessors()), fields[1]);
        assertTrue(cpuInfo, fields[2].matches("\\d+") && !fields[3].isEmpty());
        // assertSame proves the second call returns the cached String instance rather than a
        // rebuilt one.
        assertSame(cpuInfo, LTBaseConstant.GetHeaderCpuInfo());

        assertEquals("", LTBaseConstant.GetHeaderpuInfo());
    }
}
