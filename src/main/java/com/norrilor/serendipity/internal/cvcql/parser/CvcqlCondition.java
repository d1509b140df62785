/*
 * Models one node of a CVCQL condition tree as Gson reads it. Each leaf criterion sits in its own
 * field, keyed by its JSON name, while and, or and not hold nested CvcqlCondition objects, so
 * conditions can nest to any depth. Fields left out of the JSON stay null, and callers find which
 * criterion a node carries by checking which getters return non-null values. toString walks the
 * tree recursively through the nested conditions' own toString, for logging.
 */
package com.norrilor.serendipity.internal.cvcql.parser;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import util.ListUtils;

/**
 * CVCQL: Query Condition
 */
public class CvcqlCondition implements Serializable {

    private static final long serialVersionUID = -1332653308531910993L;
    @SerializedName("belongs_to")
    public CvcqlBelongsTo belongsTo;

    @SerializedName("acorn_code")
    public CvcqlAcornCode acornCode;

    @SerializedName("lives_in")
    public CvcqlLivesIn livesIn;

    /**
     * Nested conditions read from the and key; each entry is a full CvcqlCondition and may carry
     * its own and, or or not children.
     */
    @SerializedName("and")
    public List<CvcqlCondition> cvcqlAndList;

    @SerializedName("or")
    public List<CvcqlCondition> cvcqlOrList;

    /**
     * Unlike and and or, not holds a single nested condition rather than a list.
     */
    @SerializedName("not")
    public CvcqlCondition cvcqlNot;

    @SerializedName("has_visited")
    public CvcqlHasVisited hasVisited;

    @SerializedName("periodic_pass_by")
    public CvcqlPassBy passBy;

    @SerializedName("gender")
    public CvcqlGender gender;

    @SerializedName("subscription")
    public CvcqlSubscription subscription;

    @SerializedName("time_spent_consuming")
    public CvcqlConsumption consumption;

    @SerializedName("age")
    public CvcqlAge age;

    @SerializedName("peripheral_device_name")
    public CvcqlPeripheral peripheral;

    @SerializedName("preferred_language")
    public CvcqlPreferredLanguage preferredLanguage;

    @NonNull
    @Override
    public String toString() {
        // Absent parts print as the text null, which matches what plain concatenation prints for
        // the null peripheral and preferredLanguage fields at the end of the string.
        final String EMPTY = "null";
        final String COMMA = ",";

        String cvcqlHasVisited = (hasVisited != null) ? hasVisited.toString() : EMPTY;
        String cvcqlPassBy = (passBy != null) ? passBy.toString() : EMPTY;
        String cvcqlGender = (gender != null) ? gender.toString() : EMPTY;
        String sCvcqlAcornCode = (acornCode != null) ? acornCode.toString() : EMPTY;
        String sCvcqlBelongsTo = (belongsTo != null) ? belongsTo.toString() : EMPTY;
        // Nested lists are joined with commas and no brackets, each entry through its own
        // toString. For example, a node with two and-children prints
        // cvcqlAndList=CvcqlCondition{...},CvcqlCondition{...}. A list that ListUtils reports as
        // empty prints null.
        String sBelongsToValue = (ListUtils.isNotEmpty(this.cvcqlAndList)) ? TextUtils.join(COMMA, this.cvcqlAndList) : EMPTY;
        String sOrBelongsToValue = (ListUtils.isNotEmpty(this.cvcqlOrList)) ? TextUtils.join(COMMA, this.cvcqlOrList) : EMPTY;
        String sCvcqlNotToString = (cvcqlNot != null) ? cvcqlNot.toString() : EMPTY;
        String sLivesIn = (livesIn != null) ? livesIn.toString() : EMPTY;
        String sSubscription = (subscription != null) ? subscription.toString() : "null";
        String sConsumption = (consumption != null) ? consumption.toString() : "null";
        String sAge = (age != null) ? age.toString() : "null";
        return "CvcqlCondition{" +
                "belongsTo=" + sCvcqlBelongsTo +
                ", acornCode=" + sCvcqlAcornCode +
                ", livesIn=" + sLivesIn +
                ", cvcqlAndList=" + sBelongsToValue +
                ", cvcqlOrList=" + sOrBelongsToValue +
                ", cvcqlNot=" + sCvcqlNotToString +
                ", cvcqlHasVisited=" + cvcqlHasVisited +
                ", cvcqlPassBy=" + cvcqlPassBy +
                ", cvcqlGender=" + cvcqlGender +
                ", subscription=" + sSubscription +
                ", consumption=" + sConsumption +
                ", age=" + sAge +
                ", peripheral=" + peripheral +
                ", preferredLanguage=" + preferredLanguage +
                '}';
    }

    public CvcqlBelongsTo getBelongsTo() {
        return belongsTo;
    }

    public CvcqlAcornCode getAcornCode() {
        return acornCode;
    }

    public CvcqlLivesIn getLivesIn() {
        return livesIn;
    }

    /**
     * Returns the parsed list when ListUtils.isNotEmpty accepts it, and otherwise a new empty
     * ArrayList; items added to that fallback are not stored back in the field.
     */
    public List<CvcqlCondition> getCvcqlAndList() {
        return (ListUtils.isNotEmpty(cvcqlAndList)) ? cvcqlAndList : new ArrayList<CvcqlCondition>();
    }

    /**
     * Uses the same fallback as getCvcqlAndList, applied to the or list.
     */
    public List<CvcqlCondition> getCvcqlOrList() {
        return (ListUtils.isNotEmpty(cvcqlOrList)) ? cvcqlOrList : new ArrayList<CvcqlCondition>();
    }

    public CvcqlCondition getCvcqlNot() {
        return cvcqlNot;
    }

    public CvcqlHasVisited getHasVisited() {
        return hasVisited;
    }

    public CvcqlPassBy getPassBy() {
        return passBy;
    }

    public CvcqlGender getGender() {
        return gender;
    }

    public CvcqlSubscription getSubscription() {
        return subscription;
    }

    public CvcqlConsumption getConsumption() {
        return consumption;
    }

    public CvcqlAge getAge() {
        return age;
    }

    public CvcqlPeripheral getPeripheral() {
        return peripheral;
    }

    public CvcqlPreferredLanguage getPreferredLanguage() {
        return preferredLanguage;
    }
}
