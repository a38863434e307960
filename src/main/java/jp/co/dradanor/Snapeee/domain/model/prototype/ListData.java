/*
 * Generic page of list results whose element type comes from the caller's mapping. The
 * JsonProperty names tie the Java fields to the response keys, so renaming a field leaves the
 * mapping unchanged, while changing a DatalistParams constant changes it.
 */
package jp.co.dradanor.Snapeee.domain.model.prototype;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import jp.co.dradanor.Snapeee.data.api.params.DatalistParams;

/**
 * One page of a list response, mapped by Jackson (see AbstractApi.mapperList): the entries, the
 * cursor of the next page and the page size, under the keys named in DatalistParams.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ListData<T> {

    /**
     * The "entities" array of the response.
     */
    @JsonProperty(DatalistParams.ENTITIES)
    private List<T> datas;

    /**
     * Kept as text; callers read it with Long.valueOf and send it back as the next cursor. A
     * cursor of 0 marks the last page.
     */
    @JsonProperty(DatalistParams.CURSOR)
    private String cursor;

    /**
     * Page size that the server applied; 0 if the key is absent.
     */
    @JsonProperty(DatalistParams.LIMIT)
    private int limit;

    public List<T> getDatas() {
        return datas;
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
    }

    /**
     * Returns the raw text, which is null when the response has no cursor key.
     */
    public String getCursor() {
        return cursor;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
