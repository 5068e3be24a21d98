package io.belriza;

import org.json.JSONObject;

import lombok.SneakyThrows;

/**
 * The install referrer text as the store handed it over.
 */
class DTOAttributionInputReferrer implements JSONEncodable {

    private final String referrer;

    DTOAttributionInputReferrer(String referrer) {
        this.referrer = referrer;
    }

    //region JSONEncodable
    @Override
    @SneakyThrows
    public JSONObject toJSON(Formatter formatter) {
        JSONObject result = new JSONObject();
        result.put("referrer", this.referrer);
        return result;
    }
    //endregion
}
