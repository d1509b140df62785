package com.norrilor.serendipity.internal.cvcql.parser;

import androidx.annotation.NonNull;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * CVCQL: The serendipity element of a push payload
 */
public class CvcqlActionParent implements Serializable {

    @SerializedName("profile_action")
    public CvcqlProfileAction profileAction;

    @NonNull
    @Override
    public String toString() {
        return "CvcqlActionParent{" +
                "profileAction=" + profileAction +
                '}';
    }

    public CvcqlProfileAction getProfileAction() {
        return profileAction;
    }

}
