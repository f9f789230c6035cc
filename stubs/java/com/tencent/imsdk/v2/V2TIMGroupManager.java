// Stand-in for com.tencent.imsdk.v2.V2TIMGroupManager of the Tencent IM SDK: asks the chat service
// of the server stand-in for groups' info (custom fields as bytes; code 10010 for a missing group).
package com.tencent.imsdk.v2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMGroupManager {

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        JsonObject body = new JsonObject();
        JsonArray ids = new JsonArray();
        if (groupIDList != null) for (String id : groupIDList) ids.add(id);
        body.add("groupIDList", ids);
        V2TIMManager.getInstance().call("groups_info", body, new V2TIMManager.Reply() {
            @Override
            public void ok(JsonElement data) {
                List<V2TIMGroupInfoResult> out = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray()) {
                    JsonObject r = e.getAsJsonObject();
                    int code = r.get("resultCode").getAsInt();
                    V2TIMGroupInfo info = null;
                    if (code == 0) {
                        Map<String, byte[]> custom = new HashMap<>();
                        for (Map.Entry<String, JsonElement> c : r.getAsJsonObject("customInfo").entrySet()) {
                            String v = c.getValue().isJsonNull() ? "" : c.getValue().getAsString();
                            custom.put(c.getKey(), v.getBytes(StandardCharsets.UTF_8));
                        }
                        info = new V2TIMGroupInfo(r.get("groupID").getAsString(),
                                r.get("groupName").isJsonNull() ? "" : r.get("groupName").getAsString(), custom);
                    }
                    out.add(new V2TIMGroupInfoResult(code,
                            r.has("resultMessage") ? r.get("resultMessage").getAsString() : "", info));
                }
                callback.onSuccess(out);
            }

            @Override
            public void fail(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }
}
