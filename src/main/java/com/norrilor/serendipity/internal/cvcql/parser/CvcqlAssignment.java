/*
 * Carries one assigned attribute as three strings that Gson maps from the JSON keys name,
 * belongs_to and profile_id. The public fields and setters let callers fill or change it after
 * parsing, and toString renders all three quoted for logs.
 */
package com.norrilor.serendipity.internal.cvcql.parser;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * CVCQL: Assigned Attribute fields
 */
public class CvcqlAssignment implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java serialization of stored instances compatible across
     * rebuilds, as long as the field layout stays compatible.
     */
    private static final long serialVersionUID = 8909316067910644846L;
    @SerializedName("name")
    public String name;
    @SerializedName("belongs_to")
    public String belongsTo;
    @SerializedName("profile_id")
    public String profileId;

    @NonNull
    @Override
    public String toString() {
        return "CvcqlAssignment{" +
                "name='" + name + '\'' +
                ", belongsTo='" + belongsTo + '\'' +
                ", profileId='" + profileId + '\'' +
                '}';
    }

    public String getBelongsTo() {
        return belongsTo;
    }

    public String getName() {
        return name;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setBelongsTo(String belongsTo) {
        this.belongsTo = belongsTo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }
}
