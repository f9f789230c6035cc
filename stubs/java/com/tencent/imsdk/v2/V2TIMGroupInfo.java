// Stand-in for com.tencent.imsdk.v2.V2TIMGroupInfo of the Tencent IM SDK: a group's id, name and
// custom fields (values as bytes).
package com.tencent.imsdk.v2;

import java.util.HashMap;
import java.util.Map;

public class V2TIMGroupInfo {
    private final String groupID;
    private final String groupName;
    private final Map<String, byte[]> customInfo;

    public V2TIMGroupInfo(String groupID, String groupName, Map<String, byte[]> customInfo) {
        this.groupID = groupID;
        this.groupName = groupName;
        this.customInfo = customInfo == null ? new HashMap<>() : customInfo;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public Map<String, byte[]> getCustomInfo() {
        return customInfo;
    }
}
