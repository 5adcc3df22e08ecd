/*
 * Builds a new map of parameters shared across requests on each call. Device facts come from
 * SystemUtil, app facts from AppConfig, and uniqueId from the InitDataResponse that AppUtil
 * returns.
 */
package com.teldezo.wscxz.http.request;

import com.teldezo.wscxz.common.MyApplication;
import com.teldezo.wscxz.other.AppConfig;
import com.teldezo.wscxz.other.AppUtil;
import com.teldezo.wscxz.other.StringUtil;
import com.teldezo.wscxz.other.SystemUtil;

import java.util.HashMap;

public class CommonParams {

    public static HashMap<String, String> commonParams() {
        long uniqueId = AppUtil.getInitDataResponse().getUniqueId();
        HashMap<String, String> params = new HashMap<>();
        String mac = SystemUtil.getMacAddress(MyApplication.getInstance());
        String appChannel = SystemUtil.getAppMetaData(MyApplication.getInstance());
        if (!StringUtil.isBlank(appChannel)) {
            params.put("appChannel", appChannel);
        }
        // Concatenating with "" turns a null MAC into the text "null" rather than a null map
        // value.
        params.put("mac", mac + "");
        params.put("os", "1");
        params.put("osVersion", SystemUtil.getOSVersion());
        params.put("version", "0");
        params.put("appVersion", AppConfig.getVersionName());
        params.put("packName", AppConfig.getAppName(MyApplication.getInstance()));
        // A long stays 0 when never set, so 0 leaves the key out; 12345 is sent as "12345".
        if (uniqueId != 0) {
            params.put("uniqueId", uniqueId + "");
        }
        return params;
    }

}
