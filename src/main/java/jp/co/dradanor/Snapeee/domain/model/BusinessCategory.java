/*
 * Holds one item group of a business snap as an id and name pair. Jackson fills it through the
 * setters and skips unknown JSON keys.
 */
package jp.co.dradanor.Snapeee.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Item group of a business snap (Snap.business_categories). Serializable because SnapParcelable
 * writes the list with Parcel.writeList.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BusinessCategory implements Serializable {

    /**
     * Pinned so that serialized forms stay readable while the field set stays compatible. Without
     * it, the JVM derives a version from the class shape.
     */
    private static final long serialVersionUID = 1L;

    private int item_group_id;
    private String item_group_name;

    public int getItem_group_id() {
        return item_group_id;
    }

    public void setItem_group_id(int item_group_id) {
        this.item_group_id = item_group_id;
    }

    public String getItem_group_name() {
        return item_group_name;
    }

    public void setItem_group_name(String item_group_name) {
        this.item_group_name = item_group_name;
    }
}
