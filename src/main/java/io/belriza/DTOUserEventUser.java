/*
 * Puts the ids of the user in a user event request into JSON under userId, installId and
 * customUserId, the same keys DTOAttributionInputUser writes.
 */
package io.belriza;

import org.json.JSONObject;

import lombok.SneakyThrows;

/**
 * Who the request is about. Ids not known yet are left out.
 */
class DTOUserEventUser implements JSONEncodable {

    private final String userId;
    private final String installId;
    private final String customUserId;

    DTOUserEventUser(String userId, String installId, String customUserId) {
        this.userId = userId;
        this.installId = installId;
        this.customUserId = customUserId;
    }

    //region JSONEncodable
    @Override
    @SneakyThrows
    public JSONObject toJSON(Formatter formatter) {
        JSONObject result = new JSONObject();
        // org.json's put drops a key whose value is null, so no id is ever sent as a JSON null.
        result.put("userId", this.userId);
        result.put("installId", this.installId);
        result.put("customUserId", this.customUserId);
        return result;
    }
    //endregion
}
