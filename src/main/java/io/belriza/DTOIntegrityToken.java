/*
 * Holds a token, an install instance id, and an optional error code and message, and encodes them
 * as one JSON object with four keys.
 */
package io.belriza;

import org.json.JSONObject;

import lombok.SneakyThrows;

class DTOIntegrityToken implements JSONEncodable {

    private final String integrityToken;
    private final String installInstanceId;
    private final Integer errorCode;
    private final String errorMessage;

    DTOIntegrityToken(String integrityToken, String installInstanceId, Integer errorCode, String errorMessage) {
        this.integrityToken = integrityToken;
        this.installInstanceId = installInstanceId;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    //region JSONEncodable
    @Override
    @SneakyThrows
    public JSONObject toJSON(Formatter formatter) {
        JSONObject result = new JSONObject();
        // Token, error code and error message may each be null; each is then written as JSON null,
        // so those keys are always present in the output.
        if (this.integrityToken != null) {
            result.put("integrityToken", this.integrityToken);
        } else {
            result.put("integrityToken", JSONObject.NULL);
        }
        result.put("installInstanceId", this.installInstanceId);
        if (this.errorCode != null) {
            result.put("errorCode", this.errorCode);
        } else {
            result.put("errorCode", JSONObject.NULL);
        }
        if (this.errorMessage != null) {
            result.put("errorMessage", this.errorMessage);
        } else {
            result.put("errorMessage", JSONObject.NULL);
        }
        return result;
    }
    //endregion
}
