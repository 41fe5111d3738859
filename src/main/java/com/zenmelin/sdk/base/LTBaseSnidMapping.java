/*
 * Maps a service ID to an snid string through a lazily created singleton that holds a table keyed
 * by channel ID. A service ID is split at index 8: the first eight characters are the game ID, and
 * the rest is the channel ID used as the table key. The constructor fills the table once. Callers
 * can then add entries, replace the whole map or read the live map, and getSnidForServiceId falls
 * back to "2001" whenever it finds no snid. Every caller shares the same map, so a change made
 * through one caller is seen by all the others.
 */
package com.zenmelin.sdk.base;

import com.zenmelin.sdk.base.utils.LTSDKUtils;
import com.zenmelin.sdk.utils.Log.Logs;

import java.util.HashMap;

public class LTBaseSnidMapping {
    /**
     * The instance is created on the first getInstance call, and every later call returns this
     * same object and its map.
     */
    private static LTBaseSnidMapping instance;
    /**
     * Keys are the part of a service ID from index 8 onward, and values are snid strings. Several
     * keys share one value; for example, "31001300001" and "31001305000" both map to "2236".
     */
    private HashMap<String, String> snidMapping;

    public static LTBaseSnidMapping getInstance() {
        if (instance == null) {
            instance = new LTBaseSnidMapping();
        }
        return instance;
    }


    private LTBaseSnidMapping() {
        // 渠道ID（serviceId第8位之后）到snid的映射
        snidMapping = new HashMap<String, String>();
        snidMapping.put("31021000000", "2071");
        snidMapping.put("31001300000", "2078");

        snidMapping.put("31099300000", "2232");
        snidMapping.put("31023000000", "2057");

        snidMapping.put("31013900000", "2083");
        snidMapping.put("31112800000", "2170");

        snidMapping.put("31014335000", "2184");
        snidMapping.put("31019700000", "2080");

        snidMapping.put("31013800000", "2007");
        snidMapping.put("31017800000", "2081");

        snidMapping.put("31014300000", "2001");
        snidMapping.put("31076900000", "2011");

        snidMapping.put("31012300000", "2061");
        snidMapping.put("31033300000", "2112");

        snidMapping.put("31112000000", "2233");
        snidMapping.put("31002500000", "2010");

        snidMapping.put("31091100000", "2198");
        snidMapping.put("31135200000", "2234");

        snidMapping.put("31016601000" , "2070");
        snidMapping.put("31033305000" , "2235");

        snidMapping.put("31001300001" , "2236");
        snidMapping.put("31013900001" , "2237");

        snidMapping.put("31001305000" , "2236");
        snidMapping.put("31013902000" , "2237");

        snidMapping.put("31004800000" , "2085");
        snidMapping.put("31014300002" , "2244");

        snidMapping.put("31135500000" , "2220");
        snidMapping.put("31135600000" , "2231");

        snidMapping.put("31030400000" , "2065");
        snidMapping.put("31012500000" , "2044");

        snidMapping.put("31020500000" , "2114");
        snidMapping.put("31011500000" , "2008");

        snidMapping.put("31003100000" , "2077");
        snidMapping.put("31135700000" , "2197");
        snidMapping.put("31135800000" , "2221");
        snidMapping.put("31135900000" , "2195");
        snidMapping.put("31009600000" , "2100");

        snidMapping.put("31082347000" , "2255");
        snidMapping.put("31130700000" , "2238");
        snidMapping.put("31130700002" , "2243");

        snidMapping.put("31117900001" , "2260");
        snidMapping.put("31095800000" , "2222");

        snidMapping.put("31074800000" , "2119");
        snidMapping.put("31000500000" , "2076");

        snidMapping.put("31020200000" , "2075");
        snidMapping.put("31027700000" , "2103");
        snidMapping.put("31014300004" , "2256");
        snidMapping.put("31124900000" , "2257");

        snidMapping.put("31082348000" , "2264");
        snidMapping.put("31095200000" , "2265");
        snidMapping.put("31014332000" , "2267");
        snidMapping.put("31014333001" , "2268");

        snidMapping.put("31136100000" , "2203");
        snidMapping.put("31136200000" , "2271");

        snidMapping.put("31014337000" , "2000");
        snidMapping.put("31084100000" , "2703");

        snidMapping.put("31136300000" , "2272");
        snidMapping.put("31082300000" , "2136");
        snidMapping.put("31136400000" , "2274");
        snidMapping.put("31019700002" , "2275");
        snidMapping.put("31012304000" , "2276");

        snidMapping.put("31006900000" , "2098");
        snidMapping.put("31006900001" , "2109");

        snidMapping.put("31014610000" , "2107");
        snidMapping.put("31132200000" , "2801");

        snidMapping.put("31136700000" , "2277");
        snidMapping.put("31136800000" , "2242");

        snidMapping.put("31082349000","2278");
        snidMapping.put("31138300000","2279");
        snidMapping.put("31014300005","2280");
        snidMapping.put("31138400001","2281");
        snidMapping.put("31138600000","2283");
        snidMapping.put("31135701000","2284");
        snidMapping.put("31138802000","2285");
        snidMapping.put("31138900000","2290");
        snidMapping.put("31082350000","2291");
        snidMapping.put("31082351000","2292");
        snidMapping.put("31139500000","2294");
        snidMapping.put("31082353000","2296");
        snidMapping.put("31139700000","2297");
        snidMapping.put("31139800000","2298");
        snidMapping.put("31140100000","2299");
        snidMapping.put("31140200000","2300");
        snidMapping.put("31140300000","2301");
        snidMapping.put("31140400000","2302");
        snidMapping.put("31033907000","2303");
        snidMapping.put("31000801000","2304");

        snidMapping.put("31140500000","2305");
        snidMapping.put("31140502000","2312");
        snidMapping.put("31140600000","2307");
        snidMapping.put("31140800000","2311");
        snidMapping.put("31014335002","2310");
        snidMapping.put("31140900000","2317");
        snidMapping.put("31141100000","2322");
        snidMapping.put("31140902000","2323");
        snidMapping.put("31092702000","2327");

        snidMapping.put("31141501000","2330");
        snidMapping.put("31141502000","2007");
        snidMapping.put("31141503000","2332");
        snidMapping.put("31141504000","2333");
        snidMapping.put("31141505000","2334");
        snidMapping.put("31141506000","2335");

        snidMapping.put("31141800000","2345");
        snidMapping.put("31141900000","2355");
        snidMapping.put("31141805000","2360");
        snidMapping.put("31141804000","2359");
        snidMapping.put("31141803000","2358");
        snidMapping.put("31141802000","2357");
        snidMapping.put("31141801000","2356");
        snidMapping.put("31141600000","2344");

        snidMapping.put("31141507000","2363");
        snidMapping.put("31141508000","2364");
        snidMapping.put("31141509000","2365");
        snidMapping.put("31141510000","2366");
        snidMapping.put("31141511000","2367");
        snidMapping.put("31141512000","2368");
        snidMapping.put("31141513000","2369");
        snidMapping.put("31141514000","2370");
        snidMapping.put("31141515000","2371");
        snidMapping.put("31141516000","2372");

        snidMapping.put("31141809000","2373");
        snidMapping.put("31141810000","2374");
        snidMapping.put("31141811000","2375");
        snidMapping.put("31141812000","2376");
        snidMapping.put("31141813000","2377");
        snidMapping.put("31141814000","2378");
        snidMapping.put("31141815000","2379");
        snidMapping.put("31141816000","2380");
        snidMapping.put("31141817000","2381");
        snidMapping.put("31141818000","2382");
    }

