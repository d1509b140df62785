package com.norrilor.serendipity.internal.cvcql.profile;

import androidx.annotation.NonNull;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * CVCQL: A profile: its name, version and query
 */
public class ContainerProfile implements Serializable {

    @SerializedName("name")
    public String name;

    @SerializedName("profile_version")
    public int profileVersion;

    @SerializedName("query")
    public com.norrilor.serendipity.internal.cvcql.parser.CvcqlQuery query;

    @NonNull
    @Override
    public String toString() {
        return "ContainerProfile{" +
                "name=" + name + ", " +
                "profileVersion=" + profileVersion + ", " +
                "query=" + query +
                '}';
    }

    public String getName() {
        return name;
    }

    public int getProfileVersion() {
        return profileVersion;
    }

    public com.norrilor.serendipity.internal.cvcql.parser.CvcqlQuery getQuery() {
        return query;
    }

}
