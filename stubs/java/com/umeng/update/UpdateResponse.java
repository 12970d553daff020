// Stand-in for Umeng update's answer (the Umeng update SDK is not served by Maven Central).
package com.umeng.update;

public class UpdateResponse {
    public boolean hasUpdate;
    /** Version name of the newer release, e.g. "2.1.0". */
    public String version;
    public String updateLog;
    /** Where the newer package is downloaded from. */
    public String path;
}