    /**
     * Returns the field itself rather than a copy, so puts or removes made by the caller change
     * later lookups.
     */
    public HashMap<String, String> getSnidMapping() {
        return snidMapping;
    }

    /**
     * Replaces the whole table and drops the built-in entries. A null map makes
     * getSnidForServiceId return "2001" for every ID.
     */
    public void setSnidMapping(HashMap<String, String> snidMapping) {
        this.snidMapping = snidMapping;
    }

    /**
     * Keys the entry by serviceId from index 8 onward, the same split getSnidForServiceId uses,
     * and overwrites any existing key. serviceId needs at least 8 characters or substring throws,
     * and a serviceId of exactly 8 characters stores the pair under the empty-string key.
     */
    public void setSnidMapping(String serviceId, String snid) {
        String channelId = serviceId.substring(8);
        if (!LTSDKUtils.isEmpty(channelId)) {
            snidMapping.put(channelId, snid);
        } else {
            snidMapping.put(channelId, snid);
        }

    }
    public String getSnidForServiceId(String serviceId) {
        // Null or empty input, or a null map, returns the "2001" fallback before any substring
        // call is made.
        if (LTSDKUtils.isEmpty(serviceId)||snidMapping == null)
            return "2001";
        // A non-empty ID shorter than 8 characters makes substring throw
        // StringIndexOutOfBoundsException. For example, "2000004131021000000" splits into game
        // "20000041" and channel "31021000000", which maps to "2071".
        String gameID = serviceId.substring(0, 8);
        String channelID = serviceId.substring(8);
        String snid = snidMapping.get(channelID);
        Logs.fi(LTBaseConstant.LTLogTag, "getSnidForServiceId gameID:" + gameID + "channelID:" + channelID + "snid:" + snid);
        // This one game-and-channel pair is forced to "2001", even though the table maps channel
        // "31014335000" to "2184". The same channel under any other game ID still gets "2184".
        if (gameID.equals("20000041") && channelID.equals("31014335000")) {
            snid = "2001";
        }
        // An unknown channel ID returns "2001" instead of null, so callers never receive null from
        // this method.
        return snid == null ? "2001" : snid;
    }
}
